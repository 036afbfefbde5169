/*
 * Makes sheared pigs stand still and wiggle while their dance counter runs down, and keeps that
 * counter across saves. Every Animal tick ends in the danceWhileRecovering hook, which ignores
 * non-pigs, counts the remaining ticks down by one and overrides movement and rotation. The save
 * and load hooks write and read the same ChicharronesShearingCooldown key.
 */
package io.github.quamebex.chicharrones.mixin;

import io.github.quamebex.chicharrones.state.PigDanceState;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Animal.class)
public class PigDanceMixin {

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void chicharrones$danceWhileRecovering(CallbackInfo ci) {
        Animal animal = (Animal) (Object) this;
        if (!(animal instanceof Pig pig)) {
            return;
        }

        int remaining = PigDanceState.remaining(pig);
        // With remaining at 1 the pig dances one more tick and stores 0; the following tick lands
        // here and clears the state.
        if (remaining <= 0) {
            PigDanceState.clear(pig);
            return;
        }

        PigDanceState.setRemaining(pig, remaining - 1);
        pig.getNavigation().stop();
        pig.setDeltaMovement(Vec3.ZERO);
        // The sine swings between -22 and 22 degrees. The body yaw drifts by at most 1.76 degrees
        // a tick, while head and body turn in opposite directions.
        float dance = Mth.sin(pig.tickCount * 0.55F) * 22.0F;
        pig.setYRot(pig.getYRot() + dance * 0.08F);
        pig.setYHeadRot(pig.getYRot() + dance);
        pig.setYBodyRot(pig.getYRot() - dance);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void chicharrones$saveCooldown(ValueOutput output, CallbackInfo ci) {
        Animal animal = (Animal) (Object) this;
        if (animal instanceof Pig pig && PigDanceState.isDancing(pig)) {
            output.putInt("ChicharronesShearingCooldown", PigDanceState.remaining(pig));
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void chicharrones$loadCooldown(ValueInput input, CallbackInfo ci) {
        Animal animal = (Animal) (Object) this;
        if (animal instanceof Pig pig) {
            int remaining = input.getIntOr("ChicharronesShearingCooldown", 0);
            // A missing key reads as 0, so pigs saved without a dance are left alone.
            if (remaining > 0) {
                PigDanceState.setRemaining(pig, remaining);
            }
        }
    }
}
