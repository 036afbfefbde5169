// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float yHeadRot;
    public float yBodyRot;
    private final Map<Attributes, Double> attributes = new EnumMap<>(Attributes.class);
    /**
     * Effects never count down or expire here.
     */
    private final Map<MobEffects, MobEffectInstance> effects = new EnumMap<>(MobEffects.class);
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private DamageSource lastDamageSource;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type != null && type.defaultAttributes != null) {
            attributes.putAll(type.defaultAttributes.values());
        }
        health = getMaxHealth();
    }

    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    public void aiStep() {
    }

    public double getAttributeValue(Attributes attribute) {
        return attributes.getOrDefault(attribute, attribute.defaultValue);
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // Not clamped; the game's keeps health between zero and the maximum.
        this.health = health;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0.0F;
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        if (!isAlive()) {
            return false;
        }
        lastDamageSource = source;
        // Raw damage is subtracted with no armor, resistance or invulnerability-frame reduction,
        // unlike the game.
        health -= damage;
        if (health <= 0.0F) {
            die(source);
        }
        return true;
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    public void die(DamageSource source) {
        if (level() instanceof ServerLevel serverLevel) {
            // Only custom loot runs; the game also drops loot-table items and experience.
            dropCustomDeathLoot(serverLevel, source, source.getEntity() instanceof Player);
        }
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
    }

    public boolean addEffect(MobEffectInstance effect) {
        if (!canBeAffected(effect)) {
            return false;
        }
        // Replaces any existing effect of this kind; the game's merges by amplifier and duration.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean canBeAffected(MobEffectInstance effect) {
        return true;
    }

    public boolean isAffectedByPotions() {
        return true;
    }

    public MobEffectInstance getEffect(MobEffects effect) {
        return effects.get(effect);
    }

    public boolean hasEffect(MobEffects effect) {
        return effects.containsKey(effect);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public ItemStack getOffhandItem() {
        return offHand;
    }

    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public void setYBodyRot(float yBodyRot) {
        this.yBodyRot = yBodyRot;
    }
}
