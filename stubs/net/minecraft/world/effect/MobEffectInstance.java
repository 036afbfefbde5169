// Stand-in for the game's MobEffectInstance.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffects effect;
    private final int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffects effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffects effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffects getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
