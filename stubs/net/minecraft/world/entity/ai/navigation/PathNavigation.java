// Stand-in for the game's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    /**
     * Does nothing here; the game's stop clears the current path.
     */
    public void stop() {
    }
}
