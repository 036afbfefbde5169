// Stand-in for the game's Consumable.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

/**
 * Only effects here; the game's adds time, animation, sound.
 */
public record Consumable(List<ApplyStatusEffectsConsumeEffect> onConsumeEffects) {
    public static class Builder {
        private final List<ApplyStatusEffectsConsumeEffect> effects = new ArrayList<>();

        public Builder onConsume(ApplyStatusEffectsConsumeEffect effect) {
            effects.add(effect);
            return this;
        }

        public Consumable build() {
            return new Consumable(effects);
        }
    }
}
