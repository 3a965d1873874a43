// Stand-in for the game's ServerPlayerEntity and its network handler.
package net.minecraft;

public class class_3222 extends class_1657 {
  public final class_3244 field_13987 = new class_3244(this);
  public class_3222(class_1937 world, String name) { super(world, name); }

  public static class class_3244 {
    public final class_3222 field_14140;
    public class_3244(class_3222 player) { field_14140 = player; }
    /**
     * Latency is always 0 here, unlike the game's measured ping.
     */
    public int method_52405() { return 0; }
    public void method_52396(class_2561 reason) { field_14140.world.server.disconnect(field_14140, reason.getString()); }
  }
}
