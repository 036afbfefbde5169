// Stand-in for the game's Consumables.
package net.minecraft.world.item.component;

public final class Consumables {
    /**
     * Bare builder; the game's sets eating sound and animation.
     */
    public static Consumable.Builder defaultFood() {
        return new Consumable.Builder();
    }
}
