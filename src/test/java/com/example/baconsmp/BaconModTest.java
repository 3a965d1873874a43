package com.example.baconsmp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.class_1268;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BaconModTest {
    @TempDir Path dir;
    MinecraftServer server;

    // Runs ";"-separated lines on a server started as main starts it; each piece must be printed after the one before,
    // a piece starting with "!" must not be printed at all.
    void expect(String lines, String... pieces) throws Exception {
        if (server == null) server = new MinecraftServer(dir);
        server.out.clear();
        for (String line : lines.split(";")) server.line(line);
        String out = String.join("\n", server.out);
        int at = 0;
        for (String piece : pieces) {
            assertTrue(piece.startsWith("!") ? !out.contains(piece.substring(1)) : (at = out.indexOf(piece, at) + 1) > 0, piece + " in:\n" + out);
        }
    }

    @Test void firstJoinOnlyGivesMoneyAndWelcome() throws Exception {
        expect("join Al;join Bo", "[Al] §aWelcome §eBo");
        assertSame(server, BaconMod.SERVER_INSTANCE);
        expect("Bo /pay Al 10;quit Bo;join Bo;Bo /balance", "!Welcome", "$990.00");
    }

    @Test void leavingAddsPlaytime() throws Exception {
        expect("join Al");
        Thread.sleep(1000);
        expect("quit Al;join Al;tick 20;sidebar", "Playtime:§b 1s");
    }

    @Test void sidebarEvery20Ticks() throws Exception {
        expect("join Al;tick 19;sidebar", "Cannot");
        expect("tick;sidebar", "§6§lBACOON SMP\n29 §8§m──────────────\n28 §e§lAl\n27 §r §fBalance: §a$1000.00\n26 §r §fBacon:   §610\n", "22 §r §fPing:    §d0ms");
    }

    @Test void cinderbladeBurnsAndItsKillerResistsFire() throws Exception {
        expect("join Al;join Bo;give Al baconsmp:magma_cinderblade;attack Al Bo;kill Bo Al", "Bo is set on fire for 10.0 s", "Al gets fire_resistance 0 for 200");
    }

    @Test void polearmCallsLightningOnFallingHitsOnly() throws Exception {
        expect("join Al;join Bo;give Al baconsmp:thunder_strike_polearm;attack Al Bo", "!Lightning");
        expect("attack Al Bo falling", "Lightning spawned at 0 64 0");
    }

    @Test void killsMoveBaconAndBanAVictimLeftWithNone() throws Exception {
        expect("join Al;join Bo;kill Bo Al;kill Al;Al /balance;Bo /balance", "[Al] §aBalance: §e$1000.00 §6Bacon: §e11", "Bacon: §e9", "!banned");
        BaconState.getServerState(server).setBacon(server.method_3760().method_14566("Bo").method_5667(), 1);
        expect("kill Bo Al;join Bo;tick 20;sidebar", "Bo banned: You ran out of Bacon! Killed by Al.", "Bo lost connection: §4§lBANNED", "Bo is banned",
            "Kills:   §c2", "Deaths:  §71");
    }

    @Test void galeArrowsLevitateAndBreakBlocksUntilTheyLand() throws Exception {
        expect("join Al;join Bo;give Al baconsmp:gale_arrow 2;shoot Al Bo", "Bo gets levitation 0 for 30");
        expect("setblock 2 65 0 stone;setblock 2 63 1 water;setblock 4 64 0 bedrock;shoot Al;tick 5;setblock 5 64 0 stone;tick", "stone broken at 2 65 0", "!broken at 5");
    }

    @Test void baconIsBankedBySneakUseOrEaten() throws Exception {
        expect("join Al;give Al baconsmp:bacon 5;use Al sneak;give Al baconsmp:bacon 2;use Al;Al /balance", "§6Deposited §e5 Bacon", "absorption 7 for 4800",
            "regeneration 3 for 1200", "fire_resistance 0 for 12000", "resistance 1 for 12000", "strength 1 for 1200", "Bacon: §e15");
        class_3222 al = server.method_3760().method_14566("Al");
        assertEquals(1, al.method_6047().method_7947());
        al.method_6047().method_7939(0);
        al.sneaking = true;
        ModItems.BACON.method_7836(server.method_30002(), al, class_1268.field_5808);
        assertTrue(server.out.contains("[Al] §cNo Bacon to deposit!"));
    }

    @Test void brokenSpawnerDropsASpawner() throws Exception {
        expect("join Al;setblock 1 2 3 spawner;setblock 1 2 4 stone;break Al 1 2 3;break Al 1 2 4", "1 spawner dropped at 1 2 3", "!1 stone");
    }

    @Test void stateSurvivesARestart() throws Exception {
        expect("join Al;join Bo;kill Bo Al;Al /sethome base;Al /pay Bo 1");
        server.stop();
        server = new MinecraftServer(dir);
        expect("join Al;Al /balance;Al /home base;tick 20;sidebar", "!Welcome", "$999.00 §6Bacon: §e11", "teleported to 0.5 64.0 0.5", "Kills:   §c1");
    }

    @Test void money() throws Exception {
        expect("join Al;join Bo;Al /pay Bo 2.5;Bo /balance", "[Bo] §aReceived §e$2.50 §afrom §eAl", "[Al] §aPaid", "$1002.50");
        expect("Al /pay Al 1;Al /pay Bo 0;Al /pay Bo 998;Al /pay Cy 1", "cannot pay yourself", "less than 0.01", "Insufficient funds", "No player was found");
    }

    @Test void homes() throws Exception {
        expect("join Al;tp Al 5 70 -3;Al /sethome a;tp Al 0 0 0;Al /home a;Al /home b", "Al teleported to 5.5 70.0 -2.5", "No such home");
    }

    @Test void teams() throws Exception {
        expect("join Al;join Bo;join Cy;Al /team create red;Al /team invite Bo;Bo /team accept;tp Al 7 64 7;Al /team sethome;Al /team setwarp w;"
            + "Bo /team home;Bo /team warp w;Bo /team leave;Bo /team home", "[Bo] §eAl §ainvites you to §ered", "[Al] §eBo §ajoined", "Bo teleported to 7.5 64.0 7.5",
            "Bo teleported to 7.5", "[Al] §eBo §cleft", "[Bo] §cYou are not in a team!");
        expect("Al /team create b;Bo /team create red;Cy /team accept;Al /team warp x;Al /team leave;Al /team create b;Al /team home", "already in a team",
            "team exists", "no pending invite", "No such warp", "No such team home");
    }

    @Test void teamChatReachesTheTeamOnly() throws Exception {
        expect("join Al;join Bo;join Cy;Al /team create red;Al /team invite Bo;Bo /team accept;Bo /team chat;Bo hi", "[Bo] §eTeam chat on", "[Al] §8[§bTeam§8] §7Bo: §fhi", "![Cy] §8");
        expect("Bo /team chat;Bo hi;Cy /team chat", "chat off", "[Cy] <Bo> hi", "[Cy] §cYou are not in a team!");
    }

    @Test void auctionHouse() throws Exception {
        expect("join Al;join Bo;give Al baconsmp:magma_cinderblade;Al /ah sell money 12.5;give Al baconsmp:gale_arrow 4;Al /ah sell bacon 3;Bo /ah list;"
            + "Bo /ah buy 2;Bo /ah buy 1;Al /balance;Bo /balance", "[Bo] §e1. §f1x magma_cinderblade §7for §a$12.50 §7by §eAl", "2. §f4x gale_arrow §7for §63 Bacon",
            "Bo receives 4 gale_arrow", "[Al] §eBo §abought your", "Bo receives 1 magma_cinderblade", "$1012.50 §6Bacon: §e13", "$987.50 §6Bacon: §e7");
        expect("Al /ah list;Al /ah sell money 1;Al /ah sell bacon 0;Al /ah buy 1;give Al baconsmp:bacon;Al /ah sell bacon 8;Bo /ah buy 1", "is empty",
            "Hold the item", "less than 1", "No such listing", "Not enough Bacon");
    }
}
