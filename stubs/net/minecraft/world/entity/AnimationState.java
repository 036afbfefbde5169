// Stand-in for the game's AnimationState.
package net.minecraft.world.entity;

public class AnimationState {
    private boolean started;
    private int startTick;

    public void start(int tick) {
        started = true;
        startTick = tick;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public long getTimeInMillis(float ageInTicks) {
        return (long) ((ageInTicks - startTick) * 50.0F);
    }

    public void copyFrom(AnimationState other) {
        started = other.started;
        startTick = other.startTick;
    }
}
