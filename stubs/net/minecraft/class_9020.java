// Stand-in for the game's NumberFormat.
package net.minecraft;

public class class_9020 {
    public static final class_9020 field_47557 = new class_9020();
}
