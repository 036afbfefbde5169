/*
 * Renders the pigwarden with the vanilla warden model layer, the mod's own texture, a 0.9 shadow
 * radius and the held-pig layer. Each frame it copies the toss animation and the death charge
 * ticks from the entity into the render state, which the model and the layer then read.
 */
package io.github.quamebex.chicharrones.client;

import io.github.quamebex.chicharrones.Chicharrones;
import io.github.quamebex.chicharrones.entity.Pigwarden;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class PigwardenRenderer extends MobRenderer<Pigwarden, PigwardenRenderState, PigwardenModel> {
    private static final Identifier TEXTURE = Chicharrones.id("textures/entity/pigwarden/pigwarden.png");

    public PigwardenRenderer(EntityRendererProvider.Context context) {
        super(context, new PigwardenModel(context.bakeLayer(ModelLayers.WARDEN)), 0.9F);
        this.addLayer(new PigTossLayer(this, context));
    }

    @Override
    public PigwardenRenderState createRenderState() {
        return new PigwardenRenderState();
    }

    @Override
    public void extractRenderState(Pigwarden entity, PigwardenRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
        state.pigTossAnimationState.copyFrom(entity.pigTossAnimationState);
        state.deathChargeTicks = entity.getDeathChargeTicks();
        // Swell up while the death charge counts down
        state.scale = 1.0F + Math.min(0.35F, state.deathChargeTicks > 0 ? (30.0F - state.deathChargeTicks) / 30.0F * 0.35F : 0.0F);
    }

    @Override
    public Identifier getTextureLocation(PigwardenRenderState state) {
        return TEXTURE;
    }
}
