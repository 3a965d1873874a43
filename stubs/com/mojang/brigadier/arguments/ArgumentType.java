// Stand-in for brigadier's ArgumentType: parses a word, or the rest of the line when greedy.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
    default boolean greedy() { return false; }

    static double number(String word, String pattern, Number min) throws CommandSyntaxException {
        if (!word.matches(pattern)) throw new CommandSyntaxException("Expected a number, found " + word);
        if (Double.parseDouble(word) < min.doubleValue()) throw new CommandSyntaxException("Must not be less than " + min + ", found " + word);
        return Double.parseDouble(word);
    }
}
