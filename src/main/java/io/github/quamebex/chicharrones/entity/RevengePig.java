/*
 * Pig that hunts players with jumping dashes, lunges forward on each landed hit, and explodes when
 * sheared. The dash goal closes the distance and jumps. doHurtTarget launches the pig and sets
 * dashTicks, and tick then spends those ticks wiggling its yaw. On death it drops nearly broken
 * shears.
 */
package io.github.quamebex.chicharrones.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

public class RevengePig extends Pig {
    /**
     * Ticks left of the wiggle after a hit; each landed hit sets it to 8.
     */
    private int dashTicks;

    public RevengePig(EntityType<? extends Pig> type, Level level) {
        super(type, level);
        this.xpReward = 5;
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new DashAttackGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // The false flag turns off the must-reach check, so targets need not be reachable by path.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Pig.createAttributes()
                .add(Attributes.MAX_HEALTH, 80.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.6D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.FOLLOW_RANGE, 30.0D);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        if (!held.is(Items.SHEARS)) {
            return super.mobInteract(player, hand);
        }

        // Server only: a power-15 explosion without fire, then one point of shears durability,
        // then removal without dying, so no death loot or shears drop.
        if (!this.level().isClientSide()) {
            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.explode(this, this.getX(), this.getY(), this.getZ(), 15.0F, Level.ExplosionInteraction.MOB);
            }
            held.hurtAndBreak(1, player, hand);
            this.discard();
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
        super.dropCustomDeathLoot(level, source, killedByPlayer);
        if (level.getGameRules().get(GameRules.MOB_DROPS)) {
            // Drops nearly broken shears
            ItemStack shears = new ItemStack(Items.SHEARS);
            // Leaves a fifth of the durability, at least 1: for a max damage of 238, damage is set
            // to 238 - 47 = 191, which leaves 47 uses.
            shears.setDamageValue(shears.getMaxDamage() - Math.max(1, shears.getMaxDamage() / 5));
            this.spawnAtLocation(level, shears);
        }
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hit = super.doHurtTarget(level, target);
        if (hit) {
            this.dashTicks = 8;
            Vec3 direction = target.position().subtract(this.position()).normalize();
            // The lunge points from the pig toward the target at 0.9 horizontal speed with a fixed
            // 0.32 upward; the normalized y is dropped, so height differences do not change it.
            this.setDeltaMovement(direction.x * 0.9D, 0.32D, direction.z * 0.9D);
        }
        return hit;
    }

    @Override
    public void tick() {
        super.tick();
        if (this.dashTicks > 0) {
            this.dashTicks--;
            // Yaw alternates between +12 and -12 degrees over ticks 7 down to 0, so the eight
            // changes cancel out.
            this.setYRot(this.getYRot() + (this.dashTicks % 2 == 0 ? 12.0F : -12.0F));
        }
    }

    /**
     * Melee goal at 1.8 times speed that keeps chasing even when it cannot see the target (the
     * true flag), and plays a lower-pitched ambient sound when it starts.
     */
    private static final class DashAttackGoal extends MeleeAttackGoal {
        private final RevengePig pig;

        private DashAttackGoal(RevengePig pig) {
            super(pig, 1.8D, true);
            this.pig = pig;
        }

        @Override
        public void start() {
            super.start();
            this.pig.playSound(this.pig.getAmbientSound(), 1.0F, 0.8F);
        }

        @Override
        public void tick() {
            LivingEntity target = this.pig.getTarget();
            if (target != null) {
                this.pig.getLookControl().setLookAt(target, 30.0F, 30.0F);
                // Jumps only while on the ground and between 2 and 12 blocks away (4 and 144
                // squared), before the super call moves it toward the target.
                if (this.pig.onGround() && this.pig.distanceToSqr(target) > 4.0D && this.pig.distanceToSqr(target) < 144.0D) {
                    this.pig.getJumpControl().jump();
                }
            }
            super.tick();
        }
    }
}
