// Stand-in for the game's Attributes.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    MAX_HEALTH(20.0D), MOVEMENT_SPEED(0.7D), KNOCKBACK_RESISTANCE(0.0D), ATTACK_DAMAGE(2.0D), FOLLOW_RANGE(32.0D);

    public final double defaultValue;

    Attributes(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
