// Stand-in for the game's ScoreboardObjective: a title and scores by holder name.
package net.minecraft;

import java.util.Map;

public record class_266(String name, class_2561 title, Map<String, Integer> scores) {}
