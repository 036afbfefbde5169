// Stand-in for the game's MobRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<? super S>> {
    private final M model;
    private final List<RenderLayer<S, M>> layers = new ArrayList<>();

    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        // The context and shadow radius are ignored.
        this.model = model;
    }

    protected final boolean addLayer(RenderLayer<S, M> layer) {
        return layers.add(layer);
    }

    public abstract S createRenderState();

    public abstract Identifier getTextureLocation(S state);

    public S createRenderState(T entity, float partialTicks) {
        S state = createRenderState();
        extractRenderState(entity, state, partialTicks);
        return state;
    }

    public void extractRenderState(T entity, S state, float partialTicks) {
        state.ageInTicks = entity.tickCount + partialTicks;
        state.isInvisible = entity.isInvisible();
    }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector) {
        model.setupAnim(state);
        collector.submitModel(model, getTextureLocation(state), poseStack);
        for (RenderLayer<S, M> layer : layers) {
            // Light is fixed at full bright and both rotations at zero; the game takes them from
            // the state.
            layer.submit(poseStack, collector, 0xF000F0, state, 0.0F, 0.0F);
        }
    }
}
