package com.example.baconsmp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BaconModTest {
    @TempDir Path dir;
    MinecraftServer server;

    // A new server on the test's world folder, as main starts it, fed the given lines.
    List<String> run(String... lines) throws Exception {
        if (server == null) server = new MinecraftServer(dir);
        server.out.clear();
        for (String line : lines) server.line(line);
        return server.out;
    }

    BaconState state() { return BaconState.getServerState(server); }
    UUID id(String name) { return server.method_3760().method_14566(name).method_5667(); }

    @Test void startLoadsTheModAndItsCommands() throws Exception {
        assertEquals(List.of("[Al] Unknown or incomplete command"), run("join Al", "Al /balance x").subList(2, 3));
        assertSame(server, BaconMod.SERVER_INSTANCE);
    }

    @Test void firstJoinOnlyGrantsMoneyAndWelcome() throws Exception {
        assertTrue(run("join Al", "join Bo").contains("[Al] §aWelcome §eBo§a to the Bacoon SMP!"));
        state().setMoney(id("Bo"), 5);
        assertEquals(List.of("Bo lost connection: Disconnected", "Bo joined the game"), run("quit Bo", "join Bo"));
        assertEquals(5, state().getMoney(id("Bo")));
    }

    @Test void leavingAddsPlaytime() throws Exception {
        run("join Al");
        Thread.sleep(120);
        UUID al = id("Al");
        run("quit Al");
        assertTrue(state().getPlaytime(al) >= 2);
    }

    @Test void sidebarShowsEachPlayerEvery20Ticks() throws Exception {
        run("join Al", "tick 19");
        assertNull(server.method_3845().sidebar);
        assertEquals(List.of("§6§lBACOON SMP", "29 §8§m──────────────", "28 §e§lAl", "27 §r §fBalance: §a$1000.00", "26 §r §fBacon:   §610"),
            run("tick", "sidebar").subList(0, 5));
    }

    @Test void cinderbladeSetsFireAndGivesFireResistanceOnKill() throws Exception {
        List<String> out = run("join Al", "join Bo", "give Al baconsmp:magma_cinderblade", "attack Al Bo", "kill Bo Al");
        assertTrue(out.contains("Bo is set on fire for 10.0 s"));
        assertTrue(out.contains("Al gets fire_resistance 0 for 200 ticks"));
    }

    @Test void polearmCallsLightningOnlyOnFallingHits() throws Exception {
        List<String> out = run("join Al", "join Bo", "give Al baconsmp:thunder_strike_polearm", "attack Al Bo");
        assertFalse(out.stream().anyMatch(l -> l.startsWith("Lightning")));
        assertEquals(List.of("Lightning spawned at 0 64 0"), run("attack Al Bo falling"));
    }

    @Test void playerKillsMoveBaconAndBanAVictimLeftWithNone() throws Exception {
        run("join Al", "join Bo", "kill Bo Al", "kill Al");
        assertEquals(List.of(1, 1, 1, 9, 11), List.of(state().getKills(id("Al")), state().getDeaths(id("Al")), state().getDeaths(id("Bo")),
            state().getBacon(id("Bo")), state().getBacon(id("Al"))));
        state().setBacon(id("Bo"), 1);
        assertEquals(List.of("Bo was slain by Al", "Bo banned: You ran out of Bacon! Killed by Al.",
            "Bo lost connection: §4§lBANNED §r§cYou ran out of Bacon! §7Killed by: §eAl", "Cannot do that: Bo is banned"), run("kill Bo Al", "join Bo"));
    }

    @Test void galeArrowsLevitateAndBreakBlocksUntilTheyLand() throws Exception {
        assertTrue(run("join Al", "join Bo", "give Al baconsmp:gale_arrow 2", "shoot Al Bo").contains("Bo gets levitation 0 for 30 ticks"));
        List<String> out = run("setblock 2 65 0 stone", "setblock 2 63 1 water", "setblock 4 64 0 bedrock", "shoot Al", "tick 5", "setblock 5 64 0 stone", "tick");
        assertEquals(List.of("Arrow spawned at 0 64 0", "stone broken at 2 65 0"), out);
        assertTrue(BaconMod.activeGaleArrows.isEmpty());
    }

    @Test void baconIsDepositedBySneakUseOrEaten() throws Exception {
        List<String> out = run("join Al", "give Al baconsmp:bacon 5", "use Al sneak", "give Al baconsmp:bacon 2", "use Al");
        assertTrue(out.contains("[Al] §6Deposited §e5 Bacon §6to balance!"));
        assertEquals(15, state().getBacon(id("Al")));
        assertEquals(6, out.stream().filter(l -> l.startsWith("Al gets ") || l.contains("Bacon consumed")).count());
        assertEquals(1, server.method_3760().method_14566("Al").method_6047().method_7947());
        server.method_3760().method_14566("Al").inventory.main[0].method_7939(0);
        server.method_3760().method_14566("Al").sneaking = true;
        ModItems.BACON.method_7836(server.method_30002(), server.method_3760().method_14566("Al"), class_1268.field_5808);
        assertEquals("[Al] §cNo Bacon to deposit!", server.out.get(server.out.size() - 1));
    }

    @Test void brokenSpawnerDropsASpawnerItem() throws Exception {
        assertEquals(List.of("spawner broken at 1 2 3", "1 spawner dropped at 1 2 3", "stone broken at 1 2 4"),
            run("join Al", "setblock 1 2 3 spawner", "setblock 1 2 4 stone", "break Al 1 2 3", "break Al 1 2 4").subList(1, 4));
    }

    @Test void stateSurvivesARestart() throws Exception {
        run("join Al", "join Bo", "kill Bo Al", "Al /sethome base", "Al /pay Bo 1", "tick", "stop");
        server.stop();
        server = new MinecraftServer(dir);
        assertEquals(List.of("[Al] §aBalance: §e$999.00 §6Bacon: §e11", "Al teleported to 0.5 64.0 0.5", "[Al] §aTeleported to home base"),
            run("join Al", "Al /balance", "Al /home base").subList(1, 4));
        assertEquals(List.of(1, 1), List.of(state().getKills(id("Al")), state().getDeaths(UUID.nameUUIDFromBytes("OfflinePlayer:Bo".getBytes()))));
    }
}
