// Stand-in for the game's AreaEffectCloud.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public LivingEntity owner;
    public float radius;
    public int duration;
    public int waitTime;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        // The type is null, unlike the game's cloud type, so getBbHeight throws on it.
        super(null, level);
        setPos(x, y, z);
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public void addEffect(MobEffectInstance effect) {
        effects.add(effect);
    }
}
