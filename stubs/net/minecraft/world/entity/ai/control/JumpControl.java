// Stand-in for the game's JumpControl.
package net.minecraft.world.entity.ai.control;

public class JumpControl {
    public boolean jumping;

    public void jump() {
        jumping = true;
    }
}
