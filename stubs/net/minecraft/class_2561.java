// Stand-in for the game's Text and SignedMessage.
package net.minecraft;

public interface class_2561 {
  String getString();
  static class_2561 method_43470(String text) { return () -> text; }

  public record class_7471(class_2561 method_46291) {}
}
