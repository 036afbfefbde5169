/*
 * Client-only setup that binds a renderer to each custom entity type: the pigwarden gets its own
 * renderer, while the revenge pig reuses the vanilla pig renderer and so looks like an ordinary
 * pig.
 */
package io.github.quamebex.chicharrones.client;

import io.github.quamebex.chicharrones.registry.ChicharronesEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.PigRenderer;

public class ChicharronesClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ChicharronesEntities.PIGWARDEN, PigwardenRenderer::new);
        EntityRendererRegistry.register(ChicharronesEntities.REVENGE_PIG, PigRenderer::new);
    }
}
