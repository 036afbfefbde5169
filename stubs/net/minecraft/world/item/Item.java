// Stand-in for the game's Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.level.Level;

public class Item {
    final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Adds without the game's cap of 20 food, and saturation is not limited to the food level.
        if (properties.food != null && entity instanceof Player player) {
            player.foodLevel += properties.food.nutrition();
            player.saturation += properties.food.saturation();
        }
        if (properties.consumable != null) {
            for (ApplyStatusEffectsConsumeEffect effect : properties.consumable.onConsumeEffects()) {
                effect.effects().forEach(entity::addEffect);
            }
        }
        stack.shrink(1);
        return stack;
    }

    public static class Properties {
        FoodProperties food;
        Consumable consumable;
        int maxDamage;
        EntityType<?> spawnEgg;

        public Properties setId(ResourceKey<Item> id) {
            return this;
        }

        /**
         * Ignored; the game sets the max stack size.
         */
        public Properties stacksTo(int maxStackSize) {
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public Properties food(FoodProperties food, Consumable consumable) {
            this.food = food;
            this.consumable = consumable;
            return this;
        }

        public Properties spawnEgg(EntityType<?> type) {
            this.spawnEgg = type;
            return this;
        }
    }
}
