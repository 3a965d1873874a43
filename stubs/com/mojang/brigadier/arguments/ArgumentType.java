// Stand-in for brigadier's ArgumentType: parses a word, or the rest when greedy.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
    default boolean greedy() { return false; }
    static <N extends Number> N atLeast(N value, Number min) throws CommandSyntaxException {
        if (value.doubleValue() < min.doubleValue()) throw new CommandSyntaxException("Must not be less than " + min + ", found " + value);
        return value;
    }
}
