// Stand-in for the game's LivingEntityRenderState.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
    public float ageInTicks;
    public boolean isInvisible;
    public float scale = 1.0F;
}
