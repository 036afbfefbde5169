package io.github.quamebex.chicharrones.state;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.animal.pig.Pig;

public final class PigDanceState {
    private static final int SHEARING_COOLDOWN_TICKS = 12_000;
    /**
     * Keyed by identity, as entities keep Object's equals, so a pig counts only as the same object;
     * synchronized because callers may touch it from more than one thread. Keys are weak, so an entry
     * goes with a pig the game has dropped; a saved pig keeps its countdown in its save data.
     */
    private static final Map<Pig, Integer> COOLDOWNS = Collections.synchronizedMap(new WeakHashMap<>());

    private PigDanceState() {
    }

    /**
     * Restarting resets the countdown to the full 12,000 ticks.
     */
    public static void startDance(Pig pig) {
        COOLDOWNS.put(pig, SHEARING_COOLDOWN_TICKS);
    }

    public static boolean isDancing(Pig pig) {
        return remaining(pig) > 0;
    }

    /**
     * Pigs never started or already cleared report 0, so they are not dancing.
     */
    public static int remaining(Pig pig) {
        return COOLDOWNS.getOrDefault(pig, 0);
    }

    public static void setRemaining(Pig pig, int ticks) {
        COOLDOWNS.put(pig, ticks);
    }

    public static void clear(Pig pig) {
        COOLDOWNS.remove(pig);
    }
}
