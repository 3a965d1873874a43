// Stand-in for the game's StatusEffects.
package net.minecraft;

public interface class_1294 {
  String field_5898 = "absorption", field_5924 = "regeneration", field_5918 = "fire_resistance", field_5907 = "resistance", field_5910 = "strength", field_5902 = "levitation";
}
