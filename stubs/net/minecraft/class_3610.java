// Stand-in for the game's FluidState: whether there is none.
package net.minecraft;

public record class_3610(boolean method_15769) {}
