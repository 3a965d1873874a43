// Stand-in for brigadier's ArgumentType: parses a word, or the rest of the line when greedy.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
    default boolean greedy() { return false; }

    static double number(String word, String pattern, double min, String kind) throws CommandSyntaxException {
        if (!word.matches(pattern)) throw new CommandSyntaxException("Invalid " + kind.toLowerCase() + " '" + word + "'");
        if (Double.parseDouble(word) < min) throw new CommandSyntaxException(kind + " must not be less than " + min + ", found " + word);
        return Double.parseDouble(word);
    }
}
