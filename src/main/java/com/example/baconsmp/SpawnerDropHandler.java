package com.example.baconsmp;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.*;

public class SpawnerDropHandler {
    // A spawner broken by a player drops a spawner item at its place.
    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (state.method_27852(class_2246.field_10260)) class_2248.method_9577(world, pos, new class_1799(class_1802.field_8849));
        });
    }
}
