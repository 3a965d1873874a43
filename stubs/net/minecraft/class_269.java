// Stand-in for the game's Scoreboard: objectives by name, one sidebar slot.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    public class_266 sidebar;

    public class_266 method_1170(String name) { return objectives.get(name); }
    public void method_1194(class_266 objective) {
        objectives.remove(objective.name());
        if (sidebar == objective) sidebar = null;
    }
    public class_266 method_1168(String name, class_274 criterion, class_2561 title, class_274.class_275 renderType, boolean autoUpdate, class_9020 format) {
        class_266 objective = new class_266(name, title, new LinkedHashMap<>());
        objectives.put(name, objective);
        return objective;
    }
    public void method_1158(class_8646 slot, class_266 objective) { sidebar = objective; }
    public class_9014 method_55425(class_9015 holder, class_266 objective, boolean forceWritable) {
        return score -> objective.scores().put(holder.method_5820(), score);
    }
}
