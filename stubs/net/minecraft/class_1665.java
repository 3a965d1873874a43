// Stand-in for the game's PersistentProjectileEntity.
package net.minecraft;

public class class_1665 extends class_1297 {
  final class_1297 owner;
  /**
   * Starts at the owner's feet; the game uses eye height.
   */
  public class_1665(class_1937 world, class_1297 owner) { super(world, "Arrow"); this.owner = owner; onGround = false; method_5814(owner.x, owner.y, owner.z); }
  public class_1297 method_24921() { return owner; }
}
