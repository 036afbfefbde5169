// Stand-in for the game's SubmitNodeCollector.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.Identifier;

public class SubmitNodeCollector {
    public final List<Submitted> submitted = new ArrayList<>();

    public void submitModel(EntityModel<?> model, Identifier texture, PoseStack poseStack) {
        // Only records the call; nothing is drawn.
        submitted.add(new Submitted(model, texture, poseStack.last()));
    }

    public record Submitted(EntityModel<?> model, Identifier texture, float[] pose) {
    }
}
