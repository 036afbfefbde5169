// Stand-in for the game's WardenModel.
package net.minecraft.client.model.monster.warden;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.WardenRenderState;

public class WardenModel extends EntityModel<WardenRenderState> {
    public final ModelPart rightArm;

    public WardenModel(ModelPart root) {
        super(root);
        this.rightArm = root.getChild("right_arm");
    }

    @Override
    public void setupAnim(WardenRenderState state) {
        // Only zeroes the right arm; the game's animates more.
        rightArm.xRot = 0.0F;
        rightArm.zRot = 0.0F;
    }
}
