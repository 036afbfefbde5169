// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public int tickCount;
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private boolean removed;
    private boolean glowing;
    private boolean invisible;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public void tick() {
        tickCount++;
    }

    public void handleEntityEvent(byte id) {
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public double distanceToSqr(Entity other) {
        return position.subtract(other.position).lengthSqr();
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public boolean onGround() {
        // Always true; the game's tracks ground contact.
        return true;
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        level.entities.remove(this);
    }

    public boolean hasGlowingTag() {
        return glowing;
    }

    public void setGlowingTag(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public Random getRandom() {
        // Shares the level's random; each of the game's entities has its own.
        return level.random;
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public void playSound(SoundEvents sound, float volume, float pitch) {
        // Volume is dropped.
        level.sounds.add(new Level.Sound(this, sound, pitch));
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        ItemEntity entity = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(entity);
        return entity;
    }

    public void saveWithoutId(ValueOutput output) {
        // Only the subclass data is written; the game's also saves position, motion and other base
        // fields.
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        // Likewise only subclass data is read.
        readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }
}
