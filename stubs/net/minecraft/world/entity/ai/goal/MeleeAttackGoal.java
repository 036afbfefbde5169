// Stand-in for the game's MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    private final Mob mob;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void start() {
        ticksUntilNextAttack = 0;
    }

    /**
     * Never moves the mob, unlike the game's; it only strikes within 2 blocks.
     */
    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (ticksUntilNextAttack > 0) {
            ticksUntilNextAttack--;
        } else if (target != null && mob.distanceToSqr(target) <= 4.0D) {
            mob.doHurtTarget((ServerLevel) mob.level(), target);
            ticksUntilNextAttack = 20;
        }
    }
}
