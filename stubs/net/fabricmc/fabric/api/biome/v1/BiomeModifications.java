// Stand-in for the Fabric API's BiomeModifications.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class BiomeModifications {
    private static final List<Spawn> SPAWNS = new ArrayList<>();

    /**
     * Selectors here test a dimension name; Fabric's addSpawn takes a predicate over biome
     * selection contexts.
     */
    public static void addSpawn(Predicate<String> selector, MobCategory category, EntityType<?> type, int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new Spawn(selector, category, type, weight, minGroupSize, maxGroupSize));
    }

    public static List<Spawn> spawns(String dimension, MobCategory category) {
        return SPAWNS.stream().filter(spawn -> spawn.selector().test(dimension) && spawn.category() == category).toList();
    }

    public record Spawn(Predicate<String> selector, MobCategory category, EntityType<?> type, int weight, int minGroupSize, int maxGroupSize) {
    }
}
