// Stand-in for the game's World and ServerWorld.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final MinecraftServer server;
    public class_26 states;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    public class_1937(MinecraftServer server) { this.server = server; }
    public boolean method_8608() { return false; }
    public class_26 method_17983() { return states; }
    public class_1297 method_66347(UUID id) { return entities.get(id); }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public boolean method_8649(class_1297 e) { entities.put(e.uuid, e); server.print(e.name + " spawned at " + e.method_24515()); return true; }
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        blocks.remove(pos);
        if (!state.method_26215()) server.print(state.block().name() + " broken at " + pos);
        return !state.method_26215();
    }
}
