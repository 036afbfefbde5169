/*
 * Replaces the vanilla response when a player uses shears on a pig. The server drops a
 * chicharrones item, plays the shear sound, wears the shears and starts the pig's dance, which
 * PigDanceMixin then runs down and PigDeathMixin checks for. Every shears path cancels the vanilla
 * handler by setting SUCCESS, and any other held item falls through to it.
 */
package io.github.quamebex.chicharrones.mixin;

import io.github.quamebex.chicharrones.registry.ChicharronesItems;
import io.github.quamebex.chicharrones.state.PigDanceState;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Pig.class)
public class PigInteractMixin {

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void onShear(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        Pig pig = (Pig) (Object) this;
        ItemStack held = player.getItemInHand(hand);
        if (!held.is(Items.SHEARS)) return;

        // A pig that is still dancing cannot be sheared again; the interaction is swallowed with
        // no drop.
        if (PigDanceState.isDancing(pig)) {
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        // The client only starts the dance locally and reports success; the roll, the drop and the
        // damage happen on the server.
        if (pig.level().isClientSide()) {
            PigDanceState.startDance(pig);
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        double roll = pig.getRandom().nextDouble();
        // One roll picks the drop: below 0.0005 is rainbow (0.05%), 0.0005 up to below 0.0105 is
        // golden (1%), and the remaining 98.95% is plain. Spicy is never dropped here.
        boolean isRainbow = roll < 0.0005;
        boolean isGolden = roll >= 0.0005 && roll < 0.0105;

        ItemStack drop = isRainbow
                ? new ItemStack(ChicharronesItems.RAINBOW_CHICHARRONES)
                : isGolden
                ? new ItemStack(ChicharronesItems.GOLDEN_CHICHARRONES)
                : new ItemStack(ChicharronesItems.CHICHARRONES);
        if (player.hasEffect(MobEffects.POISON)) {
            // nextInt(3) yields 0 to 2, so a poisoned player gets 1 to 3 items; otherwise the
            // stack holds one.
            drop.setCount(1 + pig.getRandom().nextInt(3));
        }

        if (pig.level() instanceof ServerLevel serverLevel) {
            ItemEntity entity = new ItemEntity(
                    serverLevel,
                    pig.getX(),
                    pig.getY() + 0.5,
                    pig.getZ(),
                    drop
            );
            serverLevel.addFreshEntity(entity);

            pig.playSound(SoundEvents.MOOSHROOM_SHEAR, 1.0f, 1.0f);
            held.hurtAndBreak(1, player, hand);
        }

        PigDanceState.startDance(pig);

        cir.setReturnValue(InteractionResult.SUCCESS);
    }
}
