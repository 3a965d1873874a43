/*
 * Holds the mod's per-server persisted data: Bacon and money balances, first-join markers,
 * playtime, kills, deaths and named homes. It is one saved-data object fetched through
 * getServerState, and CODEC defines how it is encoded and decoded. Every setter and adder calls
 * method_80 after changing a map, which marks the data dirty. CODEC encodes none of teams,
 * auctionHouse, pendingTeamInvites or joinTimes, so they start empty on every load.
 */
package com.example.baconsmp;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.LongStream;

import net.minecraft.class_10741;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4284;
import net.minecraft.server.MinecraftServer;

public class BaconState extends class_18 {

    public final Map<UUID, Integer> baconBalances = new HashMap<>();
    public final Map<UUID, Double> moneyBalances = new HashMap<>();
    public final Map<String, Team> teams = new HashMap<>();
    public final List<AuctionItem> auctionHouse = new ArrayList<>();
    public final Map<UUID, UUID> pendingTeamInvites = new HashMap<>();
    /**
     * CODEC stores this as a list and rebuilds the set on load, so duplicate entries collapse.
     */
    public final Set<UUID> joinedBefore = new HashSet<>();

    // Persisted player stats
    public final Map<UUID, Long> playtime = new HashMap<>();
    public final Map<UUID, Integer> playerKills = new HashMap<>();
    public final Map<UUID, Integer> playerDeaths = new HashMap<>();
    
    // Persisted homes
    public final Map<UUID, Map<String, long[]>> homes = new HashMap<>();

    /**
     * CODEC leaves this out, so join times are lost on reload. The transient keyword plays no part
     * in codec encoding.
     */
    public final transient Map<UUID, Long> joinTimes = new HashMap<>();

    /**
     * UUIDs are stored in their string form; a malformed string makes UUID.fromString throw while
     * decoding.
     */
    private static final Codec<UUID> UUID_CODEC = Codec.STRING.xmap(UUID::fromString, UUID::toString);
    /**
     * A home is a stream of longs turned into a long[] and back. The length is not checked here,
     * while getHome reads indices 0 to 2.
     */
    private static final Codec<long[]> POS_CODEC = Codec.LONG_STREAM.xmap(LongStream::toArray, Arrays::stream);
    private static final Codec<Map<String, long[]>> HOME_MAP_CODEC = Codec.unboundedMap(Codec.STRING, POS_CODEC);
    private static final Codec<Map<UUID, Map<String, long[]>>> HOMES_CODEC = Codec.unboundedMap(UUID_CODEC, HOME_MAP_CODEC);

    /**
     * Every field is optional with an empty default, so saved data missing a key such as "homes"
     * still decodes. The getters hand the live maps to the encoder.
     */
    public static final Codec<BaconState> CODEC = RecordCodecBuilder.create(i -> i.group(
        Codec.unboundedMap(UUID_CODEC, Codec.INT).optionalFieldOf("bacon", Map.of()).forGetter(s -> s.baconBalances),
        Codec.unboundedMap(UUID_CODEC, Codec.DOUBLE).optionalFieldOf("money", Map.of()).forGetter(s -> s.moneyBalances),
        UUID_CODEC.listOf().optionalFieldOf("joinedBefore", List.of()).forGetter(s -> new ArrayList<>(s.joinedBefore)),
        Codec.unboundedMap(UUID_CODEC, Codec.LONG).optionalFieldOf("playtime", Map.of()).forGetter(s -> s.playtime),
        Codec.unboundedMap(UUID_CODEC, Codec.INT).optionalFieldOf("kills", Map.of()).forGetter(s -> s.playerKills),
        Codec.unboundedMap(UUID_CODEC, Codec.INT).optionalFieldOf("deaths", Map.of()).forGetter(s -> s.playerDeaths),
        HOMES_CODEC.optionalFieldOf("homes", Map.of()).forGetter(s -> s.homes)
    ).apply(i, (bacon, money, joined, playtime, kills, deaths, homes) -> {
        // The decoded maps are copied into a new instance because its fields are final and cannot
        // be reassigned.
        BaconState s = new BaconState();
        s.baconBalances.putAll(bacon);
        s.moneyBalances.putAll(money);
        s.joinedBefore.addAll(joined);
        s.playtime.putAll(playtime);
        s.playerKills.putAll(kills);
        s.playerDeaths.putAll(deaths);
        s.homes.putAll(homes);
        return s;
    }));

    /**
     * Supplies the saved-data name, the no-argument constructor used when no data exists yet, and
     * CODEC for loading and saving.
     */
    public static final class_10741<BaconState> TYPE = new class_10741<>(
        "bacon_smp_data",
        BaconState::new,
        CODEC,
        class_4284.field_45077
    );

    public static BaconState getServerState(MinecraftServer server) {
        // Always fetched from the state manager of the world method_30002 returns, so every caller
        // on a server shares one instance.
        return server.method_30002().method_17983().method_17924(TYPE);
    }

    public int getBacon(UUID uuid) {
        // A player with no entry gets 10 and the state is marked dirty, so even a read creates a
        // saved entry. getMoney instead returns 0.0 without storing anything.
        if (!baconBalances.containsKey(uuid)) { baconBalances.put(uuid, 10); method_80(); }
        return baconBalances.get(uuid);
    }
    public void setBacon(UUID uuid, int amount) { baconBalances.put(uuid, amount); method_80(); }

    public double getMoney(UUID uuid) { return moneyBalances.getOrDefault(uuid, 0.0); }
    public void setMoney(UUID uuid, double amount) { moneyBalances.put(uuid, amount); method_80(); }

    public int getKills(UUID uuid) { return playerKills.getOrDefault(uuid, 0); }
    public void addKill(UUID uuid) { playerKills.put(uuid, getKills(uuid) + 1); method_80(); }
    public int getDeaths(UUID uuid) { return playerDeaths.getOrDefault(uuid, 0); }
    public void addDeath(UUID uuid) { playerDeaths.put(uuid, getDeaths(uuid) + 1); method_80(); }
    public long getPlaytime(UUID uuid) { return playtime.getOrDefault(uuid, 0L); }
    public void addPlaytime(UUID uuid, long ticks) { playtime.put(uuid, getPlaytime(uuid) + ticks); method_80(); }

    public void setHome(UUID uuid, String name, class_2338 pos) {
        // Coordinates are widened to long, and a home name already in use is overwritten.
        homes.computeIfAbsent(uuid, k -> new HashMap<>()).put(name, new long[]{pos.method_10263(), pos.method_10264(), pos.method_10260()});
        method_80();
    }
    public class_2338 getHome(UUID uuid, String name) {
        Map<String, long[]> playerHomes = homes.get(uuid);
        if (playerHomes == null) return null;
        long[] arr = playerHomes.get(name);
        if (arr == null) return null;
        // Narrowed back to int; values written by setHome fit, since they came from int
        // coordinates.
        return new class_2338((int)arr[0], (int)arr[1], (int)arr[2]);
    }

    public Team getPlayerTeam(UUID player) {
        // A linear scan that returns the first team containing the player, or null if none does.
        for (Team team : teams.values()) if (team.members.contains(player)) return team;
        return null;
    }

    public static class Team {
        public String name; public UUID owner;
        public Set<UUID> members = new HashSet<>();
        public class_2338 home = null;
        public Map<String, class_2338> warps = new HashMap<>();
        /**
         * The owner is added as a member here, so getPlayerTeam also finds the owner's own team.
         */
        public Team(String name, UUID owner) { this.name = name; this.owner = owner; members.add(owner); }
        public void broadcast(MinecraftServer server, String message) {
            for (UUID member : members) {
                class_3222 player = server.method_3760().method_14602(member);
                // A member who is not online looks up as null and is skipped.
                if (player != null) player.method_7353(class_2561.method_43470(message), false);
            }
        }
    }

    public static class AuctionItem {
        public UUID seller; public String sellerName;
        public class_1799 stack; public double price; public boolean isBacon;
        public AuctionItem(UUID seller, String sellerName, class_1799 stack, double price, boolean isBacon) {
            this.seller = seller; this.sellerName = sellerName; this.stack = stack; this.price = price; this.isBacon = isBacon;
        }
    }
}
