// Stand-in for the game's MobEffects.
package net.minecraft.world.effect;

public enum MobEffects {
    POISON, WEAKNESS, INSTANT_DAMAGE, ABSORPTION, FIRE_RESISTANCE, REGENERATION, RESISTANCE, STRENGTH, NIGHT_VISION, HEALTH_BOOST;

    public boolean is(MobEffects effect) {
        return this == effect;
    }
}
