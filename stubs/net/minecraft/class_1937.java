// Stand-in for the game's World, ServerWorld and PersistentStateManager.
package net.minecraft;

import com.google.gson.Gson;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
  public MinecraftServer server;
  public class_26 states;
  public Map<class_2338, class_2680> blocks = new HashMap<>();
  public Map<UUID, class_1297> entities = new LinkedHashMap<>();
  public class_1937(MinecraftServer server) { this.server = server; }
  public boolean method_8608() { return false; }
  public class_26 method_17983() { return states; }
  public class_1297 method_66347(UUID id) { return entities.get(id); }
  public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
  public boolean method_8649(class_1297 e) { entities.put(e.uuid, e); server.print(e.name + " spawned at " + e.method_24515()); return true; }
  /**
   * The drop flag and the breaker are ignored here, so no items drop; the game drops them when the
   * flag is true.
   */
  public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
    boolean broken = !method_8320(pos).method_26215();
    if (broken) server.print(blocks.remove(pos).block().name() + " broken at " + pos); return broken;
  }

  public static class class_26 {
    Path dir;
    Map<class_10741<?>, class_18> states = new HashMap<>();
    public class_26(Path dir) { this.dir = dir; }

    public <T extends class_18> T method_17924(class_10741<T> type) {
      return (T) states.computeIfAbsent(type, t -> {
        try {
          // States are kept as JSON through Gson here, where the game stores them as NBT.
          Path file = dir.resolve(type.id() + ".json");
          return Files.exists(file) ? type.codec().decode().apply(new Gson().fromJson(Files.readString(file), Object.class)) : type.constructor().get();
        } catch (IOException e) { throw new UncheckedIOException(e); }
      });
    }

    public void save() throws IOException {
      Files.createDirectories(dir);
      for (class_10741 type : states.keySet()) Files.writeString(dir.resolve(type.id() + ".json"), new Gson().toJson(type.codec().encode().apply(states.get(type))));
    }
  }
}
