// Stand-in for the game's PigModel.
package net.minecraft.client.model.animal.pig;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class PigModel extends EntityModel<LivingEntityRenderState> {
    public PigModel(ModelPart root) {
        super(root);
    }
}
