// Stand-in for the game's PersistentStateManager.
package net.minecraft;

import com.google.gson.Gson;
import java.io.*;
import java.nio.file.*;
import java.util.*;

public class class_26 {
    final Path dir;
    final Map<class_10741<?>, class_18> states = new HashMap<>();
    public class_26(Path dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) states.computeIfAbsent(type, t -> {
            try {
                Path file = dir.resolve(type.id() + ".json");
                return Files.exists(file) ? type.codec().decode().apply(new Gson().fromJson(Files.readString(file), Object.class)) : type.constructor().get();
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void save() throws IOException {
        Files.createDirectories(dir);
        for (class_10741 type : states.keySet()) Files.writeString(dir.resolve(type.id() + ".json"), new Gson().toJson(type.codec().encode().apply(states.get(type))));
    }
}
