package com.example.baconsmp;

// The mod has no blocks of its own yet.
public class ModBlocks {
    public static void register() {}
}
