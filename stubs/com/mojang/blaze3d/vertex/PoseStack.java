// Stand-in for the game's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps only translation and scale, no rotation, unlike the game's matrix-based PoseStack.
 */
public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] {0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
    }

    public void pushPose() {
        poses.push(last());
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] += x * pose[3];
        pose[1] += y * pose[4];
        pose[2] += z * pose[5];
    }

    public void scale(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[3] *= x;
        pose[4] *= y;
        pose[5] *= z;
    }

    public float[] last() {
        return poses.peek().clone();
    }
}
