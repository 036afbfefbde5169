// Stand-in for the game's GameRules.
package net.minecraft.world.level.gamerules;

import java.util.HashSet;
import java.util.Set;

public class GameRules {
    public static final String MOB_DROPS = "mob_drops";
    private final Set<String> off = new HashSet<>();

    /**
     * All rules start true here.
     */
    public boolean get(String rule) {
        return !off.contains(rule);
    }

    public void set(String rule, boolean value) {
        if (value) {
            off.remove(rule);
        } else {
            off.add(rule);
        }
    }
}
