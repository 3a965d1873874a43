package com.example.baconsmp;

// The mod has no block entities of its own yet.
public class ModBlockEntities {
    public static void register() {}
}
