// Stand-in for brigadier's builders and nodes: a literal (no type) or a typed argument, with children.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

    public int run(String[] words, int i, S source, Map<String, Object> args) throws CommandSyntaxException {
        if (i == words.length) {
            if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
            return command.run(new CommandContext<>(source, args));
        }
        for (ArgumentBuilder<S> child : children) if (child.type == null && child.name.equals(words[i])) return child.run(words, i + 1, source, args);
        for (ArgumentBuilder<S> child : children) {
            if (child.type == null) continue;
            boolean greedy = child.type.greedy();
            args.put(child.name, child.type.parse(greedy ? String.join(" ", Arrays.copyOfRange(words, i, words.length)) : words[i]));
            return child.run(words, greedy ? words.length : i + 1, source, args);
        }
        throw new CommandSyntaxException("Unknown or incomplete command");
    }
}
