// Stand-in for the game's ServerWorld: entities by id and the saved states.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_26 states;
    public class_3218(MinecraftServer server, class_26 states) { super(server); this.states = states; }
    public class_26 method_17983() { return states; }
    public class_1297 method_66347(UUID id) { return entities.get(id); }
}
