// Stand-in for the game's World: a map of blocks (air elsewhere) and its entities.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final MinecraftServer server;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<UUID, class_1297> entities = new LinkedHashMap<>();

    public class_1937(MinecraftServer server) { this.server = server; }
    public boolean method_8608() { return false; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public boolean method_8649(class_1297 entity) {
        entities.put(entity.uuid, entity);
        server.print(entity.name + " spawned at " + entity.method_24515());
        return true;
    }
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = blocks.remove(pos);
        if (state != null) server.print(state.block().name() + " broken at " + pos);
        return state != null;
    }
}
