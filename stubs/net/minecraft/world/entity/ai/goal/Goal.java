// Stand-in for the game's Goal.
package net.minecraft.world.entity.ai.goal;

public class Goal {
    /**
     * Abstract in the game; false here.
     */
    public boolean canUse() {
        return false;
    }

    public boolean canContinueToUse() {
        return canUse();
    }

    public void start() {
    }

    public void stop() {
    }

    public void tick() {
    }
}
