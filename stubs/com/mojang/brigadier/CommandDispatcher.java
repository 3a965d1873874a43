// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> extends ArgumentBuilder<S> {
  public CommandDispatcher() { super("", null); }
  public void register(ArgumentBuilder<S> command) { then(command); }
  /**
   * Splits on spaces, unlike brigadier's StringReader parsing.
   */
  public int execute(String input, S source) throws CommandSyntaxException { return run(input.trim().split(" +"), 0, source, new java.util.HashMap<>()); }
}
