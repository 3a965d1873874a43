// Stand-in for the game's CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class class_2170 {
  CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
  public CommandDispatcher<class_2168> method_9235() { return dispatcher; }
  /**
   * Both builders share one type here; the game returns separate literal and required-argument
   * builders.
   */
  public static ArgumentBuilder<class_2168> method_9247(String name) { return new ArgumentBuilder<>(name, null); }
  public static ArgumentBuilder<class_2168> method_9244(String name, StringArgumentType type) { return new ArgumentBuilder<>(name, type); }
  public enum class_5364 { field_25421 }
}
