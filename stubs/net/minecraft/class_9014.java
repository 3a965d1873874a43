// Stand-in for the game's ScoreAccess.
package net.minecraft;

public interface class_9014 { void method_55410(int score); }
