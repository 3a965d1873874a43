// Stand-in for the game's PlayerInventory: 36 slots.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];
    public class_1661() { Arrays.setAll(main, i -> new class_1799(null, 0)); }
    public int method_5439() { return main.length; }
    public class_1799 method_5438(int slot) { return main[slot]; }
}
