/*
 * Creates the mod's four items and registers them in the game's item registry while the class's
 * static fields are initialized, in field order, each under a key in BaconMod.MOD_ID: Bacon and
 * gale arrows stack to 64, the two weapons to 1.
 */
package com.example.baconsmp;

import java.util.function.Function;

import net.minecraft.*;

public class ModItems {
    public static final class_1792 BACON = register("bacon", BaconCurrencyItem::new, 64);
    public static final class_1792 MAGMA_CINDERBLADE = register("magma_cinderblade", class_1792::new, 1);
    public static final class_1792 THUNDER_STRIKE_POLEARM = register("thunder_strike_polearm", class_1792::new, 1);
    // Its arrows are tagged and tracked for BaconMod's gale handlers.
    public static final class_1792 GALE_ARROW = register("gale_arrow", settings -> new class_1744(settings) {
        @Override
        public class_1665 method_7702(class_1937 world, class_1799 stack, class_1309 shooter, class_1799 shotFrom) {
            class_1665 arrow = super.method_7702(world, stack, shooter, shotFrom);
            arrow.method_5780("gale_arrow");
            BaconMod.activeGaleArrows.add(arrow.method_5667());
            return arrow;
        }
    }, 64);

    private static class_1792 register(String path, Function<class_1792.class_1793, class_1792> factory, int maxCount) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(BaconMod.MOD_ID, path));
        // The registry key also goes into the settings before the factory runs, so each item is
        // built carrying the id it is then registered under, and maxCount becomes its stack limit.
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(new class_1792.class_1793().method_63686(key).method_7889(maxCount)));
    }

    // Calling this loads the class, registering the items.
    public static void register() {}
}
