// Stand-in for the game's Registry.
package net.minecraft;

public class class_2378<T> {
  public java.util.Map<String, T> entries = new java.util.HashMap<>();
  /**
   * A duplicate key silently replaces the entry; the game throws.
   */
  public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) { registry.entries.put(key.id().toString(), entry); return entry; }
}
