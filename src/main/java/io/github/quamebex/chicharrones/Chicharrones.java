/*
 * Common mod setup that registers items and then entities, adds the revenge pig to overworld
 * natural spawns, and appends the mod's foods and spawn eggs to vanilla creative tabs.
 * Registration has to finish before the spawn and tab code below reads the registered item and
 * entity fields.
 */
package io.github.quamebex.chicharrones;

import io.github.quamebex.chicharrones.registry.ChicharronesEntities;
import io.github.quamebex.chicharrones.registry.ChicharronesItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Chicharrones implements ModInitializer {
    public static final String MOD_ID = "chicharrones";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in the mod's namespace, so id("x") yields chicharrones:x; the pigwarden
     * texture path is built this way.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Items register before entities because the spawn eggs in ChicharronesItems
        // reference entity types; keep this order if the egg constructors change.
        ChicharronesItems.register();
        ChicharronesEntities.register();

        // Spawn weight 1 with groups of 1 to 4 in the creature category, so these pigs count
        // against the same mob cap as passive animals.
        BiomeModifications.addSpawn(
                BiomeSelectors.foundInOverworld(),
                MobCategory.CREATURE,
                ChicharronesEntities.REVENGE_PIG,
                1, 1, 4
        );

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS).register(output -> {
            output.accept(new ItemStack(ChicharronesItems.CHICHARRONES));
            output.accept(new ItemStack(ChicharronesItems.SPICY_CHICHARRONES));
            output.accept(new ItemStack(ChicharronesItems.GOLDEN_CHICHARRONES));
            output.accept(new ItemStack(ChicharronesItems.RAINBOW_CHICHARRONES));
        });
        // Each spawn egg is added through its own listener on the same tab event, and both
        // listeners run when that tab is built.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS).register(output ->
                output.accept(new ItemStack(ChicharronesItems.PIGWARDEN_SPAWN_EGG))
        );
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS).register(output ->
                output.accept(new ItemStack(ChicharronesItems.REVENGE_PIG_SPAWN_EGG))
        );

        LOGGER.info("Chicharrones mod initialized!");
    }
}
