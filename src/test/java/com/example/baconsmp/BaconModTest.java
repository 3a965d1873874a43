package com.example.baconsmp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class BaconModTest {
    @TempDir Path dir;
    MinecraftServer server;

    // Runs ";"-separated lines on a server started as main starts it. Each "|"-separated piece must be printed, in order; one starting with "!" not after the one before.
    void expect(String lines, String pieces) throws Exception {
        if (server == null) server = new MinecraftServer(dir);
        server.out.clear();
        for (String line : lines.split(";")) server.line(line);
        String out = String.join("\n", server.out);
        int at = 0;
        for (String p : pieces.replace("\\n", "\n").split("\\|")) {
            int i = out.indexOf(p.replaceFirst("^!", ""), at);
            assertEquals(p.startsWith("!"), i < 0, p + " in:\n" + out);
            at = i < 0 ? at : i + p.length();
        }
    }

    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '~', textBlock = """
        first join only gives money and welcome ~ join Al;join Bo;Bo /pay Al 10;quit Bo;join Bo;Bo /balance ~ [Al] §aWelcome §eBo|lost|!Welcome|$990.00
        sidebar every 20 ticks ~ join Al;tick 19;sidebar;tick;sidebar ~ Cannot|BACOON SMP\\n29 §8§m──────────────\\n28 §e§lAl\\n27 §r §fBalance: §a$1000.00\\n26 §r §fBacon:   §610
        cinderblade burns, its killer resists fire ~ join Al;join Bo;give Al baconsmp:magma_cinderblade;attack Al Bo;kill Bo Al ~ Bo is set on fire for 10.0 s|Al gets fire_resistance 0 for 200
        polearm strikes falling hits only ~ join Al;join Bo;give Al baconsmp:thunder_strike_polearm;attack Al Bo;tick;attack Al Bo falling ~ receives|!Lightning spawned at 0 64 0\\nLightning
        kills move Bacon; a victim out of it is banned ~ join Al;join Bo;kill Al;kill Bo Al;kill Bo Al;kill Bo Al;kill Bo Al;kill Bo Al;kill Bo Al;kill Bo Al;kill Bo Al;kill Bo Al;kill Bo Al;join Bo;tick 20;sidebar ~ !Al banned|Bo banned: You ran out of Bacon! Killed by Al.|Bo lost connection: §4§lBANNED|Bo is banned|Bacon:   §620|Kills:   §c10|Deaths:  §71
        gale arrows levitate and break blocks until they land ~ join Al;join Bo;give Al baconsmp:gale_arrow 2;shoot Al Bo;setblock 2 65 0 stone;setblock 2 63 1 water;setblock 4 64 0 bedrock;shoot Al;tick 5;setblock 5 64 0 stone;tick ~ Bo gets levitation 0 for 30|stone broken at 2 65 0|!broken
        Bacon is banked by sneak-use or eaten ~ join Al;give Al baconsmp:bacon 5;use Al sneak;give Al baconsmp:bacon 2;use Al;Al /balance ~ Deposited §e5|absorption 7 for 4800|regeneration 3 for 1200|fire_resistance 0 for 12000|resistance 1 for 12000|strength 1 for 1200|Bacon: §e15
        a broken spawner drops a spawner ~ join Al;setblock 1 2 3 spawner;setblock 1 2 4 stone;break Al 1 2 3;break Al 1 2 4 ~ 1 spawner dropped at 1 2 3|!dropped
        money ~ join Al;join Bo;Al /pay Bo 2.5;Bo /balance;Al /pay Al 1;Al /pay Bo 0;Al /pay Bo 998 ~ paid you §e$2.50|$1002.50|yourself|at least 0.01|Insufficient
        homes ~ join Al;tp Al 5 70 -3;Al /sethome a;tp Al 0 0 0;Al /home a;Al /home b ~ Al teleported to 5.5 70.0 -2.5|No such home
        teams ~ join Al;join Bo;Al /team create red;Al /team invite Bo;Bo /team accept;tp Al 7 64 7;Al /team sethome;Al /team setwarp w;Bo /team home;Bo /team warp w;Bo /team leave;Bo /team home;Bo /team accept;Al /team leave;Al /team warp w ~ [Bo] §eAl §ainvites you|[Al] §eBo §ajoined|Bo teleported to 7.5|Bo teleported to 7.5|[Al] §eBo §cleft|No such team home|no pending invite|[Al] §cNo such warp
        team chat reaches the team only ~ join Al;join Bo;join Cy;Al /team create red;Al /team invite Bo;Bo /team accept;Bo /team chat;Bo hi;Bo /team chat;Bo yo ~ [Al] §8[§bTeam§8] §7Bo: §fhi|!§fhi|[Cy] <Bo> yo
        auction house ~ join Al;join Bo;give Al baconsmp:magma_cinderblade;Al /ah sell money 12.5;give Al baconsmp:gale_arrow 4;Al /ah sell bacon 3;Bo /ah list;Bo /ah buy 2;Bo /ah buy 1;Al /balance;Bo /balance;Bo /ah buy 1;Al /ah sell bacon 1 ~ 1. §f1x magma_cinderblade §7for §a$12.50 §7by §eAl|2. §f4x gale_arrow §7for §63 Bacon|Bo receives 4 gale_arrow|[Al] §eBo §abought|Bo receives 1 magma|$1012.50 §6Bacon: §e13|$987.50 §6Bacon: §e7|No such listing|Hold the item
        """)
    void job(String job, String lines, String pieces) throws Exception {
        expect(lines, pieces);
    }

    @Test void leavingAddsPlaytime() throws Exception {
        expect("join Al", "");
        Thread.sleep(1000);
        expect("quit Al;join Al;tick 20;sidebar", "Playtime:§b 1s");
    }

    @Test void stateSurvivesARestart() throws Exception {
        expect("join Al;join Bo;kill Bo Al;Al /sethome base;Al /pay Bo 1", "");
        server.stop();
        server = new MinecraftServer(dir);
        expect("join Al;Al /balance;Al /home base;tick 20;sidebar", "!Welcome|$999.00 §6Bacon: §e11|teleported to 0.5 64.0 0.5|Kills:   §c1");
    }
}
