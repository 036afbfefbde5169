// Stand-in for the game's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Mob;

public interface EntityRendererProvider<T extends Mob> {
    MobRenderer<T, ?, ?> create(Context context);

    class Context {
        public ModelPart bakeLayer(ModelLayers layer) {
            // Ignores the layer; returns an empty part.
            return new ModelPart();
        }
    }
}
