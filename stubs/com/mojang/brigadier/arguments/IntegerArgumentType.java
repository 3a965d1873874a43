// Stand-in for brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int min) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
    public Integer parse(String word) throws CommandSyntaxException { return ArgumentType.atLeast(Integer.valueOf(word), min); }
    public static int getInteger(CommandContext<?> c, String name) { return c.getArgument(name, Integer.class); }
}
