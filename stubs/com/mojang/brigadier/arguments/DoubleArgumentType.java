// Stand-in for brigadier's DoubleArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record DoubleArgumentType(double min) implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg(double min) { return new DoubleArgumentType(min); }
    public Double parse(String word) throws CommandSyntaxException { return ArgumentType.atLeast(Double.valueOf(word), min); }
    public static double getDouble(CommandContext<?> c, String name) { return c.getArgument(name, Double.class); }
}
