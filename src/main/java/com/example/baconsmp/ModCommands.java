package com.example.baconsmp;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Player commands over BaconState. Errors go back through sendError and change nothing.
 */
public class ModCommands {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(class_2170.method_9247("balance").executes(ctx -> {
            UUID uuid = ctx.getSource().method_9207().method_5667();
            BaconState state = state(ctx);
            return reply(ctx, "§aBalance: §e$" + String.format("%.2f", state.getMoney(uuid)) + " §7| §6Bacon: §e" + state.getBacon(uuid));
        }));

        dispatcher.register(class_2170.method_9247("pay").then(class_2170.method_9244("player", class_2186.method_9305())
            .then(class_2170.method_9244("amount", DoubleArgumentType.doubleArg(0.01)).executes(ctx -> {
                class_3222 player = ctx.getSource().method_9207();
                class_3222 target = class_2186.method_9315(ctx, "player");
                double amount = DoubleArgumentType.getDouble(ctx, "amount");
                BaconState state = state(ctx);
                if (target == player) return fail(ctx, "You cannot pay yourself!");
                if (state.getMoney(player.method_5667()) < amount) return fail(ctx, "Insufficient funds!");
                state.setMoney(player.method_5667(), state.getMoney(player.method_5667()) - amount);
                state.setMoney(target.method_5667(), state.getMoney(target.method_5667()) + amount);
                target.method_7353(class_2561.method_43470("§aReceived §e$" + String.format("%.2f", amount) + " §afrom §e" + player.method_5477().getString()), false);
                return reply(ctx, "§aPaid §e$" + String.format("%.2f", amount) + " §ato §e" + target.method_5477().getString());
            }))));

        dispatcher.register(class_2170.method_9247("sethome").then(class_2170.method_9244("name", StringArgumentType.word()).executes(ctx -> {
            class_3222 player = ctx.getSource().method_9207();
            String name = StringArgumentType.getString(ctx, "name");
            state(ctx).setHome(player.method_5667(), name, player.method_24515());
            return reply(ctx, "§aHome §e" + name + " §aset!");
        })));

        dispatcher.register(class_2170.method_9247("home").then(class_2170.method_9244("name", StringArgumentType.word()).executes(ctx -> {
            class_3222 player = ctx.getSource().method_9207();
            String name = StringArgumentType.getString(ctx, "name");
            class_2338 home = state(ctx).getHome(player.method_5667(), name);
            if (home == null) return fail(ctx, "Home " + name + " not found!");
            teleport(player, home);
            return reply(ctx, "§aTeleported to home §e" + name);
        })));

        dispatcher.register(class_2170.method_9247("team")
            .then(class_2170.method_9247("create").then(class_2170.method_9244("name", StringArgumentType.word()).executes(ctx -> {
                UUID uuid = ctx.getSource().method_9207().method_5667();
                String name = StringArgumentType.getString(ctx, "name");
                BaconState state = state(ctx);
                if (state.getPlayerTeam(uuid) != null) return fail(ctx, "You are already in a team!");
                if (state.teams.containsKey(name)) return fail(ctx, "Team " + name + " already exists!");
                state.teams.put(name, new BaconState.Team(name, uuid));
                return reply(ctx, "§aTeam §e" + name + " §acreated!");
            })))
            .then(class_2170.method_9247("invite").then(class_2170.method_9244("player", class_2186.method_9305()).executes(ctx -> {
                class_3222 player = ctx.getSource().method_9207();
                class_3222 target = class_2186.method_9315(ctx, "player");
                BaconState.Team team = team(ctx);
                if (team == null) return 0;
                if (state(ctx).getPlayerTeam(target.method_5667()) != null) return fail(ctx, target.method_5477().getString() + " is already in a team!");
                state(ctx).pendingTeamInvites.put(target.method_5667(), player.method_5667());
                target.method_7353(class_2561.method_43470("§e" + player.method_5477().getString() + " §ainvited you to team §e" + team.name + "§a. Type §e/team accept§a to join."), false);
                return reply(ctx, "§aInvited §e" + target.method_5477().getString() + " §ato the team.");
            })))
            .then(class_2170.method_9247("accept").executes(ctx -> {
                class_3222 player = ctx.getSource().method_9207();
                BaconState state = state(ctx);
                UUID inviter = state.pendingTeamInvites.get(player.method_5667());
                BaconState.Team team = inviter == null ? null : state.getPlayerTeam(inviter);
                if (team == null) return fail(ctx, "You have no pending team invite!");
                state.pendingTeamInvites.remove(player.method_5667());
                team.members.add(player.method_5667());
                team.broadcast(ctx.getSource().method_9211(), "§e" + player.method_5477().getString() + " §ajoined team §e" + team.name + "§a!");
                return 1;
            }))
            .then(class_2170.method_9247("leave").executes(ctx -> {
                class_3222 player = ctx.getSource().method_9207();
                BaconState.Team team = team(ctx);
                if (team == null) return 0;
                if (team.owner.equals(player.method_5667())) {
                    team.broadcast(ctx.getSource().method_9211(), "§cTeam §e" + team.name + " §cwas disbanded.");
                    state(ctx).teams.remove(team.name);
                } else {
                    team.members.remove(player.method_5667());
                    team.broadcast(ctx.getSource().method_9211(), "§e" + player.method_5477().getString() + " §cleft the team.");
                    reply(ctx, "§cYou left team §e" + team.name);
                }
                BaconMod.teamChatToggles.remove(player.method_5667());
                return 1;
            }))
            .then(class_2170.method_9247("chat").executes(ctx -> {
                UUID uuid = ctx.getSource().method_9207().method_5667();
                if (team(ctx) == null) return 0;
                if (BaconMod.teamChatToggles.remove(uuid)) return reply(ctx, "§eTeam chat §cdisabled");
                BaconMod.teamChatToggles.add(uuid);
                return reply(ctx, "§eTeam chat §aenabled");
            }))
            .then(class_2170.method_9247("sethome").executes(ctx -> {
                BaconState.Team team = team(ctx);
                if (team == null) return 0;
                team.home = ctx.getSource().method_9207().method_24515();
                return reply(ctx, "§aTeam home set!");
            }))
            .then(class_2170.method_9247("home").executes(ctx -> {
                BaconState.Team team = team(ctx);
                if (team == null) return 0;
                if (team.home == null) return fail(ctx, "Your team has no home set!");
                teleport(ctx.getSource().method_9207(), team.home);
                return reply(ctx, "§aTeleported to team home");
            }))
            .then(class_2170.method_9247("setwarp").then(class_2170.method_9244("name", StringArgumentType.word()).executes(ctx -> {
                BaconState.Team team = team(ctx);
                if (team == null) return 0;
                String name = StringArgumentType.getString(ctx, "name");
                team.warps.put(name, ctx.getSource().method_9207().method_24515());
                return reply(ctx, "§aTeam warp §e" + name + " §aset!");
            })))
            .then(class_2170.method_9247("warp").then(class_2170.method_9244("name", StringArgumentType.word()).executes(ctx -> {
                BaconState.Team team = team(ctx);
                if (team == null) return 0;
                String name = StringArgumentType.getString(ctx, "name");
                class_2338 warp = team.warps.get(name);
                if (warp == null) return fail(ctx, "Warp " + name + " not found!");
                teleport(ctx.getSource().method_9207(), warp);
                return reply(ctx, "§aTeleported to warp §e" + name);
            }))));

        dispatcher.register(class_2170.method_9247("ah")
            .then(class_2170.method_9247("sell")
                .then(class_2170.method_9247("money").then(class_2170.method_9244("price", DoubleArgumentType.doubleArg(0.01))
                    .executes(ctx -> sell(ctx, DoubleArgumentType.getDouble(ctx, "price"), false))))
                .then(class_2170.method_9247("bacon").then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                    .executes(ctx -> sell(ctx, IntegerArgumentType.getInteger(ctx, "amount"), true)))))
            .then(class_2170.method_9247("list").executes(ctx -> {
                List<BaconState.AuctionItem> items = state(ctx).auctionHouse;
                if (items.isEmpty()) return reply(ctx, "§eThe auction house is empty.");
                reply(ctx, "§6§lAuction House:");
                for (int i = 0; i < items.size(); i++) {
                    BaconState.AuctionItem item = items.get(i);
                    reply(ctx, "§e" + (i + 1) + ". §f" + item.stack.method_7947() + "x " + item.stack.method_7964().getString() + " §7for " + price(item) + " §7by §e" + item.sellerName);
                }
                return items.size();
            }))
            .then(class_2170.method_9247("buy").then(class_2170.method_9244("number", IntegerArgumentType.integer(1)).executes(ctx -> {
                class_3222 player = ctx.getSource().method_9207();
                UUID buyer = player.method_5667();
                BaconState state = state(ctx);
                int number = IntegerArgumentType.getInteger(ctx, "number");
                if (number > state.auctionHouse.size()) return fail(ctx, "No listing number " + number + "!");
                BaconState.AuctionItem item = state.auctionHouse.get(number - 1);
                if (item.isBacon) {
                    if (state.getBacon(buyer) < item.price) return fail(ctx, "Not enough Bacon!");
                    state.setBacon(buyer, state.getBacon(buyer) - (int) item.price);
                    state.setBacon(item.seller, state.getBacon(item.seller) + (int) item.price);
                } else {
                    if (state.getMoney(buyer) < item.price) return fail(ctx, "Insufficient funds!");
                    state.setMoney(buyer, state.getMoney(buyer) - item.price);
                    state.setMoney(item.seller, state.getMoney(item.seller) + item.price);
                }
                state.auctionHouse.remove(number - 1);
                player.method_7270(item.stack);
                class_3222 seller = ctx.getSource().method_9211().method_3760().method_14602(item.seller);
                if (seller != null) seller.method_7353(class_2561.method_43470("§e" + player.method_5477().getString() + " §abought your §f" + item.stack.method_7964().getString() + " §afor " + price(item)), false);
                return reply(ctx, "§aBought §f" + item.stack.method_7947() + "x " + item.stack.method_7964().getString() + " §afor " + price(item));
            }))));
    }

    public static void onPlayerDeath(class_3222 player) {
        BaconState.getServerState(BaconMod.SERVER_INSTANCE).addDeath(player.method_5667());
    }

    public static void onPlayerKillPlayer(class_3222 killer, class_3222 victim) {
        BaconState.getServerState(BaconMod.SERVER_INSTANCE).addKill(killer.method_5667());
    }

    // Lists a copy of the main-hand stack and empties the hand.
    private static int sell(CommandContext<class_2168> ctx, double price, boolean isBacon) throws CommandSyntaxException {
        class_3222 player = ctx.getSource().method_9207();
        class_1799 hand = player.method_6047();
        if (hand.method_7960()) return fail(ctx, "Hold the item you want to sell!");
        BaconState.AuctionItem item = new BaconState.AuctionItem(player.method_5667(), player.method_5477().getString(), hand.method_7972(), price, isBacon);
        state(ctx).auctionHouse.add(item);
        hand.method_7939(0);
        return reply(ctx, "§aListed §f" + item.stack.method_7947() + "x " + item.stack.method_7964().getString() + " §afor " + price(item));
    }

    private static String price(BaconState.AuctionItem item) {
        return item.isBacon ? "§6" + (int) item.price + " Bacon" : "§a$" + String.format("%.2f", item.price);
    }

    private static BaconState state(CommandContext<class_2168> ctx) {
        return BaconState.getServerState(ctx.getSource().method_9211());
    }

    // The player's team, or null after telling them they have none.
    private static BaconState.Team team(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        BaconState.Team team = state(ctx).getPlayerTeam(ctx.getSource().method_9207().method_5667());
        if (team == null) fail(ctx, "You are not in a team!");
        return team;
    }

    private static void teleport(class_3222 player, class_2338 pos) {
        player.method_20620(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
    }

    private static int reply(CommandContext<class_2168> ctx, String message) {
        ctx.getSource().method_9226(() -> class_2561.method_43470(message), false);
        return 1;
    }

    private static int fail(CommandContext<class_2168> ctx, String message) {
        ctx.getSource().method_9213(class_2561.method_43470("§c" + message));
        return 0;
    }
}
