/*
 * Defines the edible chicharrones item, with one instance per variant. The constructor turns the
 * variant into food values through foodProperties and into consume effects through consumable.
 * Both are fixed in the item properties before super runs, which is why they are static helpers.
 * SPICY, GOLDEN and RAINBOW get their status effects from the Consumable built here. NORMAL has no
 * case in that switch and instead gains stacking absorption in finishUsingItem, after the default
 * eating logic.
 */
package io.github.quamebex.chicharrones.item;

import io.github.quamebex.chicharrones.registry.ChicharronesVariant;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.level.Level;

public class ChicharronesItem extends Item {

    /**
     * Kept after construction so finishUsingItem and getVariant can tell the variants apart; the
     * food data itself already lives in the item properties.
     */
    private final ChicharronesVariant variant;

    public ChicharronesItem(ResourceKey<Item> id, ChicharronesVariant variant) {
        super(new Item.Properties()
                .setId(id)
                .stacksTo(64)
                .food(foodProperties(variant), consumable(variant)));
        this.variant = variant;
    }

    /**
     * alwaysEdible lets the item be eaten even when the hunger bar is full, so its effects can be
     * used at any time.
     */
    private static FoodProperties foodProperties(ChicharronesVariant v) {
        return new FoodProperties.Builder()
                .nutrition(v.getNutrition())
                .saturationModifier(v.getSaturationModifier())
                .alwaysEdible()
                .build();
    }

    private static Consumable consumable(ChicharronesVariant v) {
        Consumable.Builder b = Consumables.defaultFood();
        // Durations are in ticks at 20 per second, so 20 * 60 is one minute and 20 * 300 is five
        // minutes. Amplifiers count from zero, so ABSORPTION with 3 is level IV. NORMAL matches no
        // case and keeps only the default food consumable.
        switch (v) {
            case SPICY -> b.onConsume(new ApplyStatusEffectsConsumeEffect(
                    new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20 * 60)));
            case GOLDEN -> b.onConsume(new ApplyStatusEffectsConsumeEffect(
                    List.of(
                            new MobEffectInstance(MobEffects.ABSORPTION, 20 * 300, 3),
                            new MobEffectInstance(MobEffects.REGENERATION, 20 * 10),
                            new MobEffectInstance(MobEffects.RESISTANCE, 20 * 60),
                            new MobEffectInstance(MobEffects.STRENGTH, 20 * 60)
                    )
            ));
            case RAINBOW -> b.onConsume(new ApplyStatusEffectsConsumeEffect(
                    List.of(
                            new MobEffectInstance(MobEffects.ABSORPTION, 20 * 300, 2),
                            new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20 * 300),
                            new MobEffectInstance(MobEffects.NIGHT_VISION, 20 * 300),
                            new MobEffectInstance(MobEffects.STRENGTH, 20 * 300),
                            new MobEffectInstance(MobEffects.RESISTANCE, 20 * 300),
                            new MobEffectInstance(MobEffects.REGENERATION, 20 * 10, 1),
                            new MobEffectInstance(MobEffects.HEALTH_BOOST, 20 * 60, 18)
                    )
            ));
        }
        return b.build();
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {
        ItemStack result = super.finishUsingItem(stack, world, entity);
        // Runs after super so the food is applied first, and only on the server when a player eats
        // the NORMAL variant.
        if (variant == ChicharronesVariant.NORMAL && !world.isClientSide() && entity instanceof Player player) {
            MobEffectInstance current = player.getEffect(MobEffects.ABSORPTION);
            // Each bite raises absorption by one level, capped at amplifier 2: none gives 0, 0
            // gives 1 and 1 gives 2. At 2 or above nothing is added, so a stronger absorption from
            // GOLDEN or RAINBOW is left untouched.
            if (current == null || current.getAmplifier() < 2) {
                int nextAmp = current == null ? 0 : current.getAmplifier() + 1;
                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20 * 25, nextAmp));
            }
        }
        return result;
    }

    public ChicharronesVariant getVariant() {
        return variant;
    }
}
