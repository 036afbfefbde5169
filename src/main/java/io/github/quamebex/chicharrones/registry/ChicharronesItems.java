/*
 * Registers the four chicharrones foods and two spawn eggs into the item registry and exposes them
 * through static fields that other code, such as the shearing mixin, reads. The fields stay null
 * until register runs. Each food goes through registerItem, which builds a ChicharronesItem for
 * one variant under an Identifier from Chicharrones.id. The spawn eggs are plain SpawnEggItems
 * bound to the entity types in ChicharronesEntities.
 */
package io.github.quamebex.chicharrones.registry;

import io.github.quamebex.chicharrones.Chicharrones;
import io.github.quamebex.chicharrones.item.ChicharronesItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class ChicharronesItems {

    public static Item CHICHARRONES;
    public static Item SPICY_CHICHARRONES;
    public static Item GOLDEN_CHICHARRONES;
    public static Item RAINBOW_CHICHARRONES;
    public static Item PIGWARDEN_SPAWN_EGG;
    public static Item REVENGE_PIG_SPAWN_EGG;

    public static void register() {

        CHICHARRONES = registerItem(
                "chicharrones",
                ChicharronesVariant.NORMAL
        );

        SPICY_CHICHARRONES = registerItem(
                "spicy_chicharrones",
                ChicharronesVariant.SPICY
        );

        GOLDEN_CHICHARRONES = registerItem(
                "golden_chicharrones",
                ChicharronesVariant.GOLDEN
        );

        RAINBOW_CHICHARRONES = registerItem(
                "rainbow_chicharrones",
                ChicharronesVariant.RAINBOW
        );

        // Reading ChicharronesEntities.PIGWARDEN and REVENGE_PIG in the egg helpers loads that
        // class, so the entity types are registered by then even if ChicharronesEntities.register
        // has not been called yet.
        PIGWARDEN_SPAWN_EGG = registerSpawnEgg();
        REVENGE_PIG_SPAWN_EGG = registerRevengePigSpawnEgg();

        Chicharrones.LOGGER.info("Chicharrones items registered");
    }

    private static Item registerItem(String name, ChicharronesVariant variant) {

        Identifier id = Chicharrones.id(name);
        // The same key goes into the item properties through setId and into the registry entry
        // through id, so the item carries the name it is registered under.
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);

        Item item = new ChicharronesItem(itemKey, variant);

        return Registry.register(BuiltInRegistries.ITEM, id, item);
    }

    private static Item registerSpawnEgg() {
        Identifier id = Chicharrones.id("pigwarden_spawn_egg");
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);

        return Registry.register(
                BuiltInRegistries.ITEM,
                id,
                new SpawnEggItem(new Item.Properties().setId(itemKey).spawnEgg(ChicharronesEntities.PIGWARDEN))
        );
    }

    private static Item registerRevengePigSpawnEgg() {
        Identifier id = Chicharrones.id("revenge_pig_spawn_egg");
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);

        return Registry.register(
                BuiltInRegistries.ITEM,
                id,
                new SpawnEggItem(new Item.Properties().setId(itemKey).spawnEgg(ChicharronesEntities.REVENGE_PIG))
        );
    }
}
