// Stand-in for the game's Entity.
package net.minecraft;

import java.util.*;

public class class_1297 {
  public class_1937 world;
  public String name;
  public UUID uuid = UUID.randomUUID();
  public double x, y, z, field_6017;
  public boolean onGround = true;
  Set<String> tags = new HashSet<>();
  public class_1297(class_1937 world, String name) { this.world = world; this.name = name; }
  public UUID method_5667() { return uuid; }
  public class_2561 method_5477() { return class_2561.method_43470(name); }
  public double method_23317() { return x; }
  public double method_23318() { return y; }
  public double method_23321() { return z; }
  public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public Set<String> method_5752() { return tags; }
  public boolean method_5780(String tag) { return tags.add(tag); }
  /**
   * Always false, even where the game would count the entity removed.
   */
  public boolean method_31481() { return false; }
  public boolean method_24828() { return onGround; }
  public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
  public boolean method_5799() { return world.method_8320(method_24515()).block().fluid(); }
  /**
   * Only prints; the game sets the entity burning for s seconds.
   */
  public void method_5639(float s) { world.server.print(name + " is set on fire for " + s + " s"); }
  public void method_20620(double x, double y, double z) { method_5814(x, y, z); world.server.print(name + " teleported to " + x + " " + y + " " + z); }
}
