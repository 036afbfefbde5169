// Stand-in for the game's ModelLayers.
package net.minecraft.client.model.geom;

public enum ModelLayers {
    WARDEN, PIG
}
