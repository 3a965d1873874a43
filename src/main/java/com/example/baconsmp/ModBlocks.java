package com.example.baconsmp;

// The mod has no blocks of its own; onInitialize keeps the call in place for them.
public class ModBlocks {
    public static void register() {}
}
