/*
 * Extra render layer that draws a small vanilla pig in the pigwarden's right hand while the toss
 * animation runs. It bakes its own pig model from the vanilla pig layer. On each submit it poses
 * that model from the warden's render state, shrinks and offsets it, and renders it with the
 * vanilla pig texture.
 */
package io.github.quamebex.chicharrones.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.animal.pig.PigModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.Identifier;

public class PigTossLayer extends RenderLayer<PigwardenRenderState, PigwardenModel> {
    private static final Identifier PIG_TEXTURE = Identifier.withDefaultNamespace("textures/entity/pig/pig.png");
    private final PigModel pigModel;

    public PigTossLayer(PigwardenRenderer renderer, EntityRendererProvider.Context context) {
        super(renderer);
        this.pigModel = new PigModel(context.bakeLayer(ModelLayers.PIG));
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, PigwardenRenderState state, float yRot, float xRot) {
        // Nothing is drawn outside a toss or while the warden is invisible, so the held pig shows
        // only during the toss window, which clients end after 1250 ms.
        if (!state.pigTossAnimationState.isStarted() || state.isInvisible) {
            return;
        }

        // Small pig held in the warden's hand during the toss
        poseStack.pushPose();
        poseStack.translate(0.38F, 1.25F, -0.34F);
        poseStack.scale(0.34F, 0.34F, 0.34F);
        this.pigModel.setupAnim(state);
        // A colour of -1 leaves the pig texture untinted.
        this.coloredCutoutModelCopyLayerRender(this.pigModel, PIG_TEXTURE, poseStack, collector, lightCoords, state, -1, 0);
        // Popping the pose keeps the offset and 0.34 scale from leaking into later layers.
        poseStack.popPose();
    }
}
