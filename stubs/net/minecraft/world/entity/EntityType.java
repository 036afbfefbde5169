// Stand-in for the game's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Pig> PIG = Builder.of(Pig::new, MobCategory.CREATURE).sized(0.9F, 0.9F).build(null);
    public AttributeSupplier defaultAttributes;
    private final EntityFactory<T> factory;
    private final float height;

    private EntityType(EntityFactory<T> factory, float height) {
        this.factory = factory;
        this.height = height;
    }

    public T create(Level level, EntitySpawnReason reason) {
        // The spawn reason is ignored.
        return factory.create(this, level);
    }

    public float getHeight() {
        return height;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float height;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            // Width is dropped; only height is kept.
            this.height = height;
            return this;
        }

        public Builder<T> clientTrackingRange(int range) {
            // Range is ignored.
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            // The key is ignored.
            return new EntityType<>(factory, height);
        }
    }
}
