// Stand-in for the game's LivingEntity: status effects given are printed.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1309(class_1937 world, String name) { super(world, name); }
    public boolean method_6092(class_1293 effect) {
        world.server.print(name + " gets " + effect.effect() + " (amplifier " + effect.amplifier() + ") for " + effect.duration() + " ticks");
        return true;
    }
}
