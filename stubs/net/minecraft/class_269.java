// Stand-in for the game's Scoreboard and ScoreAccess.
package net.minecraft;

import java.util.*;

public class class_269 {
  Map<String, class_266> objectives = new HashMap<>();
  public class_266 sidebar;
  public class_266 method_1170(String name) { return objectives.get(name); }
  public void method_1194(class_266 o) { objectives.remove(o.name()); }
  /**
   * An existing name is replaced with empty scores, where the game throws.
   */
  public class_266 method_1168(String name, class_274 c, class_2561 title, class_274.class_275 t, boolean u, class_9020 f) { objectives.put(name, new class_266(name, title, new LinkedHashMap<>())); return objectives.get(name); }
  public void method_1158(class_8646 slot, class_266 o) { sidebar = o; }
  public class_9014 method_55425(class_9015 holder, class_266 o, boolean force) { return score -> o.scores().put(holder.method_5820(), score); }

  public interface class_9014 { void method_55410(int score); }
}
