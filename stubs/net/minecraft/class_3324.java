// Stand-in for the game's PlayerManager.
package net.minecraft;

import java.util.*;

public class class_3324 {
    public final List<class_3222> players = new ArrayList<>();
    public List<class_3222> method_14571() { return players; }
    public class_3222 method_14602(UUID id) { return players.stream().filter(p -> p.uuid.equals(id)).findAny().orElse(null); }
    public class_3222 method_14566(String name) { return players.stream().filter(p -> p.name.equals(name)).findAny().orElse(null); }
}
