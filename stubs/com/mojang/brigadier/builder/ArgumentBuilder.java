// Stand-in for brigadier's argument builders, command nodes and Command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class ArgumentBuilder<S> {
  String name;
  StringArgumentType type;
  List<ArgumentBuilder<S>> children = new ArrayList<>();
  Command<S> command;
  public ArgumentBuilder(String name, StringArgumentType type) { this.name = name; this.type = type; }
  public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
  public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

  // Literals are tried first; a greedy argument takes the rest.
  protected int run(String[] words, int i, S source, Map<String, Object> args) throws CommandSyntaxException {
    if (i == words.length && command != null) return command.run(new CommandContext<>(source, args));
    for (ArgumentBuilder<S> c : children) if (i < words.length && c.type == null && c.name.equals(words[i])) return c.run(words, i + 1, source, args);
    // Only the first argument child is tried; brigadier tries each and keeps the best parse.
    for (ArgumentBuilder<S> c : children) if (i < words.length && c.type != null) {
      int end = c.type.greedy() ? words.length : i + 1;
      // Any text is accepted; brigadier's argument types validate it.
      args.put(c.name, String.join(" ", Arrays.copyOfRange(words, i, end))); return c.run(words, end, source, args);
    }
    throw new CommandSyntaxException("Unknown or incomplete command");
  }

  public interface Command<S> { int run(CommandContext<S> context) throws CommandSyntaxException; }
}
