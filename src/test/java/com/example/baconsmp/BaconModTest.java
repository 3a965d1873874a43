/*
 * Drives a MinecraftServer built on a temporary directory through one scripted scenario per CSV
 * row and checks the text it printed. Each row splits on "~" into a display name, a ";"-separated
 * script and "|"-separated expected pieces, so names and pieces may contain commas. Restarting
 * within a row reuses the same directory, so what one server saved is read by the next, as the
 * restart row checks through A's kept balance, home and kill count.
 */
package com.example.baconsmp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class BaconModTest {
    /**
     * JUnit gives each invocation, and so each row, a fresh directory, so rows never see each
     * other's worlds.
     */
    @TempDir Path dir;

    // Runs a job's lines ("restart": a new server on its world, "wait": 1 s), then finds each piece in order; "!" marks
    // one not to follow.
    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '~', textBlock = """
        start, first join ~ join A;join B;B /pay A 10;quit B;join B;B /balance ~ [A] §aWelcome §eB|lost|!Welcome|$990.00
        playtime ~ join A;wait;quit A;join A;tick 20;sidebar ~ Playtime:§b 1s
        sidebar ~ join A;tick 19;sidebar;tick;sidebar ~ no sidebar yet|26 §r §fBacon:   §610
        cinderblade ~ join A;join B;give A baconsmp:magma_cinderblade;attack A B;kill B A ~ B is set on fire for 10.0 s|A gets fire|!banned
        polearm ~ join A;join B;give A baconsmp:thunder_strike_polearm;attack A B;A x;attack A B falling ~ polearm\\n[A] <A> x|Lightning spawned at 0 64 0
        kills ~ join A;join B;kill A;give A baconsmp:bacon;A /ah sell bacon 9;B /ah buy 1;kill B B;kill B A;join B;tick 20;sidebar ~ B banned: You ran out of Bacon! Killed by A|B is banned|Bacon:   §620|Kills:   §c1|Deaths:  §71
        gale arrows ~ join A;join B;give A baconsmp:gale_arrow 2;shoot A B;setblock 2 65 0 stone;setblock 2 63 1 water;setblock 4 64 0 bedrock;shoot A;tick 5;setblock 5 64 0 stone;tick ~ levitation|stone broken at 2 65 0|!broken
        Bacon item ~ join A;give A baconsmp:bacon 5;use A sneak;give A baconsmp:bacon 2;use A;A /balance ~ Deposited §e5|absorption|strength|Bacon: §e15
        spawner ~ join A;setblock 1 2 3 spawner;setblock 1 2 4 stone;break A 1 2 3;break A 1 2 4 ~ 1 spawner dropped at 1 2 3|!dropped
        restart ~ join A;join B;kill B A;A /sethome h;A /pay B 1;restart;join A;A /balance;A /home h;tick 20;sidebar ~ !Welcome|$999.00 §6Bacon: §e11|to 0.5 64.0 0.5|Kills:   §c1
        money ~ join A;join B;A /pay B 2.5;B /balance;A /pay A 1;A /pay B 0;A /pay B 998 ~ $1002.50|yourself|least|Insufficient
        homes ~ join A;tp A 5 70 -3;A /sethome a;tp A 0 0 0;A /home a;A /home b ~ A teleported to 5.5 70.0 -2.5|No such home
        teams ~ join A;join B;A /team create r;A /team invite B;B /team accept;tp A 7 64 7;A /team sethome;A /team setwarp w;B /team home;B /team warp w;B /team leave;A /team leave;A /team warp w ~ joined|to 7.5|to 7.5|[A] §eB §cleft|[A] §cNo such warp
        team chat ~ join A;join B;join C;A /team create r;A /team invite B;B /team accept;B /team chat;B hi;B /team chat;B yo ~ [A] §8[§bTeam§8] §7B: §fhi|![C] §8|[C] <B> yo
        auction ~ join A;join B;give A baconsmp:magma_cinderblade;A /ah sell money 12.5;give A baconsmp:gale_arrow 4;A /ah sell bacon 3;B /ah list;B /ah buy 2;B /ah buy 1;A /balance;B /balance ~ 1. §f1x magma_cinderblade §7for §a$12.50 §7by §eA|B receives 4|$1012.50 §6Bacon: §e13|$987.50 §6Bacon: §e7
        """)
    void job(String job, String lines, String pieces) throws Exception {
        MinecraftServer server = new MinecraftServer(dir);
        for (String line : lines.split(";")) {
            // Sleeps in real time, which the playtime row needs to reach "Playtime:§b 1s".
            if (line.equals("wait")) Thread.sleep(1000);
            else if (!line.equals("restart")) server.line(line);
            else { server.stop(); server = new MinecraftServer(dir); }
        }
        String out = String.join("\n", server.out);
        int at = 0;
        // The text block leaves each doubled backslash before n as a literal backslash and n,
        // which this replace makes a newline, so the polearm piece needs "[A] <A> x" to start the
        // line right after "polearm".
        for (String p : pieces.replace("\\n", "\n").split("\\|")) {
            int i = out.indexOf(p.replaceFirst("^!", ""), at);
            // A "!" piece passes when its text is absent and any other piece when it is present;
            // the failure message carries the whole output.
            assertEquals(p.startsWith("!"), i < 0, p + " in:\n" + out);
            // A piece not found leaves the start unchanged, so a "!" piece forbids its text in all
            // output after the last match, not just up to the next piece: in the first row no
            // "Welcome" may follow "lost".
            at = i < 0 ? at : i + p.length();
        }
    }
}
