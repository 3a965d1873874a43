/*
 * An item that works as both currency and food. One branch of the use handler moves every matching
 * stack in the player's inventory into that player's stored Bacon balance in BaconState. The other
 * branch starts a use that ends in method_7861, which grants five effects and takes one item from
 * the stack. Balance changes only happen on the server side with a server-player user, and only
 * once BaconMod.SERVER_INSTANCE is set.
 */
package com.example.baconsmp;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class BaconCurrencyItem extends class_1792 {
    public BaconCurrencyItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (user.method_5715()) {
            if (!world.method_8608() && user instanceof class_3222 player) {
                // count sums stack sizes over every slot, and each matching stack is set to 0 as
                // it is counted, so the items credited are the items removed.
                int count = 0;
                // Manually count and clear Bacon
                if (BaconMod.SERVER_INSTANCE != null) {
                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                        class_1799 s = player.method_31548().method_5438(i);
                        if (s.method_31574(this)) { count += s.method_7947(); s.method_7939(0); }
                    }
                    if (count > 0) {
                        var state = BaconState.getServerState(BaconMod.SERVER_INSTANCE);
                        // Read-then-write on the balance: a stored 10 plus 3 deposited items
                        // stores 13. getBacon first seeds a player with no entry at 10.
                        state.setBacon(player.method_5667(), state.getBacon(player.method_5667()) + count);
                        state.method_80();
                        player.method_7353(class_2561.method_43470("§6Deposited §e" + count + " Bacon §6to balance!"), false);
                    } else {
                        player.method_7353(class_2561.method_43470("§cNo Bacon to deposit!"), false);
                    }
                }
            }
            return class_1269.field_5812;
        } else {
            user.method_6019(hand);
            return class_1269.field_21466;
        }
    }

    @Override public int method_7881(class_1799 s, class_1309 u) { return 32; }
    @Override public class_1839 method_7853(class_1799 s) { return class_1839.field_8950; }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.method_8608() && user instanceof class_3222 player) {
            // Durations are in ticks at 20 per second, so 240 * 20 = 4800 ticks is four minutes,
            // and amplifier 7 is level 8 of the effect.
            player.method_6092(new class_1293(class_1294.field_5898, 240 * 20, 7, false, false));
            player.method_6092(new class_1293(class_1294.field_5924, 60 * 20, 3, false, false));
            player.method_6092(new class_1293(class_1294.field_5918, 600 * 20, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5907, 600 * 20, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 60 * 20, 1, false, false));
            player.method_7353(class_2561.method_43470("§6§lBacon consumed! §cPower overwhelming!"), true);
        }
        // This runs outside the server-only block, so one item is taken per finished use on both
        // sides.
        stack.method_7934(1);
        return stack;
    }
}
