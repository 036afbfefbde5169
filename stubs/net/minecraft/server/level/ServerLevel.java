// Stand-in for the game's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<ParticleTypes> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public void sendParticles(ParticleTypes type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Keeps only the type; the rest is dropped.
        particles.add(type);
    }
}
