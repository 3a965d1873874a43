// Stand-in for the game's ServerPlayNetworkHandler.
package net.minecraft;

public class class_3244 {
    public final class_3222 field_14140;
    public class_3244(class_3222 player) { field_14140 = player; }
    public int method_52405() { return 0; }
    public void method_52396(class_2561 reason) { field_14140.world.server.disconnect(field_14140, reason.getString()); }
}
