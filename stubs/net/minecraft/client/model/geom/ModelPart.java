// Stand-in for the game's ModelPart.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

public class ModelPart {
    public float xRot;
    public float zRot;
    private final Map<String, ModelPart> children = new HashMap<>();

    public ModelPart getChild(String name) {
        // Creates missing children; the game's throws.
        return children.computeIfAbsent(name, child -> new ModelPart());
    }
}
