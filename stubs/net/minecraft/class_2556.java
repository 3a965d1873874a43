// Stand-in for the game's MessageType and its Parameters.
package net.minecraft;

public class class_2556 {
    public record class_7602() {}
}
