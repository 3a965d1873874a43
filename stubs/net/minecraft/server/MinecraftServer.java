// Stand-in for the game's dedicated server and Fabric Loader: loads the mods from fabric.mod.json, then runs typed lines.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
    private static boolean modsLoaded;
    public final List<String> out = new ArrayList<>();
    private final class_3218 world;
    private final class_3324 playerManager = new class_3324();
    private final class_2995 scoreboard = new class_2995();
    private final class_2170 commandManager = new class_2170();
    private final Set<String> banned = new HashSet<>();
    private int ticks;

    public MinecraftServer(Path dir) {
        world = new class_3218(this, new class_26(dir.resolve("data")));
        if (!modsLoaded) { modsLoaded = true; loadMods(); }
        commandManager.method_9235().register(class_2170.method_9247("ban").then(class_2170.method_9244("player", StringArgumentType.word())
            .then(class_2170.method_9244("reason", StringArgumentType.greedyString()).executes(c -> {
                banned.add(StringArgumentType.getString(c, "player"));
                print(StringArgumentType.getString(c, "player") + " banned: " + StringArgumentType.getString(c, "reason"));
                return 1;
            }))));
        CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(commandManager.method_9235(), null, class_2170.class_5364.field_25421));
        ServerLifecycleEvents.SERVER_STARTED.listeners.forEach(l -> l.onServerStarted(this));
        print("Server started");
    }

    private static void loadMods() {
        try {
            for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main"))
                        ((ModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Cannot load mods", e); }
    }

    public boolean method_3724() { return false; }
    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }
    public class_2995 method_3845() { return scoreboard; }
    public class_2170 method_3734() { return commandManager; }
    public class_2168 method_3739() { return new class_2168(this, null); }
    public class_3218 method_30002() { return world; }

    public void print(String line) { out.add(line); System.out.println(line); }

    private class_3222 player(String name) {
        class_3222 player = playerManager.method_14566(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private class_2338 pos(String[] a, int i) { return new class_2338(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])); }

    /** Runs one typed line; false at "stop". */
    public boolean line(String line) {
        String[] a = line.trim().split(" +");
        try {
            switch (a[0]) {
                case "", "#" -> { }
                case "stop" -> { return false; }
                case "join" -> {
                    if (banned.contains(a[1])) { print(a[1] + " is banned from this server"); break; }
                    class_3222 player = new class_3222(world, a[1]);
                    playerManager.players.add(player);
                    print(a[1] + " joined the game");
                    ServerPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(player.field_13987, null, this));
                }
                case "quit" -> disconnect(player(a[1]), "Disconnected");
                case "tick" -> {
                    for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) {
                        ticks++;
                        for (class_1297 e : world.entities.values()) {
                            if (!(e instanceof class_1665) || e.onGround) continue;
                            e.x += 1;
                            e.onGround = !world.method_8320(e.method_24515()).method_26215();
                        }
                        ServerTickEvents.END_WORLD_TICK.listeners.forEach(l -> l.onEndTick(world));
                        ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this));
                    }
                }
                case "sidebar" -> {
                    class_266 objective = scoreboard.sidebar;
                    if (objective == null) { print("No sidebar"); break; }
                    print(objective.title().getString());
                    objective.scores().entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                        .forEach(e -> print(e.getValue() + " " + e.getKey()));
                }
                case "give" -> {
                    class_1792 item = class_7923.field_41178.entries.get(a[2]);
                    if (item == null) throw new IllegalArgumentException("Unknown item " + a[2]);
                    player(a[1]).method_7270(new class_1799(item, Math.min(a.length > 3 ? Integer.parseInt(a[3]) : 1, item.maxCount)));
                }
                case "use" -> {
                    class_3222 player = player(a[1]);
                    class_1799 stack = player.method_6047();
                    if (stack.method_7960()) throw new IllegalArgumentException(a[1] + " holds nothing");
                    player.sneaking = a.length > 2 && a[2].equals("sneak");
                    stack.method_7909().method_7836(world, player, class_1268.field_5808);
                    if (player.activeHand != null) player.inventory.main[0] = stack.method_7909().method_7861(stack, world, player);
                    player.activeHand = null;
                    player.sneaking = false;
                }
                case "attack" -> {
                    class_3222 player = player(a[1]), target = player(a[2]);
                    if (a.length > 3 && a[3].equals("falling")) { player.onGround = false; player.field_6017 = 3; }
                    AttackEntityCallback.EVENT.listeners.forEach(l -> l.interact(player, world, class_1268.field_5808, target, new class_3966(target)));
                    player.onGround = true;
                    player.field_6017 = 0;
                }
                case "kill" -> {
                    class_3222 victim = player(a[1]), killer = a.length > 2 ? player(a[2]) : null;
                    print(killer == null ? a[1] + " died" : a[1] + " was slain by " + a[2]);
                    ServerLivingEntityEvents.AFTER_DEATH.listeners.forEach(l -> l.afterDeath(victim, new class_1282(killer, killer)));
                }
                case "shoot" -> {
                    class_3222 player = player(a[1]);
                    class_1799 stack = Stream.of(player.inventory.main).filter(s -> !s.method_7960() && s.method_7909() instanceof class_1744).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException(a[1] + " has no arrows"));
                    class_1665 arrow = ((class_1744) stack.method_7909()).method_7702(world, stack, player, stack);
                    stack.method_7934(1);
                    if (a.length < 3) { world.method_8649(arrow); break; }
                    class_3222 target = player(a[2]);
                    print(a[2] + " is hit by an arrow");
                    ServerLivingEntityEvents.ALLOW_DAMAGE.listeners.forEach(l -> l.allowDamage(target, new class_1282(arrow, player), 2));
                }
                case "setblock" -> {
                    class_2248 block = Stream.of(class_2246.field_10124, class_2246.field_10340, class_2246.field_10382, class_2246.field_9987, class_2246.field_10260)
                        .filter(b -> b.name().equals(a[4])).findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown block " + a[4]));
                    if (block == class_2246.field_10124) world.blocks.remove(pos(a, 1)); else world.blocks.put(pos(a, 1), block.method_9564());
                }
                case "break" -> {
                    class_3222 player = player(a[1]);
                    class_2338 pos = pos(a, 2);
                    class_2680 state = world.method_8320(pos);
                    if (!world.method_8651(pos, true, player)) throw new IllegalArgumentException("no block at " + pos);
                    PlayerBlockBreakEvents.AFTER.listeners.forEach(l -> l.afterBlockBreak(world, player, pos, state, null));
                }
                case "tp" -> player(a[1]).method_20620(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                default -> {
                    class_3222 player = player(a[0]);
                    String text = line.trim().substring(a[0].length()).trim();
                    if (text.startsWith("/")) {
                        class_2168 source = new class_2168(this, player);
                        try { commandManager.method_9235().execute(text.substring(1), source); }
                        catch (CommandSyntaxException e) { source.method_9213(class_2561.method_43470(e.getMessage())); }
                    } else if (ServerMessageEvents.ALLOW_CHAT_MESSAGE.listeners.stream()
                            .allMatch(l -> l.allowChatMessage(new class_7471(class_2561.method_43470(text)), player, new class_2556.class_7602()))) {
                        for (class_3222 p : List.copyOf(playerManager.players)) p.method_7353(class_2561.method_43470("<" + a[0] + "> " + text), false);
                    }
                }
            }
        } catch (RuntimeException e) {
            print("Cannot do that: " + e.getMessage());
        }
        return true;
    }

    public void disconnect(class_3222 player, String reason) {
        if (!playerManager.players.contains(player)) return;
        print(player.name + " lost connection: " + reason.replace('\n', ' '));
        ServerPlayConnectionEvents.DISCONNECT.listeners.forEach(l -> l.onPlayDisconnect(player.field_13987, this));
        playerManager.players.remove(player);
    }

    public void stop() {
        for (class_3222 player : List.copyOf(playerManager.players)) disconnect(player, "Server closed");
        world.method_17983().save();
        print("Server stopped");
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && server.line(line); ) { }
        server.stop();
    }
}
