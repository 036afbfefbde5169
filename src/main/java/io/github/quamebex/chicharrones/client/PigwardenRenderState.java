/*
 * Warden render state plus the toss animation and death charge ticks that the renderer copies from
 * the entity each frame.
 */
package io.github.quamebex.chicharrones.client;

import net.minecraft.client.renderer.entity.state.WardenRenderState;
import net.minecraft.world.entity.AnimationState;

public class PigwardenRenderState extends WardenRenderState {
    public final AnimationState pigTossAnimationState = new AnimationState();
    public int deathChargeTicks;
}
