/*
 * Builds the player command tree on a Brigadier dispatcher and runs each command against the
 * server's BaconState, fetched afresh through state(c) on every call, so all executors share its
 * balances, homes, teams, pending invites and auction list. Each executor checks its inputs in
 * order and stops at the first refusal through fail, which yields 0; otherwise it changes state
 * and yields 1, mostly through reply. Amounts, prices and listing numbers arrive as single words
 * and become doubles through number. Team chat toggles live in BaconMod.teamChatToggles, and the
 * death and kill hooks reach the state through BaconMod.SERVER_INSTANCE instead of a command
 * context.
 */
package com.example.baconsmp;

import static com.mojang.brigadier.arguments.StringArgumentType.*;
import static net.minecraft.class_2170.*;

import com.example.baconsmp.BaconState.AuctionItem;
import com.example.baconsmp.BaconState.Team;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

import net.minecraft.*;

// Player commands over BaconState; a refused one only sends an error.
public class ModCommands {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        // Money prints with two decimals and Bacon as a whole number, as in "$999.00 §6Bacon:
        // §e11".
        dispatcher.register(method_9247("balance").executes(c -> reply(c, "§aBalance: §e" + money(state(c).getMoney(uuid(c))) + " §6Bacon: §e" + state(c).getBacon(uuid(c)))));
        dispatcher.register(method_9247("pay").then(method_9244("player", word()).then(method_9244("amount", word()).executes(c -> {
            class_3222 target = online(c);
            double amount = number(c, "amount");
            if (target == null) return fail(c, "No player was found");
            if (target == player(c)) return fail(c, "You cannot pay yourself!");
            // Written as a negated comparison so that NaN, which parseDouble accepts, is refused
            // too; Infinity gets past here but is stopped by the funds check.
            if (!(amount >= 0.01)) return fail(c, "Pay at least 0.01!");
            // pay does no check of its own, so this line is what keeps the payer from going below
            // zero: after paying 2.5 out of 1000, "/pay B 998" is refused.
            if (state(c).getMoney(uuid(c)) < amount) return fail(c, "Insufficient funds!");
            pay(state(c), uuid(c), target.method_5667(), amount, false);
            tell(target, "§e" + name(player(c)) + " §apaid you §e" + money(amount)); return reply(c, "§aPaid!");
        }))));
        dispatcher.register(method_9247("sethome").then(method_9244("name", word()).executes(c -> {
            state(c).setHome(uuid(c), getString(c, "name"), player(c).method_24515()); return reply(c, "§aHome set!");
        })));
        dispatcher.register(method_9247("home").then(method_9244("name", word()).executes(c -> teleport(c, state(c).getHome(uuid(c), getString(c, "name")), "home"))));

        dispatcher.register(method_9247("team").then(method_9247("create").then(method_9244("name", word()).executes(c -> {
            if (team(c) != null) return fail(c, "Already in a team!");
            // Teams are keyed by name, so the check must come before put, which would otherwise
            // replace the existing team.
            if (state(c).teams.containsKey(getString(c, "name"))) return fail(c, "That name is taken!");
            state(c).teams.put(getString(c, "name"), new Team(getString(c, "name"), uuid(c))); return reply(c, "§aTeam created!");
        }))).then(method_9247("invite").then(method_9244("player", word()).executes(c -> {
            class_3222 target = online(c);
            if (team(c) == null) return fail(c, "Not in a team!");
            // Only online players without a team can be invited; invites are keyed by the invitee,
            // so a newer invite replaces an older one.
            if (target == null || state(c).getPlayerTeam(target.method_5667()) != null) return fail(c, "No such teamless player!");
            state(c).pendingTeamInvites.put(target.method_5667(), uuid(c));
            tell(target, "§e" + name(player(c)) + " §ainvites you to §e" + team(c).name + "§a: /team accept"); return reply(c, "§aInvited!");
        }))).then(method_9247("accept").executes(c -> {
            // The invite is used up as soon as it is read, even if the inviter no longer has a
            // team; the team joined is the inviter's team at accept time, not at invite time.
            UUID inviter = state(c).pendingTeamInvites.remove(uuid(c));
            Team team = inviter == null ? null : state(c).getPlayerTeam(inviter);
            if (team == null) return fail(c, "You have no invite!");
            team.members.add(uuid(c));
            team.broadcast(c.getSource().method_9211(), "§e" + name(player(c)) + " §ajoined the team!"); return 1;
        })).then(method_9247("leave").executes(c -> {
            Team team = team(c);
            if (team == null) return fail(c, "Not in a team!");
            team.broadcast(c.getSource().method_9211(), "§e" + name(player(c)) + " §cleft the team!");
            team.members.remove(uuid(c));
            // The owner leaving disbands the team.
            if (team.owner.equals(uuid(c))) state(c).teams.remove(team.name);
            BaconMod.teamChatToggles.remove(uuid(c)); return 1;
        })).then(method_9247("chat").executes(c -> {
            if (team(c) == null) return fail(c, "Not in a team!");
            // remove reports whether the player was in the set, so one call both tests and clears
            // the toggle; only when it was absent is it added back.
            if (BaconMod.teamChatToggles.remove(uuid(c))) return reply(c, "§eTeam chat off");
            BaconMod.teamChatToggles.add(uuid(c)); return reply(c, "§eTeam chat on");
        })).then(method_9247("sethome").executes(c -> {
            if (team(c) == null) return fail(c, "Not in a team!");
            team(c).home = player(c).method_24515(); return reply(c, "§aTeam home set!");
        })).then(method_9247("home").executes(c -> teleport(c, team(c) == null ? null : team(c).home, "team home")))
        .then(method_9247("setwarp").then(method_9244("name", word()).executes(c -> {
            if (team(c) == null) return fail(c, "Not in a team!");
            team(c).warps.put(getString(c, "name"), player(c).method_24515()); return reply(c, "§aWarp set!");
        }))).then(method_9247("warp").then(method_9244("name", word()).executes(c -> teleport(c, team(c) == null ? null : team(c).warps.get(getString(c, "name")), "warp")))));

        dispatcher.register(method_9247("ah").then(method_9247("sell")
            .then(method_9247("money").then(method_9244("price", word()).executes(c -> sell(c, number(c, "price"), false))))
            .then(method_9247("bacon").then(method_9244("amount", word()).executes(c -> sell(c, number(c, "amount"), true)))))
        .then(method_9247("list").executes(c -> {
            if (state(c).auctionHouse.isEmpty()) return reply(c, "§eNothing is listed.");
            int number = 0;
            for (AuctionItem item : state(c).auctionHouse) reply(c, "§e" + ++number + ". " + describe(item) + " §7by §e" + item.sellerName);
            return 1;
        })).then(method_9247("buy").then(method_9244("number", word()).executes(c -> {
            // The cast truncates toward zero, so "1.9" buys listing 1, and NaN becomes 0 and is
            // refused by the range check.
            int number = (int) number(c, "number");
            if (number < 1 || number > state(c).auctionHouse.size()) return fail(c, "No such listing!");
            AuctionItem item = state(c).auctionHouse.get(number - 1);
            if ((item.isBacon ? state(c).getBacon(uuid(c)) : state(c).getMoney(uuid(c))) < item.price) return fail(c, item.isBacon ? "Not enough Bacon!" : "Insufficient funds!");
            // Payment, then removal of the listing, then delivery of the stored stack; because the
            // list shrinks, later listings move up one number, which is why buying 2 before 1
            // works.
            pay(state(c), uuid(c), item.seller, item.price, item.isBacon);
            state(c).auctionHouse.remove(item);
            player(c).method_7270(item.stack);
            class_3222 seller = c.getSource().method_9211().method_3760().method_14602(item.seller);
            if (seller != null) tell(seller, "§e" + name(player(c)) + " §abought " + describe(item));
            return reply(c, "§aBought " + describe(item));
        }))));
    }

    /**
     * These hooks depend on BaconMod.SERVER_INSTANCE holding the running server; they record a
     * death for the dying player and a kill for the killer, each by UUID.
     */
    public static void onPlayerDeath(class_3222 player) { BaconState.getServerState(BaconMod.SERVER_INSTANCE).addDeath(player.method_5667()); }
    public static void onPlayerKillPlayer(class_3222 killer, class_3222 victim) { BaconState.getServerState(BaconMod.SERVER_INSTANCE).addKill(killer.method_5667()); }

    // Money, or Bacon, from one player to another.
    private static void pay(BaconState state, UUID from, UUID to, double amount, boolean bacon) {
        if (bacon) { state.setBacon(from, state.getBacon(from) - (int) amount); state.setBacon(to, state.getBacon(to) + (int) amount); }
        else { state.setMoney(from, state.getMoney(from) - amount); state.setMoney(to, state.getMoney(to) + amount); }
    }

    // Lists a copy of the main-hand stack and empties the hand.
    private static int sell(CommandContext<class_2168> c, double price, boolean isBacon) throws CommandSyntaxException {
        class_1799 hand = player(c).method_6047();
        // Bacon needs a whole price of at least 1, money at least 0.01, and the negated form also
        // refuses NaN; "/ah sell bacon 2.5" fails because 2.5 % 1 is 0.5, while a money price of
        // 12.345 is kept as given and only shown rounded.
        if (!(price >= (isBacon ? 1 : 0.01)) || isBacon && price % 1 != 0) return fail(c, isBacon ? "Whole Bacon only!" : "At least 0.01!");
        if (hand.method_7960()) return fail(c, "Hold the item to sell!");
        // A copy is listed because the hand's stack is emptied next; listing the same object would
        // leave a listing with a count of 0.
        AuctionItem item = new AuctionItem(uuid(c), name(player(c)), hand.method_7972(), price, isBacon);
        state(c).auctionHouse.add(item);
        hand.method_7939(0); return reply(c, "§aListed " + describe(item));
    }

    private static String describe(AuctionItem item) {
        // A one-item money listing at 12.5 reads "§f1x magma_cinderblade §7for §a$12.50"; Bacon
        // prices are cut to whole numbers.
        return "§f" + item.stack.method_7947() + "x " + item.stack.method_7964().getString() + " §7for " + (item.isBacon ? "§6" + (int) item.price + " Bacon" : "§a" + money(item.price));
    }

    private static int teleport(CommandContext<class_2168> c, class_2338 pos, String what) throws CommandSyntaxException {
        if (pos == null) return fail(c, "No such " + what + "!");
        // Lands at the center of the stored block at its floor height: a home saved at 5 70 -3
        // sends the player to 5.5 70.0 -2.5.
        player(c).method_20620(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5); return reply(c, "§aTeleported to " + what);
    }

    // Anything but a number fails the command.
    private static double number(CommandContext<class_2168> c, String name) { return Double.parseDouble(getString(c, name)); }

    private static Team team(CommandContext<class_2168> c) throws CommandSyntaxException { return state(c).getPlayerTeam(uuid(c)); }
    /**
     * Looks up the "player" argument by name among online players; callers treat a null result as
     * no such player.
     */
    private static class_3222 online(CommandContext<class_2168> c) { return c.getSource().method_9211().method_3760().method_14566(getString(c, "player")); }
    private static BaconState state(CommandContext<class_2168> c) { return BaconState.getServerState(c.getSource().method_9211()); }
    private static class_3222 player(CommandContext<class_2168> c) throws CommandSyntaxException { return c.getSource().method_9207(); }
    private static UUID uuid(CommandContext<class_2168> c) throws CommandSyntaxException { return player(c).method_5667(); }
    private static String name(class_3222 player) { return player.method_5477().getString(); }
    private static String money(double amount) { return "$" + String.format("%.2f", amount); }
    private static void tell(class_3222 player, String message) { player.method_7353(class_2561.method_43470(message), false); }

    private static int reply(CommandContext<class_2168> c, String message) throws CommandSyntaxException { tell(player(c), message); return 1; }
    private static int fail(CommandContext<class_2168> c, String message) { c.getSource().method_9213(class_2561.method_43470("§c" + message)); return 0; }
}
