// Stand-in for Fabric API's ServerLivingEntityEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface ServerLivingEntityEvents {
  Event<AfterDeath> AFTER_DEATH = new Event<>();
  /**
   * No invoker; Fabric's returns false at the first false.
   */
  Event<AllowDamage> ALLOW_DAMAGE = new Event<>();
  interface AfterDeath { void afterDeath(class_1309 entity, class_1309.class_1282 source); }
  interface AllowDamage { boolean allowDamage(class_1309 entity, class_1309.class_1282 source, float amount); }
}
