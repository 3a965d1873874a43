package com.example.baconsmp;

// The mod has no block entities of its own; onInitialize keeps the call in place for them.
public class ModBlockEntities {
    public static void register() {}
}
