// Stand-in for brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record StringArgumentType(boolean greedy) {
  /**
   * Any space-free token; brigadier's word limits characters.
   */
  public static StringArgumentType word() { return new StringArgumentType(false); }
  public static StringArgumentType greedyString() { return new StringArgumentType(true); }
  public static String getString(CommandContext<?> c, String name) { return c.getArgument(name, String.class); }
}
