// Stand-in for the game's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class Registries {
    /**
     * The game's keys name the root registry, not null.
     */
    public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>(null, Identifier.withDefaultNamespace("item"));
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = new ResourceKey<>(null, Identifier.withDefaultNamespace("entity_type"));
}
