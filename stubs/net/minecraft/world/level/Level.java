// Stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.gamerules.GameRules;

/**
 * Records entities, events and explosions in lists instead of simulating them as the game does.
 */
public class Level {
    public final List<Entity> entities = new ArrayList<>();
    public final List<Byte> entityEvents = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public Random random = new Random();
    private final GameRules gameRules = new GameRules();
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /**
     * Records only the id; the entity is dropped.
     */
    public void broadcastEntityEvent(Entity entity, byte id) {
        entityEvents.add(id);
    }

    public void explode(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        explode(source, x, y, z, power, false, interaction);
    }

    public void explode(Entity source, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
        explosions.add(new Explosion(source, x, y, z, power, fire));
    }

    public enum ExplosionInteraction {
        MOB
    }

    public record Sound(Entity entity, SoundEvents sound, float pitch) {
    }

    public record Explosion(Entity source, double x, double y, double z, float power, boolean fire) {
    }
}
