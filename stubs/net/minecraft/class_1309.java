// Stand-in for the game's LivingEntity and DamageSource.
package net.minecraft;

public class class_1309 extends class_1297 {
  public class_1309(class_1937 world, String name) { super(world, name); }
  /**
   * Only prints; the game may refuse the effect.
   */
  public boolean method_6092(class_1293 e) { world.server.print(name + " gets " + e.effect() + " " + e.amplifier() + " for " + e.duration() + " ticks"); return true; }

  public record class_1282(class_1297 method_5526, class_1297 method_5529) {}
}
