package com.example.baconsmp;

import static com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg;
import static com.mojang.brigadier.arguments.DoubleArgumentType.getDouble;
import static com.mojang.brigadier.arguments.IntegerArgumentType.getInteger;
import static com.mojang.brigadier.arguments.IntegerArgumentType.integer;
import static com.mojang.brigadier.arguments.StringArgumentType.getString;
import static com.mojang.brigadier.arguments.StringArgumentType.word;
import static net.minecraft.class_2170.method_9244;
import static net.minecraft.class_2170.method_9247;

import com.example.baconsmp.BaconState.AuctionItem;
import com.example.baconsmp.BaconState.Team;
import com.mojang.brigadier.CommandDispatcher;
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
 * Player commands over BaconState. A refused command tells the player through sendError and
 * changes nothing.
 */
public class ModCommands {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(method_9247("balance").executes(ctx -> reply(ctx, "§aBalance: §e" + money(state(ctx).getMoney(uuid(ctx)))
            + " §6Bacon: §e" + state(ctx).getBacon(uuid(ctx)))));

        dispatcher.register(method_9247("pay").then(method_9244("player", class_2186.method_9305()).then(method_9244("amount", doubleArg(0.01)).executes(ctx -> {
            class_3222 target = class_2186.method_9315(ctx, "player");
            double amount = getDouble(ctx, "amount");
            BaconState state = state(ctx);
            if (target == player(ctx)) return fail(ctx, "You cannot pay yourself!");
            if (state.getMoney(uuid(ctx)) < amount) return fail(ctx, "Insufficient funds!");
            state.setMoney(uuid(ctx), state.getMoney(uuid(ctx)) - amount);
            state.setMoney(target.method_5667(), state.getMoney(target.method_5667()) + amount);
            tell(target, "§aReceived §e" + money(amount) + " §afrom §e" + name(player(ctx)));
            return reply(ctx, "§aPaid §e" + money(amount) + " §ato §e" + name(target));
        }))));

        dispatcher.register(method_9247("sethome").then(method_9244("name", word()).executes(ctx -> {
            state(ctx).setHome(uuid(ctx), getString(ctx, "name"), player(ctx).method_24515());
            return reply(ctx, "§aHome §e" + getString(ctx, "name") + " §aset!");
        })));
        dispatcher.register(method_9247("home").then(method_9244("name", word()).executes(ctx ->
            teleport(ctx, state(ctx).getHome(uuid(ctx), getString(ctx, "name")), "home " + getString(ctx, "name")))));

        dispatcher.register(method_9247("team")
            .then(method_9247("create").then(method_9244("name", word()).executes(ctx -> {
                String name = getString(ctx, "name");
                if (state(ctx).getPlayerTeam(uuid(ctx)) != null) return fail(ctx, "You are already in a team!");
                if (state(ctx).teams.containsKey(name)) return fail(ctx, "Team " + name + " already exists!");
                state(ctx).teams.put(name, new Team(name, uuid(ctx)));
                return reply(ctx, "§aTeam §e" + name + " §acreated!");
            })))
            .then(method_9247("invite").then(method_9244("player", class_2186.method_9305()).executes(ctx -> {
                class_3222 target = class_2186.method_9315(ctx, "player");
                Team team = team(ctx);
                if (team == null) return 0;
                if (state(ctx).getPlayerTeam(target.method_5667()) != null) return fail(ctx, name(target) + " is already in a team!");
                state(ctx).pendingTeamInvites.put(target.method_5667(), uuid(ctx));
                tell(target, "§e" + name(player(ctx)) + " §ainvited you to team §e" + team.name + "§a: type §e/team accept");
                return reply(ctx, "§aInvited §e" + name(target));
            })))
            .then(method_9247("accept").executes(ctx -> {
                UUID inviter = state(ctx).pendingTeamInvites.get(uuid(ctx));
                Team team = inviter == null ? null : state(ctx).getPlayerTeam(inviter);
                if (team == null) return fail(ctx, "You have no pending team invite!");
                state(ctx).pendingTeamInvites.remove(uuid(ctx));
                team.members.add(uuid(ctx));
                team.broadcast(ctx.getSource().method_9211(), "§e" + name(player(ctx)) + " §ajoined the team!");
                return 1;
            }))
            .then(method_9247("leave").executes(ctx -> {
                Team team = team(ctx);
                if (team == null) return 0;
                // The owner leaving disbands the team.
                if (team.owner.equals(uuid(ctx))) state(ctx).teams.remove(team.name);
                team.broadcast(ctx.getSource().method_9211(), "§e" + name(player(ctx)) + " §cleft team §e" + team.name);
                team.members.remove(uuid(ctx));
                BaconMod.teamChatToggles.remove(uuid(ctx));
                return 1;
            }))
            .then(method_9247("chat").executes(ctx -> {
                if (team(ctx) == null) return 0;
                if (BaconMod.teamChatToggles.remove(uuid(ctx))) return reply(ctx, "§eTeam chat §coff");
                BaconMod.teamChatToggles.add(uuid(ctx));
                return reply(ctx, "§eTeam chat §aon");
            }))
            .then(method_9247("sethome").executes(ctx -> {
                Team team = team(ctx);
                if (team != null) team.home = player(ctx).method_24515();
                return team == null ? 0 : reply(ctx, "§aTeam home set!");
            }))
            .then(method_9247("home").executes(ctx -> {
                Team team = team(ctx);
                return team == null ? 0 : teleport(ctx, team.home, "team home");
            }))
            .then(method_9247("setwarp").then(method_9244("name", word()).executes(ctx -> {
                Team team = team(ctx);
                if (team != null) team.warps.put(getString(ctx, "name"), player(ctx).method_24515());
                return team == null ? 0 : reply(ctx, "§aTeam warp §e" + getString(ctx, "name") + " §aset!");
            })))
            .then(method_9247("warp").then(method_9244("name", word()).executes(ctx -> {
                Team team = team(ctx);
                return team == null ? 0 : teleport(ctx, team.warps.get(getString(ctx, "name")), "warp " + getString(ctx, "name"));
            }))));

        dispatcher.register(method_9247("ah")
            .then(method_9247("sell")
                .then(method_9247("money").then(method_9244("price", doubleArg(0.01)).executes(ctx -> sell(ctx, getDouble(ctx, "price"), false))))
                .then(method_9247("bacon").then(method_9244("amount", integer(1)).executes(ctx -> sell(ctx, getInteger(ctx, "amount"), true)))))
            .then(method_9247("list").executes(ctx -> {
                List<AuctionItem> items = state(ctx).auctionHouse;
                if (items.isEmpty()) return reply(ctx, "§eThe auction house is empty.");
                for (int i = 0; i < items.size(); i++) reply(ctx, "§e" + (i + 1) + ". " + describe(items.get(i)) + " §7by §e" + items.get(i).sellerName);
                return items.size();
            }))
            .then(method_9247("buy").then(method_9244("number", integer(1)).executes(ctx -> {
                BaconState state = state(ctx);
                int number = getInteger(ctx, "number");
                if (number > state.auctionHouse.size()) return fail(ctx, "No listing number " + number + "!");
                AuctionItem item = state.auctionHouse.get(number - 1);
                if (item.isBacon) {
                    if (state.getBacon(uuid(ctx)) < item.price) return fail(ctx, "Not enough Bacon!");
                    state.setBacon(uuid(ctx), state.getBacon(uuid(ctx)) - (int) item.price);
                    state.setBacon(item.seller, state.getBacon(item.seller) + (int) item.price);
                } else {
                    if (state.getMoney(uuid(ctx)) < item.price) return fail(ctx, "Insufficient funds!");
                    state.setMoney(uuid(ctx), state.getMoney(uuid(ctx)) - item.price);
                    state.setMoney(item.seller, state.getMoney(item.seller) + item.price);
                }
                state.auctionHouse.remove(item);
                player(ctx).method_7270(item.stack);
                class_3222 seller = ctx.getSource().method_9211().method_3760().method_14602(item.seller);
                if (seller != null) tell(seller, "§e" + name(player(ctx)) + " §abought your " + describe(item));
                return reply(ctx, "§aBought " + describe(item));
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
        class_1799 hand = player(ctx).method_6047();
        if (hand.method_7960()) return fail(ctx, "Hold the item to sell in your hand!");
        AuctionItem item = new AuctionItem(uuid(ctx), name(player(ctx)), hand.method_7972(), price, isBacon);
        state(ctx).auctionHouse.add(item);
        hand.method_7939(0);
        return reply(ctx, "§aListed " + describe(item));
    }

    private static String describe(AuctionItem item) {
        return "§f" + item.stack.method_7947() + "x " + item.stack.method_7964().getString() + " §7for " + (item.isBacon ? "§6" + (int) item.price + " Bacon" : "§a" + money(item.price));
    }

    // The player's team, or null once they are told they have none.
    private static Team team(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        Team team = state(ctx).getPlayerTeam(uuid(ctx));
        if (team == null) fail(ctx, "You are not in a team!");
        return team;
    }

    private static int teleport(CommandContext<class_2168> ctx, class_2338 pos, String what) throws CommandSyntaxException {
        if (pos == null) return fail(ctx, "No " + what + " is set!");
        player(ctx).method_20620(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        return reply(ctx, "§aTeleported to " + what);
    }

    private static BaconState state(CommandContext<class_2168> ctx) { return BaconState.getServerState(ctx.getSource().method_9211()); }
    private static class_3222 player(CommandContext<class_2168> ctx) throws CommandSyntaxException { return ctx.getSource().method_9207(); }
    private static UUID uuid(CommandContext<class_2168> ctx) throws CommandSyntaxException { return player(ctx).method_5667(); }
    private static String name(class_3222 player) { return player.method_5477().getString(); }
    private static String money(double amount) { return "$" + String.format("%.2f", amount); }
    private static void tell(class_3222 player, String message) { player.method_7353(class_2561.method_43470(message), false); }

    private static int reply(CommandContext<class_2168> ctx, String message) {
        ctx.getSource().method_9226(() -> class_2561.method_43470(message), false);
        return 1;
    }

    private static int fail(CommandContext<class_2168> ctx, String message) {
        ctx.getSource().method_9213(class_2561.method_43470("§c" + message));
        return 0;
    }
}
