/*
 * Wires the mod's server behaviour into Fabric events. It keeps the running server in
 * SERVER_INSTANCE, registers blocks, block entities, items, spawner drops and commands, and then
 * hooks joins, disconnects, ticks, attacks, deaths, damage and chat. Every hook reads or writes
 * the persisted BaconState fetched from the server. Playtime is split between a live join
 * timestamp in memory and a stored tick total, and the disconnect hook folds the two together. The
 * sidebar, Bacon theft on kills and the ban are all driven by that shared state.
 */
package com.example.baconsmp;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.StreamSupport;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_2680;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_2995;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_8646;
import net.minecraft.class_9015;
import net.minecraft.class_9020;
import net.minecraft.server.MinecraftServer;

public class BaconMod implements ModInitializer {
    public static final String MOD_ID = "baconsmp";
    /**
     * UUIDs of players whose chat is routed to their team; the chat hook drops an entry once its
     * player has no team.
     */
    public static final Set<UUID> teamChatToggles = new HashSet<>();
    /**
     * UUIDs of arrows the world-tick hook follows; an entry leaves when its arrow is on the ground
     * or no longer exists in any world.
     */
    public static final Set<UUID> activeGaleArrows = new HashSet<>();
    /**
     * Null until the SERVER_STARTED hook runs, and several hooks check for null and do nothing
     * until then.
     */
    public static MinecraftServer SERVER_INSTANCE;

    // Name of the sidebar scoreboard objective
    private static final String SIDEBAR_OBJ = "bacoon_sidebar";

    @Override
    public void onInitialize() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> SERVER_INSTANCE = server);
        ModBlocks.register();
        ModBlockEntities.register();
        ModItems.register();
        SpawnerDropHandler.register();
        CommandRegistrationCallback.EVENT.register(ModCommands::register);

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            BaconState state = BaconState.getServerState(server);
            UUID uuid = player.method_5667();
            // joinedBefore limits the starting grant to once per UUID. Money is set to 1000 rather
            // than added, and the welcome broadcast is skipped when method_3724 returns true.
            if (!state.joinedBefore.contains(uuid)) {
                state.joinedBefore.add(uuid);
                state.setMoney(uuid, 1000);
                state.method_80();
                if (!server.method_3724()) {
                    String msg = "§aWelcome §e" + player.method_5477().getString() + "§a to the Bacoon SMP!";
                    for (class_3222 p : server.method_3760().method_14571()) p.method_7353(class_2561.method_43470(msg), false);
                }
            }
            // Overwritten on every join; both the disconnect hook and the sidebar measure the
            // current session from this millisecond timestamp.
            state.joinTimes.put(uuid, System.currentTimeMillis());
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            BaconState state = BaconState.getServerState(server);
            UUID uuid = handler.field_14140.method_5667();
            // With no recorded join, the start defaults to now, so the session adds 0 ticks.
            // Milliseconds become ticks at 50 ms each, so a 90,000 ms session adds 1800 ticks.
            long start = state.joinTimes.getOrDefault(uuid, System.currentTimeMillis());
            long sessionTicks = (System.currentTimeMillis() - start) / 50;
            state.addPlaytime(uuid, sessionTicks);
            // Removing the timestamp means a second disconnect without a new join adds nothing
            // instead of counting the session again.
            state.joinTimes.remove(uuid);
            state.method_80();
        });

        // Sidebar scoreboard, rebuilt every second
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs on every 20th tick, about once a second, and skips entirely while nobody is
            // online.
            if (server.method_3780() % 20 != 0) return;
            class_2995 scoreboard = server.method_3845();
            List<class_3222> players = server.method_3760().method_14571();
            if (players.isEmpty()) return;
            BaconState state = BaconState.getServerState(server);

            // Replace the previous sidebar objective
            class_266 old = scoreboard.method_1170(SIDEBAR_OBJ);
            // Removing and re-creating the objective clears the rows of players who have left;
            // otherwise their entries would keep their last scores.
            if (old != null) scoreboard.method_1194(old);
            class_266 obj = scoreboard.method_1168(SIDEBAR_OBJ, class_274.field_1468,
                class_2561.method_43470("§6§lBACOON SMP"), class_274.class_275.field_1472, true, class_9020.field_47557);
            scoreboard.method_1158(class_8646.field_45157, obj);

            // Scores count down from the top. Each player uses at most 8 rows, so 9 per player
            // plus 20 keeps every score positive. With 2 players the top border gets 38, the first
            // name 37 and the bottom border 22.
            int score = players.size() * 9 + 20;
            row(scoreboard, obj, "§8§m──────────────", score--);

            for (int idx = 0; idx < players.size(); idx++) {
                class_3222 player = players.get(idx);
                UUID uuid = player.method_5667();
                // A missing join time gives a 0 ms session. Stored 1200 ticks plus 30,000 ms gives
                // 1800 ticks, shown as "1m 30s".
                long sessionMs = System.currentTimeMillis() - state.joinTimes.getOrDefault(uuid, System.currentTimeMillis());
                long totalTicks = state.getPlaytime(uuid) + sessionMs / 50;
                double money = state.getMoney(uuid);
                int kills = state.getKills(uuid);
                int deaths = state.getDeaths(uuid);
                int ping = player.field_13987.method_52405();
                int bacon = state.getBacon(uuid);
                String pt = formatPlaytime(totalTicks);
                // Row text is the scoreboard entry name, so identical stat lines of two players
                // would merge into one entry. Adding idx + 1 reset codes keeps each player's lines
                // distinct.
                String pad = "§r" + "§r".repeat(idx);
                row(scoreboard, obj, "§e§l" + player.method_5477().getString(), score--);
                row(scoreboard, obj, pad + " §fBalance: §a$" + String.format("%.2f", money), score--);
                row(scoreboard, obj, pad + " §fBacon:   §6" + bacon, score--);
                row(scoreboard, obj, pad + " §fPlaytime:§b " + pt, score--);
                row(scoreboard, obj, pad + " §fKills:   §c" + kills, score--);
                row(scoreboard, obj, pad + " §fDeaths:  §7" + deaths, score--);
                row(scoreboard, obj, pad + " §fPing:    §d" + ping + "ms", score--);
                // Spacers are kept distinct by a growing run of spaces, and none is written after
                // the last player.
                if (idx < players.size() - 1) row(scoreboard, obj, "§r " + " ".repeat(idx + 1), score--);
            }
            // The trailing reset code makes this border a different entry from the top one, so
            // both rows show.
            row(scoreboard, obj, "§8§m──────────────§r", score--);
        });

        // Magma blade sets targets on fire, polearm calls lightning on falling hits
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only main-hand hits are handled. Every path returns field_5811, so these effects
            // never change the callback's result.
            if (hand != class_1268.field_5808) return class_1269.field_5811;
            if (!world.method_8608() && entity instanceof class_1309 target && player instanceof class_3222 attacker) {
                class_1799 stack = attacker.method_5998(hand);
                if (stack.method_31574(ModItems.MAGMA_CINDERBLADE)) {
                    target.method_5639(10.0F); // 10 seconds
                } else if (stack.method_31574(ModItems.THUNDER_STRIKE_POLEARM)) {
                    // Lightning needs the attacker mid-fall: fall distance above zero and all
                    // three of these checks false.
                    if (attacker.field_6017 > 0 && !attacker.method_24828() && !attacker.method_6101() && !attacker.method_5799()) {
                        class_1538 lightning = class_1299.field_6112.method_5883(world, class_3730.field_16461);
                        // If creating the bolt returns null, nothing is spawned.
                        if (lightning != null) {
                            lightning.method_5814(target.method_23317(), target.method_23318(), target.method_23321());
                            world.method_8649(lightning);
                        }
                    }
                }
            }
            return class_1269.field_5811;
        });

        // Hook Player Kill / Death / Wanted Logic
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_3222 dead) {
                if (SERVER_INSTANCE == null) return;
                BaconState state = BaconState.getServerState(SERVER_INSTANCE);
                // ModCommands.onPlayerDeath runs for every player death, whatever the damage
                // source; the rest needs a player killer.
                ModCommands.onPlayerDeath(dead);
                
                if (damageSource.method_5529() instanceof class_3222 killer) {
                    ModCommands.onPlayerKillPlayer(killer, dead);
                    // Wanted Logic: Steal 1 Bacon from dead, give to killer
                    int victimBacon = state.getBacon(dead.method_5667());
                    // A victim with 0 Bacon and self-kills change nothing. Example: a victim
                    // holding 1 drops to 0, the killer gains 1 and the victim is banned. A victim
                    // with no entry is seeded at 10 by getBacon and drops to 9.
                    if (victimBacon > 0 && killer != dead) {
                        int newBal = victimBacon - 1;
                        state.setBacon(dead.method_5667(), newBal);
                        state.setBacon(killer.method_5667(), state.getBacon(killer.method_5667()) + 1);
                        state.method_80();
                        
                        if (newBal <= 0) {
                            banPlayer(dead, killer.method_5477().getString());
                        }
                    }
                    // Magma Slayer: if killer has magma blade, give fire resistance
                    if (killer.method_6047().method_31574(ModItems.MAGMA_CINDERBLADE))
                        killer.method_6092(new class_1293(class_1294.field_5918, 200, 0, false, false));
                }
            }
        });

        // Gale arrow hits apply a short status effect
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Every path returns true, so damage is never cancelled. The hook only adds a 30-tick
            // effect when the source entity is an arrow whose tag set contains "gale_arrow".
            if (source.method_5526() instanceof class_1665 arrow) {
                if (arrow.method_5752().contains("gale_arrow")) {
                    entity.method_6092(new class_1293(class_1294.field_5902, 30, 0, false, false));
                }
            }
            return true;
        });

        // This hook runs once per world each tick, so the whole set is scanned for every world,
        // and an arrow in another world looks up as null here.
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            // An explicit iterator lets entries be removed during the loop without a
            // ConcurrentModificationException.
            Iterator<UUID> it = activeGaleArrows.iterator();
            while (it.hasNext()) {
                UUID arrowId = it.next();
                class_1297 entity = world.method_66347(arrowId);
                if (entity instanceof class_1665 arrow && !arrow.method_31481()) {
                    if (arrow.method_24828()) {
                        // Once the arrow is on the ground it stops breaking blocks and is no
                        // longer tracked.
                        it.remove();
                    } else {
                        // Break breakable, fluid-free blocks in a 3x3x3 area around the arrow
                        class_2338 pos = arrow.method_24515();
                        for (int x = -1; x <= 1; x++) {
                            for (int y = -1; y <= 1; y++) {
                                for (int z = -1; z <= 1; z++) {
                                    class_2338 targetPos = pos.method_10069(x, y, z);
                                    class_2680 bs = world.method_8320(targetPos);
                                    // A block breaks only if it is not air, holds no fluid and has
                                    // hardness 0 or more, so blocks with negative hardness
                                    // survive. The false argument turns off drops.
                                    if (!bs.method_26215() && bs.method_26227().method_15769() && bs.method_26214(world, targetPos) >= 0) {
                                        world.method_8651(targetPos, false, arrow.method_24921());
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Removed arrows, and arrows that no world holds, are dropped.
                    if (entity != null || StreamSupport.stream(SERVER_INSTANCE.method_3738().spliterator(), false).allMatch(w -> w.method_66347(arrowId) == null)) it.remove();
                }
            }
        });

        // Team chat toggle: route chat to team members only
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            // Returning false stops the normal broadcast, so only team members see the formatted
            // line. A toggled player with no team has the toggle cleared and chats publicly.
            if (teamChatToggles.contains(sender.method_5667()) && SERVER_INSTANCE != null) {
                BaconState state = BaconState.getServerState(SERVER_INSTANCE);
                BaconState.Team team = state.getPlayerTeam(sender.method_5667());
                if (team != null) {
                    team.broadcast(SERVER_INSTANCE, "§8[§bTeam§8] §7" + sender.method_5477().getString() + ": §f" + message.method_46291().getString());
                    return false;
                } else { teamChatToggles.remove(sender.method_5667()); }
            }
            return true;
        });
    }

    private static void row(class_269 sb, class_266 obj, String name, int score) {
        // Sets the score of the entry named by the text in this objective. Writing the same name
        // again overwrites the earlier score, which is why every row name must differ.
        sb.method_55425(class_9015.method_55422(name), obj, true).method_55410(score);
    }

    /**
     * Shows only the two largest units and truncates the rest. For example, 1,800,000 ticks is
     * 90,000 s, or 25 h, giving "1d 1h"; anything under a minute shows seconds only.
     */
    private static String formatPlaytime(long ticks) {
        long s = ticks / 20; long m = s / 60; long h = m / 60; long d = h / 24;
        if (d > 0) return d + "d " + (h % 24) + "h";
        if (h > 0) return h + "h " + (m % 60) + "m";
        if (m > 0) return m + "m " + (s % 60) + "s";
        return s + "s";
    }

    /**
     * Runs the ban command as the server's command source, then disconnects the player with its
     * own message. A CommandSyntaxException from the command is ignored, and the disconnect still
     * happens.
     */
    private static void banPlayer(class_3222 player, String killerName) {
        if (SERVER_INSTANCE == null) return;
        String reason = "You ran out of Bacon! Killed by " + killerName + ".";
        try {
            SERVER_INSTANCE.method_3734().method_9235().execute("ban " + player.method_5477().getString() + " " + reason, SERVER_INSTANCE.method_3739());
        } catch (CommandSyntaxException ignored) {}
        player.field_13987.method_52396(class_2561.method_43470("§4§lBANNED\n§r§cYou ran out of Bacon!\n§7Killed by: §e" + killerName));
    }
}
