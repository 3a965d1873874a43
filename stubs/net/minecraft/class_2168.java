// Stand-in for the game's ServerCommandSource: the server console or a player.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 player) {
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
    public void method_9226(Supplier<class_2561> feedback, boolean broadcast) { method_9213(feedback.get()); }
    public void method_9213(class_2561 message) {
        if (player != null) player.method_7353(message, false);
        else method_9211.print(message.getString());
    }
}
