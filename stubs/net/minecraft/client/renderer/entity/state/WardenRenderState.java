// Stand-in for the game's WardenRenderState.
package net.minecraft.client.renderer.entity.state;

public class WardenRenderState extends LivingEntityRenderState {
}
