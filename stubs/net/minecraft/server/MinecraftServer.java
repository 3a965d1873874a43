// Stand-in for the game's dedicated server, PlayerManager and Fabric Loader: runs the README's lines.
package net.minecraft.server;

import static com.mojang.brigadier.arguments.StringArgumentType.*;
import static net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.*;
import static net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.*;
import static net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.*;
import static net.minecraft.class_2170.*;

import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.*;

public class MinecraftServer {
  /**
   * Static, so mod entrypoints run once per JVM even when a later server is built.
   */
  static boolean modsLoaded;
  public List<String> out = new ArrayList<>();
  final class_1937 world = new class_1937(this);
  final class_3324 players = new class_3324();
  final class_2995 scoreboard = new class_2995();
  final class_2170 commands = new class_2170();
  Set<String> banned = new HashSet<>();
  int ticks;

  public MinecraftServer(Path dir) throws Exception {
    world.states = new class_1937.class_26(dir.resolve("data"));
    for (var url : modsLoaded ? List.<java.net.URL>of() : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json")))
      for (var main : JsonParser.parseString(new String(url.openStream().readAllBytes(), "UTF-8")).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main"))
        ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
    modsLoaded = true;
    commands.method_9235().register(method_9247("ban").then(method_9244("player", word()).then(method_9244("reason", greedyString()).executes(c -> {
      // Only blocks later joins; the game's ban also disconnects an online player.
      banned.add(getString(c, "player"));
      print(getString(c, "player") + " banned: " + getString(c, "reason"));
      return 1;
    }))));
    CommandRegistrationCallback.EVENT.forEach(l -> l.register(commands.method_9235(), null, class_5364.field_25421));
    ServerLifecycleEvents.SERVER_STARTED.forEach(l -> l.onServerStarted(this));
  }

  public boolean method_3724() { return false; }
  public class_3324 method_3760() { return players; }
  /**
   * Ticks advance only on tick lines, not on a clock.
   */
  public int method_3780() { return ticks; }
  public class_2995 method_3845() { return scoreboard; }
  public class_2170 method_3734() { return commands; }
  /**
   * A source with no player, so its method_9207 gives null and its method_9213 throws a
   * NullPointerException.
   */
  public class_2168 method_3739() { return new class_2168(this, null); }
  public class_1937 method_30002() { return world; }
  public List<class_1937> method_3738() { return List.of(world); }
  public void print(String line) { out.add(line); System.out.println(line); }
  class_3222 p(String name) { return Objects.requireNonNull(players.method_14566(name), name + " is not online"); }
  static class_2338 pos(String[] a, int i) { return new class_2338(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])); }

  public boolean line(String line) {
    try {
      return run(line.trim().split(" +"), line.trim());
    } catch (RuntimeException e) {
      print("Cannot do that: " + e.getMessage());
      return true;
    }
  }

  boolean run(String[] a, String line) {
    switch (a[0]) {
      case "" -> { }
      case "stop" -> { return false; }
      case "join" -> {
        if (banned.contains(a[1])) throw new IllegalStateException(a[1] + " is banned");
        class_3222 p = new class_3222(world, a[1]);
        players.players.add(p);
        JOIN.forEach(l -> l.onPlayReady(p.field_13987, null, this));
      }
      case "quit" -> disconnect(p(a[1]), "Disconnected");
      case "tick" -> {
        for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) {
          ticks++;
          // Arrows fly one block along +x, until they enter a block.
          for (class_1297 e : world.entities.values()) if (!e.onGround) { e.x++; e.onGround = !world.method_8320(e.method_24515()).method_26215(); }
          END_WORLD_TICK.forEach(l -> l.onEndTick(world));
          END_SERVER_TICK.forEach(l -> l.onEndTick(this));
        }
      }
      case "sidebar" -> {
        print(Objects.requireNonNull(scoreboard.sidebar, "no sidebar yet").title().getString());
        scoreboard.sidebar.scores().forEach((row, score) -> print(score + " " + row));
      }
      case "give" -> p(a[1]).method_7270(new class_1799(Objects.requireNonNull(class_7923.field_41178.entries.get(a[2]), a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1));
      case "use" -> {
        // Eating, once started, is finished at once.
        class_3222 p = p(a[1]);
        class_1799 stack = p.method_6047();
        if (stack.method_7960()) break;
        p.sneaking = a.length > 2; stack.method_7909().method_7836(world, p, class_1268.field_5808);
        if (p.activeHand != null) p.inventory.main[0] = stack.method_7909().method_7861(stack, world, p);
        p.activeHand = null; p.sneaking = false;
      }
      case "attack" -> {
        class_3222 p = p(a[1]), target = p(a[2]);
        p.onGround = a.length < 4; p.field_6017 = p.onGround ? 0 : 3;
        AttackEntityCallback.EVENT.forEach(l -> l.interact(p, world, class_1268.field_5808, target, null));
        p.onGround = true;
      }
      case "kill" -> {
        class_3222 victim = p(a[1]), killer = a.length > 2 ? p(a[2]) : null;
        AFTER_DEATH.forEach(l -> l.afterDeath(victim, new class_1309.class_1282(killer, killer)));
      }
      case "shoot" -> {
        class_3222 p = p(a[1]), target = a.length > 2 ? p(a[2]) : null;
        class_1799 stack = Arrays.stream(p.inventory.main).filter(s -> s.method_7909() instanceof class_1744 && !s.method_7960()).findFirst().orElseThrow();
        class_1665 arrow = ((class_1744) stack.method_7909()).method_7702(world, stack, p, stack);
        stack.method_7934(1);
        if (target == null) world.method_8649(arrow);
        else ALLOW_DAMAGE.forEach(l -> l.allowDamage(target, new class_1309.class_1282(arrow, p), 2));
      }
      case "setblock" -> world.blocks.put(pos(a, 1), class_2246.ALL.stream().filter(b -> b.name().equals(a[4])).findAny().orElseThrow().method_9564());
      case "break" -> {
        class_3222 p = p(a[1]);
        class_2338 pos = pos(a, 2);
        class_2680 state = world.method_8320(pos);
        if (world.method_8651(pos, true, p)) PlayerBlockBreakEvents.AFTER.forEach(l -> l.afterBlockBreak(world, p, pos, state, null));
      }
      case "tp" -> p(a[1]).method_20620(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
      default -> {
        // A command, or chat that everyone gets if every listener allows it.
        class_3222 p = p(a[0]);
        String text = line.substring(a[0].length()).trim();
        class_2168 source = new class_2168(this, p);
        try {
          if (text.startsWith("/")) commands.method_9235().execute(text.substring(1), source);
          else if (ServerMessageEvents.ALLOW_CHAT_MESSAGE.stream().allMatch(l -> l.allowChatMessage(new class_2561.class_7471(class_2561.method_43470(text)), p, null)))
            players.players.forEach(to -> to.method_7353(class_2561.method_43470("<" + a[0] + "> " + text), false));
        } catch (CommandSyntaxException e) { source.method_9213(class_2561.method_43470(e.getMessage())); }
      }
    }
    return true;
  }

  public void disconnect(class_3222 player, String reason) {
    print(player.name + " lost connection: " + reason.replace('\n', ' '));
    DISCONNECT.forEach(l -> l.onPlayDisconnect(player.field_13987, this));
    players.players.remove(player);
  }

  public void stop() throws IOException {
    new ArrayList<>(players.players).forEach(p -> disconnect(p, "Server closed"));
    // Saves persistent states only; world blocks, entities and players are not written.
    world.states.save();
  }

  public static void main(String[] args) throws Exception {
    MinecraftServer server = new MinecraftServer(Path.of("world"));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
    for (String line; (line = in.readLine()) != null && server.line(line); ) { }
    server.stop();
  }

  public static class class_3324 {
    public List<class_3222> players = new ArrayList<>();
    public List<class_3222> method_14571() { return players; }
    public class_3222 method_14602(UUID id) { return players.stream().filter(p -> p.uuid.equals(id)).findAny().orElse(null); }
    /**
     * Matches names case-sensitively; the game's PlayerManager ignores case.
     */
    public class_3222 method_14566(String name) { return players.stream().filter(p -> p.name.equals(name)).findAny().orElse(null); }
  }
}
