// Stand-in for the game's PlayerEntity and PlayerInventory.
package net.minecraft;

public class class_1657 extends class_1309 {
  public final class_1661 inventory = new class_1661();
  public boolean sneaking;
  public class_1268 activeHand;
  public class_1657(class_1937 world, String name) { super(world, name); uuid = java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); y = 64; }
  public class_1661 method_31548() { return inventory; }
  public boolean method_5715() { return sneaking; }
  public void method_7353(class_2561 text, boolean overlay) { world.server.print("[" + name + "] " + text.getString()); }
  public void method_6019(class_1268 hand) { activeHand = hand; }
  public class_1799 method_5998(class_1268 hand) { return inventory.main[0]; }
  /**
   * Always slot 0; the game uses the selected slot.
   */
  public class_1799 method_6047() { return inventory.main[0]; }
  public boolean method_6101() { return false; }
  /**
   * Fills only empty slots, never merging with matching stacks as the game does.
   */
  public boolean method_7270(class_1799 stack) {
    for (int i = 0; i < 36; i++) if (inventory.main[i].method_7960()) {
      inventory.main[i] = stack; world.server.print(name + " receives " + stack.method_7947() + " " + stack.method_7964().getString()); return true;
    }
    return false;
  }

  public static class class_1661 {
    public final class_1799[] main = new class_1799[36];
    public class_1661() { java.util.Arrays.setAll(main, i -> new class_1799(null, 0)); }
    public int method_5439() { return 36; }
    public class_1799 method_5438(int slot) { return main[slot]; }
  }
}
