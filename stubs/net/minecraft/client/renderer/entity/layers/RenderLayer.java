// Stand-in for the game's RenderLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public abstract class RenderLayer<S extends LivingEntityRenderState, M extends EntityModel<? super S>> {
    protected RenderLayer(MobRenderer<?, S, M> renderer) {
    }

    public abstract void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, S state, float yRot, float xRot);

    protected static <S> void coloredCutoutModelCopyLayerRender(EntityModel<S> model, Identifier texture, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, S state, int color, int order) {
        // Light, color and order are dropped; only model, texture and pose are recorded.
        collector.submitModel(model, texture, poseStack);
    }
}
