// Stand-in for the game's PersistentStateManager: each state is kept in <dir>/<id>.json through its codec.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private final Path dir;
    private final Map<class_10741<?>, class_18> states = new LinkedHashMap<>();

    public class_26(Path dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) states.computeIfAbsent(type, t -> {
            Path file = dir.resolve(type.id() + ".json");
            try {
                return Files.exists(file) ? type.codec().decode().apply(JsonParser.parseString(Files.readString(file))) : type.constructor().get();
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }

    public void save() { states.forEach(this::save); }

    @SuppressWarnings("unchecked")
    private <T extends class_18> void save(class_10741<T> type, class_18 state) {
        if (!state.dirty) return;
        try {
            Files.createDirectories(dir);
            Files.writeString(dir.resolve(type.id() + ".json"), type.codec().encode().apply((T) state).toString());
            state.dirty = false;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
