// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1937;
import net.minecraft.server.MinecraftServer;

public interface ServerTickEvents {
  Event<EndTick> END_SERVER_TICK = new Event<>();
  Event<EndWorldTick> END_WORLD_TICK = new Event<>();
  interface EndTick { void onEndTick(MinecraftServer server); }
  /**
   * Gets class_1937; Fabric's EndWorldTick gets a ServerWorld.
   */
  interface EndWorldTick { void onEndTick(class_1937 world); }
}
