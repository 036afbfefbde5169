/*
 * Warden model that keeps vanilla warden posing and raises the right arm during a pig toss. The
 * arm sweeps with ageInTicks modulo 25: at ageInTicks 12.5, progress is 0.5, so xRot is -1.25 +
 * 0.275 = -0.975.
 */
package io.github.quamebex.chicharrones.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.monster.warden.WardenModel;
import net.minecraft.client.renderer.entity.state.WardenRenderState;

public class PigwardenModel extends WardenModel {
    public PigwardenModel(ModelPart root) {
        super(root);
    }

    @Override
    public void setupAnim(WardenRenderState baseState) {
        super.setupAnim(baseState);

        if (baseState instanceof PigwardenRenderState state) {
            if (state.pigTossAnimationState.isStarted()) {
                float progress = state.ageInTicks % 25.0F / 25.0F;
                this.rightArm.xRot = -1.25F + progress * 0.55F;
                this.rightArm.zRot = -0.15F;
            }
        }
    }
}
