/*
 * Hostile mob with 500 health that does not die from a lethal hit. Instead it enters a 30-tick
 * death charge, takes a final hit and explodes. hurtServer swaps in fixed shears damage, starts
 * the charge, or lets an unpoisoned player with shears kill it without the blast. tick counts the
 * charge down and delivers the final hit. A ranged toss goal drops a poison cloud, and entity
 * events 61 and 62 mirror the toss and the charge on clients.
 */
package io.github.quamebex.chicharrones.entity;

import io.github.quamebex.chicharrones.registry.ChicharronesItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public class Pigwarden extends Monster {
    public final AnimationState pigTossAnimationState = new AnimationState();

    /**
     * Ticks until the toss goal may start again; it is set to 100 when a toss ends and counted
     * down every tick.
     */
    private int pigTossCooldown;
    /**
     * Remaining death charge ticks, starting at 30; while this is above zero, hurtServer refuses
     * ordinary damage.
     */
    private int deathChargeTicks;
    /**
     * Set just before the final hit, so hurtServer lets that hit through instead of starting
     * another charge.
     */
    private boolean finishingDeath;
    /**
     * Set on the first shears hit and never cleared, which cancels the chicharron drops for this
     * pigwarden.
     */
    private boolean damagedByShears;
    /**
     * Set when a player's shears finisher kills it, so die skips the explosion.
     */
    private boolean suppressDeathExplosion;
    private DamageSource pendingDeathSource;

    public Pigwarden(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.xpReward = 20;
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new PigTossGoal(this));
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.15D, true));
        this.goalSelector.addGoal(6, new RandomStrollGoal(this, 0.6D));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Follow range 24 matches the toss goal's upper distance, since 576 is 24 squared.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 500.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.ATTACK_DAMAGE, 8.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    public void tick() {
        super.tick();

        // Clients stop the toss animation after 1250 ms, which is the goal's 25 ticks at 50 ms
        // each, because no event carries the server-side stop.
        if (this.level().isClientSide() && this.pigTossAnimationState.isStarted() && this.pigTossAnimationState.getTimeInMillis(this.tickCount) > 1250L) {
            this.pigTossAnimationState.stop();
        }

        if (this.pigTossCooldown > 0) {
            this.pigTossCooldown--;
        }

        // This countdown runs on both sides, so clients that received event 62 count down too and
        // the swelling stays in step.
        if (this.deathChargeTicks > 0) {
            this.deathChargeTicks--;
            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.FLAME, this.getX(), this.getY() + this.getBbHeight() * 0.5D, this.getZ(), 8, 0.6D, 0.8D, 0.6D, 0.02D);
                // At zero the pigwarden is still at 1 health. The finishing flag lets this hit
                // pass the charge guard and skip the lethal branch. If the pending attacker now
                // holds shears the damage becomes 50, which still kills, and the explosion
                // follows.
                if (this.deathChargeTicks == 0 && !this.isRemoved()) {
                    this.finishingDeath = true;
                    this.hurtServer(serverLevel, this.pendingDeathSource == null ? this.damageSources().generic() : this.pendingDeathSource, Float.MAX_VALUE);
                }
            }
        }
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Event 61 starts the pig toss animation on the client
        if (id == 61) {
            this.pigTossAnimationState.start(this.tickCount);
        } else if (id == 62) {
            // Event 62 starts the death charge on the client, so its renderer swells it
            this.deathChargeTicks = 30;
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        // During the charge every hit is refused except the one that tick sends.
        if (this.deathChargeTicks > 0 && !this.finishingDeath) {
            return false;
        }

        float actualDamage = damage;
        Entity attacker = source.getEntity();
        // A living attacker holding shears in either hand deals exactly 50, whatever the original
        // amount, so from full health the tenth shears hit is the lethal one.
        if (attacker instanceof LivingEntity living && (living.getMainHandItem().is(Items.SHEARS) || living.getOffhandItem().is(Items.SHEARS))) {
            actualDamage = 50.0F;
            this.damagedByShears = true;
        }

        // A lethal hit starts the death charge, unless an unpoisoned player finishes it with shears
        if (!this.finishingDeath && this.getHealth() - actualDamage <= 0.0F) {
            // The test compares the damage with 50, the amount a shears hit sets. A poisoned
            // player, for example one caught in the toss cloud, starts the charge instead and so
            // gets the explosion.
            if (attacker instanceof Player player && actualDamage == 50.0F && !player.hasEffect(MobEffects.POISON)) {
                this.suppressDeathExplosion = true;
                return super.hurtServer(level, source, actualDamage);
            }

            // Health is held at 1 so the entity stays alive and ticking through the charge, and
            // returning true reports the hit as landed.
            this.setHealth(1.0F);
            this.setGlowingTag(true);
            this.deathChargeTicks = 30;
            this.pendingDeathSource = source;
            this.playSound(SoundEvents.WARDEN_HEARTBEAT, 5.0F, 0.7F);
            level.broadcastEntityEvent(this, (byte) 62);
            return true;
        }

        return super.hurtServer(level, source, actualDamage);
    }

    @Override
    public void die(DamageSource source) {
        if (!this.suppressDeathExplosion && !this.level().isClientSide()) {
            this.level().explode(this, this.getX(), this.getY(), this.getZ(), 6.0F, true, Level.ExplosionInteraction.MOB);
        }
        super.die(source);
    }

    @Override
    public boolean isAffectedByPotions() {
        return false;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
        super.dropCustomDeathLoot(level, source, killedByPlayer);
        // Chicharrones are skipped when shears ever hit it or the mob drops game rule is off; the
        // vanilla loot from the super call is still dropped.
        if (this.damagedByShears || !level.getGameRules().get(GameRules.MOB_DROPS)) {
            return;
        }

        // Ten independent rolls: below 0.0005 gives rainbow (0.05%), 0.0005 to 0.0105 gives golden
        // (1%), and anything else gives plain, so a kill yields about 0.1 golden on average.
        for (int i = 0; i < 10; i++) {
            double roll = this.getRandom().nextDouble();
            ItemStack stack = new ItemStack(
                    roll < 0.0005D ? ChicharronesItems.RAINBOW_CHICHARRONES :
                            roll < 0.0105D ? ChicharronesItems.GOLDEN_CHICHARRONES :
                                    ChicharronesItems.CHICHARRONES
            );
            this.spawnAtLocation(level, stack);
        }
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // Poison is refused here, so the cloud this pigwarden throws does not poison it.
        if (effect.getEffect().is(MobEffects.POISON)) {
            return false;
        }
        if (effect.getEffect().is(MobEffects.INSTANT_DAMAGE)) {
            return false;
        }
        return super.canBeAffected(effect);
    }

    public int getPigTossCooldown() {
        return this.pigTossCooldown;
    }

    public void setPigTossCooldown(int ticks) {
        this.pigTossCooldown = ticks;
    }

    public int getDeathChargeTicks() {
        return this.deathChargeTicks;
    }

    /**
     * Server-only splash: a cloud with a 5-block radius at the pigwarden's feet, active at once
     * for 30 ticks, giving Poison II for 8 seconds and Weakness for 6 seconds.
     */
    private void throwPigSplash() {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        AreaEffectCloud cloud = new AreaEffectCloud(serverLevel, this.getX(), this.getY() + 0.1D, this.getZ());
        cloud.setOwner(this);
        cloud.setRadius(5.0F);
        cloud.setDuration(30);
        cloud.setWaitTime(0);
        cloud.addEffect(new MobEffectInstance(MobEffects.POISON, 160, 1));
        cloud.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 120, 0));
        serverLevel.addFreshEntity(cloud);
        this.playSound(SoundEvents.SPLASH_POTION_BREAK, 2.0F, 0.7F);
    }

    /**
     * Ranged toss goal that outranks melee (priority 2 against 3). It overrides start and tick
     * without calling super, so none of the melee chase runs; it only faces the target and counts
     * down a 25-tick windup.
     */
    private static final class PigTossGoal extends MeleeAttackGoal {
        private final Pigwarden pigwarden;
        private int windup;

        private PigTossGoal(Pigwarden pigwarden) {
            super(pigwarden, 1.0D, true);
            this.pigwarden = pigwarden;
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.pigwarden.getTarget();
            // Starts only for a living target between 4 and 24 blocks away (16 and 576 squared)
            // and only while the cooldown is at zero.
            return this.pigwarden.getPigTossCooldown() == 0
                    && target != null
                    && target.isAlive()
                    && this.pigwarden.distanceToSqr(target) > 16.0D
                    && this.pigwarden.distanceToSqr(target) < 576.0D;
        }

        @Override
        public void start() {
            this.windup = 25;
            this.pigwarden.pigTossAnimationState.start(this.pigwarden.tickCount);
            this.pigwarden.level().broadcastEntityEvent(this.pigwarden, (byte) 61);
        }

        @Override
        public boolean canContinueToUse() {
            return this.windup > 0;
        }

        @Override
        public void tick() {
            LivingEntity target = this.pigwarden.getTarget();
            if (target != null) {
                this.pigwarden.getLookControl().setLookAt(target, 30.0F, 30.0F);
            }

            // Windup starts at 25 and drops after this check, so the splash lands on the 18th tick
            // of the toss.
            if (this.windup == 8) {
                this.pigwarden.throwPigSplash();
            }

            this.windup--;
            // The 100-tick cooldown starts only when the windup ends, so each toss begins roughly
            // 125 ticks after the previous one started.
            if (this.windup <= 0) {
                this.pigwarden.pigTossAnimationState.stop();
                this.pigwarden.setPigTossCooldown(100);
            }
        }
    }
}
