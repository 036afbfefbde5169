// Stand-in for the game's CreativeModeTabs.
package net.minecraft.world.item;

/**
 * An enum here; Minecraft's class holds registry keys.
 */
public enum CreativeModeTabs {
    FOOD_AND_DRINKS, SPAWN_EGGS
}
