/*
 * Turns the death of a dancing pig on the server into the spawn of a Pigwarden at the same spot
 * and facing, aimed at whichever living entity caused the death.
 */
package io.github.quamebex.chicharrones.mixin;

import io.github.quamebex.chicharrones.entity.Pigwarden;
import io.github.quamebex.chicharrones.registry.ChicharronesEntities;
import io.github.quamebex.chicharrones.state.PigDanceState;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.pig.Pig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class PigDeathMixin {

    /**
     * Hooked at HEAD so the dance state is checked before any of the usual death handling runs.
     */
    @Inject(method = "die", at = @At("HEAD"))
    private void chicharrones$spawnPigwarden(DamageSource source, CallbackInfo ci) {
        if (!((Object) this instanceof Pig pig)) {
            return;
        }
        if (!(pig.level() instanceof ServerLevel world) || !PigDanceState.isDancing(pig)) {
            return;
        }

        Pigwarden pigwarden = ChicharronesEntities.PIGWARDEN.create(world, EntitySpawnReason.TRIGGERED);
        if (pigwarden != null) {
            pigwarden.setPos(pig.getX(), pig.getY(), pig.getZ());
            pigwarden.setYRot(pig.getYRot());
            // A source without a living attacker, such as fall damage, leaves the Pigwarden
            // without a target.
            pigwarden.setTarget(source.getEntity() instanceof LivingEntity livingEntity ? livingEntity : null);
            world.addFreshEntity(pigwarden);
        }
        // Cleared even when create returns null, so the dance ends with the death whether or not a
        // Pigwarden appeared.
        PigDanceState.clear(pig);
    }
}
