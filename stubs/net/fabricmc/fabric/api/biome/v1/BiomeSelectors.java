// Stand-in for the Fabric API's BiomeSelectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

public final class BiomeSelectors {
    /**
     * Tests a dimension name, while Fabric's selector tests each biome.
     */
    public static Predicate<String> foundInOverworld() {
        return "minecraft:overworld"::equals;
    }
}
