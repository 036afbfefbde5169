/*
 * Fabric data generation entrypoint whose hook body is empty, so no providers or generated files
 * come from it.
 */
package io.github.quamebex.chicharrones;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class ChicharronesDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
    }
}
