// Stand-in for brigadier's DoubleArgumentType: a number with a minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record DoubleArgumentType(double min) implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg(double min) { return new DoubleArgumentType(min); }
    public Double parse(String word) throws CommandSyntaxException {
        double value;
        try { value = Double.parseDouble(word.matches("[-0-9.]+") ? word : "?"); } catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid double '" + word + "'"); }
        if (value < min) throw new CommandSyntaxException("Double must not be less than " + min + ", found " + value);
        return value;
    }
    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }
}
