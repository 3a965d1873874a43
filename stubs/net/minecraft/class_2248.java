// Stand-in for the game's Block.
package net.minecraft;

public record class_2248(String name, float hardness, boolean fluid) {
  public class_2680 method_9564() { return new class_2680(this); }
  /**
   * Only prints a line; the game spawns an item entity.
   */
  public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) { world.server.print(stack.method_7947() + " " + stack.method_7964().getString() + " dropped at " + pos); }
}
