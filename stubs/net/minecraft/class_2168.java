// Stand-in for the game's ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 player) {
  /**
   * Gives null for a source with no player, where the game throws.
   */
  public class_3222 method_9207() throws CommandSyntaxException { return player; }
  public void method_9213(class_2561 text) { player.method_7353(text, false); }
}
