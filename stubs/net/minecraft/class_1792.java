// Stand-in for the game's Item and its Settings.
package net.minecraft;

public class class_1792 {
  public String name;
  public class_1792(class_1793 settings) { name = settings.key.id().path(); }
  public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }
  public int method_7881(class_1799 stack, class_1309 user) { return 0; }
  public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }
  public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }

  public static class class_1793 {
    class_5321<class_1792> key;
    public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
    /**
     * The count is ignored here, whereas the game's Settings records it as the item's maximum
     * stack size.
     */
    public class_1793 method_7889(int maxCount) { return this; }
  }
}
