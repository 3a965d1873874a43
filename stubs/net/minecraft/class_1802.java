// Stand-in for the game's Items.
package net.minecraft;

public interface class_1802 {
  class_1792 field_8849 = new class_1792(new class_1792.class_1793().method_63686(new class_5321<>(class_2960.method_60655("minecraft", "spawner"))));
}
