// Stand-in for the game's ItemStack.
package net.minecraft;

public class class_1799 {
  final class_1792 item;
  int count;
  public class_1799(class_1792 item) { this(item, 1); }
  public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
  public class_1792 method_7909() { return item; }
  public boolean method_31574(class_1792 other) { return item == other; }
  public int method_7947() { return count; }
  public void method_7939(int n) { count = n; }
  public void method_7934(int n) { count -= n; }
  public boolean method_7960() { return item == null || count <= 0; }
  public class_1799 method_7972() { return new class_1799(item, count); }
  /**
   * Gives a literal of the item's id path, where the game gives the item's translatable name.
   */
  public class_2561 method_7964() { return class_2561.method_43470(item.name); }
}
