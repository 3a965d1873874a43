// Stand-in for brigadier's CommandContext.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource, java.util.Map<String, Object> arguments) {
  /**
   * A missing argument gives null; brigadier throws IllegalArgumentException.
   */
  public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
}
