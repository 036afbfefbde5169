/*
 * Creates and registers the Pigwarden and revenge pig entity types when the class is first loaded,
 * as the static field initialisers run. register then attaches each type's default attributes.
 * Each type is built with a ResourceKey made from the same Identifier it is registered under, so
 * key and registry entry match.
 */
package io.github.quamebex.chicharrones.registry;

import io.github.quamebex.chicharrones.Chicharrones;
import io.github.quamebex.chicharrones.entity.Pigwarden;
import io.github.quamebex.chicharrones.entity.RevengePig;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ChicharronesEntities {

    public static final Identifier PIGWARDEN_ID = Chicharrones.id("pigwarden");
    public static final ResourceKey<EntityType<?>> PIGWARDEN_KEY =
            ResourceKey.create(Registries.ENTITY_TYPE, PIGWARDEN_ID);

    /**
     * Pigwarden counts as a monster with a 0.9 by 2.9 hitbox; the revenge pig below is a creature
     * with a 0.9 by 0.9 hitbox and a tracking range of 10 instead of 8.
     */
    public static final EntityType<Pigwarden> PIGWARDEN = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            PIGWARDEN_ID,
            EntityType.Builder.<Pigwarden>of(Pigwarden::new, MobCategory.MONSTER)
                    .sized(0.9F, 2.9F)
                    .clientTrackingRange(8)
                    .build(PIGWARDEN_KEY)
    );

    public static final Identifier REVENGE_PIG_ID = Chicharrones.id("revenge_pig");
    public static final ResourceKey<EntityType<?>> REVENGE_PIG_KEY =
            ResourceKey.create(Registries.ENTITY_TYPE, REVENGE_PIG_ID);

    public static final EntityType<RevengePig> REVENGE_PIG = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            REVENGE_PIG_ID,
            EntityType.Builder.<RevengePig>of(RevengePig::new, MobCategory.CREATURE)
                    .sized(0.9F, 0.9F)
                    .clientTrackingRange(10)
                    .build(REVENGE_PIG_KEY)
    );

    private ChicharronesEntities() {
    }

    /**
     * Living entities need default attributes before they can be spawned, so this must run before
     * any Pigwarden or revenge pig is created. Calling it also loads the class, which forces the
     * static registrations above.
     */
    public static void register() {
        FabricDefaultAttributeRegistry.register(PIGWARDEN, Pigwarden.createAttributes());
        FabricDefaultAttributeRegistry.register(REVENGE_PIG, RevengePig.createAttributes());
        Chicharrones.LOGGER.info("Chicharrones entities registered");
    }
}
