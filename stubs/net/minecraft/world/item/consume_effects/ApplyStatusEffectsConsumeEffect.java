// Stand-in for the game's ApplyStatusEffectsConsumeEffect.
package net.minecraft.world.item.consume_effects;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

/**
 * Lacks the game's probability field.
 */
public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects) {
    public ApplyStatusEffectsConsumeEffect(MobEffectInstance effect) {
        this(List.of(effect));
    }
}
