// Stand-in for Fabric API's ServerMessageEvents; message parameters are not kept.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class ServerMessageEvents {
    public static final Event<AllowChatMessage> ALLOW_CHAT_MESSAGE = new Event<>();
    public interface AllowChatMessage { boolean allowChatMessage(class_7471 message, class_3222 sender, Object params); }
}
