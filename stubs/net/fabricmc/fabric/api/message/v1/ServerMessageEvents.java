// Stand-in for Fabric API's ServerMessageEvents.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface ServerMessageEvents {
  Event<AllowChatMessage> ALLOW_CHAT_MESSAGE = new Event<>();
  /**
   * params is Object; Fabric passes MessageType.Parameters.
   */
  interface AllowChatMessage { boolean allowChatMessage(class_2561.class_7471 message, class_3222 sender, Object params); }
}
