// Stand-in for the game's Text: a plain string, colour codes kept.
package net.minecraft;

public interface class_2561 {
    String getString();
    static class_2561 method_43470(String text) { return () -> text; }
}
