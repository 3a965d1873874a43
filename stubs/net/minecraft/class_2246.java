// Stand-in for the game's Blocks.
package net.minecraft;

public interface class_2246 {
  class_2248 field_10124 = new class_2248("air", 0, false), field_10340 = new class_2248("stone", 1.5F, false),
    field_10382 = new class_2248("water", 100, true), field_9987 = new class_2248("bedrock", -1, false), field_10260 = new class_2248("spawner", 5, false);
  /**
   * The game's Blocks has no such list, and it holds far more blocks than these five.
   */
  java.util.List<class_2248> ALL = java.util.List.of(field_10124, field_10340, field_10382, field_9987, field_10260);
}
