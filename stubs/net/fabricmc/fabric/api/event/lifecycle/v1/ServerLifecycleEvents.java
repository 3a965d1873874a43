// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public interface ServerLifecycleEvents {
  /**
   * Only SERVER_STARTED of Fabric's lifecycle events exists here.
   */
  Event<ServerStarted> SERVER_STARTED = new Event<>();
  interface ServerStarted { void onServerStarted(MinecraftServer server); }
}
