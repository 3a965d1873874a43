// Stand-in for the game's NumberFormat.
package net.minecraft;

public enum class_9020 { field_47557 }
