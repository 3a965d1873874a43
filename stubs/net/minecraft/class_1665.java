// Stand-in for the game's PersistentProjectileEntity: an arrow with an owner, in flight until it is on the ground.
package net.minecraft;

public abstract class class_1665 extends class_1297 {
    private final class_1297 owner;
    protected class_1665(class_1937 world, class_1297 owner) {
        super(world, "Arrow");
        this.owner = owner;
        onGround = false;
        method_5814(owner.x, owner.y, owner.z);
    }
    public class_1297 method_24921() { return owner; }
}
