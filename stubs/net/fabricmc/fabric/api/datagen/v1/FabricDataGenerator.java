// Stand-in for the Fabric API's FabricDataGenerator.
package net.fabricmc.fabric.api.datagen.v1;

/**
 * Empty, unlike Fabric's generator, which creates data packs.
 */
public class FabricDataGenerator {
}
