// Stand-in for the game's StatusEffects.
package net.minecraft;

public class class_1294 {
    public static final String field_5898 = "absorption", field_5924 = "regeneration", field_5918 = "fire_resistance", field_5907 = "resistance", field_5910 = "strength", field_5902 = "levitation";
}
