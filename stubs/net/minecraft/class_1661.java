// Stand-in for the game's PlayerInventory.
package net.minecraft;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];
    public class_1661() { java.util.Arrays.setAll(main, i -> new class_1799(null, 0)); }
    public int method_5439() { return 36; }
    public class_1799 method_5438(int slot) { return main[slot]; }
}
