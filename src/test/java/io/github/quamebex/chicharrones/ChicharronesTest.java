/*
 * Exercises the mod end to end: start() boots it once through Loader and fixes the renderer that
 * every frame() call draws with. Each test builds entities with the small factory helpers and
 * drives them by calling interact, hurtServer, tick or finishUsingItem directly. It then reads
 * what the ServerLevel recorded: spawned entities, sounds, entity events, particles and
 * explosions. Randomness is pinned by swapping level.random for rolls(), and client behaviour is
 * checked by replaying the server level's entity events on the client-side Pigwarden held in seen.
 * JUnit makes a new instance per test, so level and seen start empty each time, while the renderer
 * and the registries are shared.
 */
package io.github.quamebex.chicharrones;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import io.github.quamebex.chicharrones.client.PigwardenModel;
import io.github.quamebex.chicharrones.client.PigwardenRenderer;
import io.github.quamebex.chicharrones.entity.Pigwarden;
import io.github.quamebex.chicharrones.entity.RevengePig;
import io.github.quamebex.chicharrones.item.ChicharronesItem;
import io.github.quamebex.chicharrones.registry.ChicharronesEntities;
import io.github.quamebex.chicharrones.registry.ChicharronesItems;
import io.github.quamebex.chicharrones.registry.ChicharronesVariant;
import io.github.quamebex.chicharrones.state.PigDanceState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.standin.Loader;
import net.minecraft.client.model.animal.pig.PigModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PigRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each job run as a player meets it, in a game started by the Fabric Loader stand-in with the mixins woven.
 */
class ChicharronesTest {
    /**
     * Shared by every test; set once in start() from the registered provider and used by frame()
     * to draw seen.
     */
    private static PigwardenRenderer renderer;
    /**
     * Server-side level whose recorded lists (entities, sounds, entityEvents, particles,
     * explosions) the tests inspect; a new one comes with each test instance.
     */
    private final ServerLevel level = new ServerLevel();
    /**
     * Client-side Pigwarden that the rendering tests draw; it only learns of tosses and death
     * charges when a test replays server entity events into it.
     */
    private final Pigwarden seen = pigwarden(new Level(true));

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        // The renderer lookups below only find providers after the main and client entrypoints
        // have run, so this must come first.
        Loader.start();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        // The Pigwarden gets its own renderer, while the revenge pig is drawn with the game's
        // plain PigRenderer.
        renderer = assertInstanceOf(PigwardenRenderer.class, EntityRendererRegistry.get(ChicharronesEntities.PIGWARDEN).create(context));
        assertInstanceOf(PigRenderer.class, EntityRendererRegistry.get(ChicharronesEntities.REVENGE_PIG).create(context));
    }

    private static Player holding(Level level, Item item) {
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        return player;
    }

    /**
     * Stacks of every ItemEntity in the level, in spawn order, so tests can pick out drops by the
     * order they were made.
     */
    private List<ItemStack> drops() {
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).getItem()).toList();
    }

    /**
     * Random that ignores bounds: every nextDouble gives roll and every nextInt gives count, e.g.
     * rolls(0.5D, 0) makes each tier roll 0.5 and each count draw 0.
     */
    private static Random rolls(double roll, int count) {
        return new Random() {
            @Override
            public double nextDouble() {
                return roll;
            }

            @Override
            public int nextInt(int bound) {
                return count;
            }
        };
    }

    /**
     * Placed at (3, 64, -2) but not added to the level, so level.entities holds only what the code
     * under test spawns.
     */
    private static Pig pig(Level level) {
        Pig pig = EntityType.PIG.create(level, EntitySpawnReason.TRIGGERED);
        pig.setPos(3.0D, 64.0D, -2.0D);
        return pig;
    }

    /**
     * Shearing starts the dance and also leaves one chicharrones drop in level, which later
     * index-based asserts have to skip.
     */
    private Pig dancingPig() {
        Pig pig = pig(level);
        pig.interact(holding(level, Items.SHEARS), InteractionHand.MAIN_HAND);
        return pig;
    }

    private static Pigwarden pigwarden(Level level) {
        Pigwarden pigwarden = ChicharronesEntities.PIGWARDEN.create(level, EntitySpawnReason.TRIGGERED);
        pigwarden.setPos(0.0D, 64.0D, 0.0D);
        return pigwarden;
    }

    /**
     * Gives a Pigwarden a player target standing distance blocks away along the x axis.
     */
    private static Pigwarden facing(ServerLevel level, double distance) {
        Pigwarden pigwarden = pigwarden(level);
        Player target = new Player(level);
        target.setPos(distance, 64.0D, 0.0D);
        pigwarden.setTarget(target);
        return pigwarden;
    }

    private static void tick(Pigwarden pigwarden, int ticks) {
        for (int i = 0; i < ticks; i++) {
            pigwarden.tick();
        }
    }

    @Test
    void mainEntrypointRegistersWhatTheGameLooksUp() {
        // Each item needs its registry entry plus an item definition, model and texture on the
        // class path.
        for (String name : List.of("chicharrones", "spicy_chicharrones", "golden_chicharrones", "rainbow_chicharrones", "pigwarden_spawn_egg", "revenge_pig_spawn_egg")) {
            assertNotNull(BuiltInRegistries.ITEM.getValue(Chicharrones.id(name)), name);
            for (String resource : List.of("items/" + name + ".json", "models/item/" + name + ".json", "textures/item/" + name + ".png")) {
                assertNotNull(ClassLoader.getSystemResource("assets/chicharrones/" + resource), resource);
            }
        }
        assertSame(ChicharronesEntities.PIGWARDEN, BuiltInRegistries.ENTITY_TYPE.getValue(Chicharrones.id("pigwarden")));
        assertSame(ChicharronesEntities.REVENGE_PIG, BuiltInRegistries.ENTITY_TYPE.getValue(Chicharrones.id("revenge_pig")));
        Pigwarden pigwarden = assertInstanceOf(Pigwarden.class, ((SpawnEggItem) ChicharronesItems.PIGWARDEN_SPAWN_EGG).getType().create(level, EntitySpawnReason.TRIGGERED));
        RevengePig revengePig = assertInstanceOf(RevengePig.class, ((SpawnEggItem) ChicharronesItems.REVENGE_PIG_SPAWN_EGG).getType().create(level, EntitySpawnReason.TRIGGERED));
        // Spawn eggs must create the mod's own entity classes, which start at 500 and 80 health.
        assertEquals(List.of(500.0F, 80.0F), List.of(pigwarden.getHealth(), revengePig.getHealth()));

        BiomeModifications.Spawn spawn = BiomeModifications.spawns("minecraft:overworld", MobCategory.CREATURE).get(0);
        // Revenge pigs spawn as overworld creatures with weight 1 in groups of 1 to 4, and not in
        // the nether.
        assertEquals(List.of(ChicharronesEntities.REVENGE_PIG, 1, 1, 4), List.of(spawn.type(), spawn.weight(), spawn.minGroupSize(), spawn.maxGroupSize()));
        assertTrue(BiomeModifications.spawns("minecraft:the_nether", MobCategory.CREATURE).isEmpty());
        // Tab order follows registration: the four foods in tier order, then the two spawn eggs.
        assertEquals(List.of(ChicharronesItems.CHICHARRONES, ChicharronesItems.SPICY_CHICHARRONES, ChicharronesItems.GOLDEN_CHICHARRONES, ChicharronesItems.RAINBOW_CHICHARRONES),
                CreativeModeTabEvents.buildContents(CreativeModeTabs.FOOD_AND_DRINKS).stream().map(ItemStack::getItem).toList());
        assertEquals(List.of(ChicharronesItems.PIGWARDEN_SPAWN_EGG, ChicharronesItems.REVENGE_PIG_SPAWN_EGG),
                CreativeModeTabEvents.buildContents(CreativeModeTabs.SPAWN_EGGS).stream().map(ItemStack::getItem).toList());
    }

    private void eat(Player player, Item item) {
        ItemStack stack = new ItemStack(item);
        item.finishUsingItem(stack, level, player);
        // A single-item stack must be used up by one bite.
        assertTrue(stack.isEmpty());
    }

    @Test
    void eachVariantFeedsByItsValuesAndGivesItsEffects() {
        for (Item item : List.of(ChicharronesItems.CHICHARRONES, ChicharronesItems.SPICY_CHICHARRONES, ChicharronesItems.GOLDEN_CHICHARRONES, ChicharronesItems.RAINBOW_CHICHARRONES)) {
            ChicharronesVariant variant = ((ChicharronesItem) item).getVariant();
            Player player = new Player(level);
            eat(player, item);
            // Food must equal the variant's nutrition, and saturation must equal nutrition times
            // modifier times two, e.g. SPICY gives 5 and 5 * 0.6 * 2 = 6.0.
            assertEquals(variant.getNutrition(), player.foodLevel);
            assertEquals(variant.getNutrition() * variant.getSaturationModifier() * 2.0F, player.saturation, 1.0E-5F);
            // Each tier adds its own effect: plain absorption amplifier 0, spicy 1200 ticks of
            // fire resistance, golden absorption amplifier 3 with strength, rainbow health boost
            // amplifier 18 with night vision.
            switch (variant) {
                case NORMAL -> assertEquals(0, player.getEffect(MobEffects.ABSORPTION).getAmplifier());
                case SPICY -> assertEquals(1200, player.getEffect(MobEffects.FIRE_RESISTANCE).getDuration());
                case GOLDEN -> assertTrue(player.getEffect(MobEffects.ABSORPTION).getAmplifier() == 3 && player.hasEffect(MobEffects.STRENGTH));
                case RAINBOW -> assertTrue(player.getEffect(MobEffects.HEALTH_BOOST).getAmplifier() == 18 && player.hasEffect(MobEffects.NIGHT_VISION));
            }
        }
    }

    @Test
    void plainBitesRaiseAbsorptionUpToTwoAndNeverReplaceAStrongerOne() {
        Player player = new Player(level);
        // Each plain bite raises the absorption amplifier by one from 0, stopping at 2 on the
        // fourth bite.
        for (int expected : new int[] {0, 1, 2, 2}) {
            eat(player, ChicharronesItems.CHICHARRONES);
            assertEquals(expected, player.getEffect(MobEffects.ABSORPTION).getAmplifier());
        }
        // Golden sets amplifier 3; a plain bite afterwards must leave it at 3 rather than bring it
        // down to 2.
        eat(player, ChicharronesItems.GOLDEN_CHICHARRONES);
        eat(player, ChicharronesItems.CHICHARRONES);
        assertEquals(3, player.getEffect(MobEffects.ABSORPTION).getAmplifier());
    }

    @Test
    void shearsDropChicharronesAboveThePigAndStartTheDance() {
        // Roll 0.5 lands in the plain tier and count draw 0 gives a single item.
        level.random = rolls(0.5D, 0);
        Pig pig = pig(level);
        Player player = holding(level, Items.SHEARS);
        assertEquals(InteractionResult.SUCCESS, pig.interact(player, InteractionHand.MAIN_HAND));
        ItemEntity drop = (ItemEntity) level.entities.get(0);
        assertSame(ChicharronesItems.CHICHARRONES, drop.getItem().getItem());
        // The drop appears at the pig's x and z, half a block above its y of 64.
        assertEquals(List.of(1, 3.0D, 64.5D, -2.0D), List.of(drop.getItem().getCount(), drop.getX(), drop.getY(), drop.getZ()));
        assertEquals(SoundEvents.MOOSHROOM_SHEAR, level.sounds.get(0).sound());
        // One shearing costs the shears one point of durability.
        assertEquals(1, player.getMainHandItem().getDamageValue());
        assertTrue(PigDanceState.isDancing(pig));

        Pig other = pig(level);
        // Other items do nothing: the interaction passes and no dance starts.
        assertEquals(InteractionResult.PASS, other.interact(holding(level, ChicharronesItems.CHICHARRONES), InteractionHand.MAIN_HAND));
        assertFalse(PigDanceState.isDancing(other));

        Level client = new Level(true);
        Pig watched = pig(client);
        // On the client the shearing still succeeds and the dance starts, but no drop is spawned
        // there.
        assertEquals(InteractionResult.SUCCESS, watched.interact(holding(client, Items.SHEARS), InteractionHand.MAIN_HAND));
        assertTrue(client.entities.isEmpty() && PigDanceState.isDancing(watched));
    }

    @Test
    void oneRollPicksTheTierAndPoisonRaisesTheCount() {
        // Rolls of 0.00049 give rainbow, 0.0005 and 0.0104 give golden and 0.0105 gives plain;
        // nextInt fixed at 2 still yields one item each for unpoisoned shearers.
        for (double roll : new double[] {0.00049D, 0.0005D, 0.0104D, 0.0105D}) {
            level.random = rolls(roll, 2);
            dancingPig();
        }
        Player poisoned = holding(level, Items.SHEARS);
        poisoned.addEffect(new MobEffectInstance(MobEffects.POISON, 100));
        // Still rolling 0.0105, the poisoned shearer gets plain chicharrones, but three of them.
        pig(level).interact(poisoned, InteractionHand.MAIN_HAND);
        assertEquals(List.of(ChicharronesItems.RAINBOW_CHICHARRONES, ChicharronesItems.GOLDEN_CHICHARRONES, ChicharronesItems.GOLDEN_CHICHARRONES, ChicharronesItems.CHICHARRONES, ChicharronesItems.CHICHARRONES),
                drops().stream().map(ItemStack::getItem).toList());
        assertEquals(List.of(1, 1, 1, 1, 3), drops().stream().map(ItemStack::getCount).toList());
    }

    @Test
    void aDancingPigCannotBeShearedAgain() {
        Pig pig = dancingPig();
        Player player = holding(level, Items.SHEARS);
        // Shearing a dancing pig again still reports success, yet drops nothing and leaves the new
        // shears unworn.
        assertEquals(InteractionResult.SUCCESS, pig.interact(player, InteractionHand.MAIN_HAND));
        assertEquals(1, drops().size());
        assertEquals(0, player.getMainHandItem().getDamageValue());
    }

    @Test
    void theDanceHoldsThePigForTwelveThousandTicksAndSurvivesASave() {
        Pig pig = dancingPig();
        // The dance must hold the pig still, so this push reads as zero velocity after ticking.
        pig.setDeltaMovement(1.0D, 0.0D, 0.0D);
        for (int i = 0; i < 100; i++) {
            pig.tick();
        }
        assertEquals(0.0D, pig.getDeltaMovement().lengthSqr());
        // The head turns away from the body while dancing.
        assertTrue(pig.yHeadRot != pig.yBodyRot);

        ValueOutput saved = new ValueOutput();
        pig.saveWithoutId(saved);
        Pig loaded = pig(level);
        // Reloading carries the remaining dance time: 100 ticks before the save plus 11,899 after
        // keep it dancing, and tick 12,000 ends it.
        loaded.load(new ValueInput(saved.values));
        for (int i = 0; i < 11_899; i++) {
            loaded.tick();
        }
        assertTrue(PigDanceState.isDancing(loaded));
        loaded.tick();
        assertFalse(PigDanceState.isDancing(loaded));
        ValueOutput after = new ValueOutput();
        // Once the dance is over, the pig saves no values at all.
        loaded.tick();
        loaded.saveWithoutId(after);
        assertTrue(after.values.isEmpty());

        // A dancing pig in its own level must be collectable once nothing refers to it, so the
        // dance bookkeeping cannot hold it strongly; System.gc is only a request, hence up to 50
        // tries.
        Pig dropped = pig(new ServerLevel());
        dropped.interact(holding(dropped.level(), Items.SHEARS), InteractionHand.MAIN_HAND);
        WeakReference<Pig> unloaded = new WeakReference<>(dropped);
        dropped = null;
        for (int i = 0; i < 50 && unloaded.get() != null; i++) {
            System.gc();
        }
        assertNull(unloaded.get());
    }

    @Test
    void aDancingPigKilledSpawnsAPigwardenAtItsPlace() {
        Player killer = new Player(level);
        Pig pig = dancingPig();
        pig.setYRot(45.0F);
        pig.hurtServer(level, new DamageSource(killer), 100.0F);
        // Index 0 is the drop from shearing, so the Pigwarden spawned by the kill is the second
        // entity.
        Pigwarden pigwarden = (Pigwarden) level.entities.get(1);
        // It takes the pig's position (3, 64, -2) and its 45-degree yaw.
        assertEquals(List.of(3.0D, 64.0D, -2.0D, 45.0F), List.of(pigwarden.getX(), pigwarden.getY(), pigwarden.getZ(), pigwarden.getYRot()));
        assertSame(killer, pigwarden.getTarget());

        // A kill with no attacking entity still spawns a Pigwarden (index 3, after this pig's drop
        // at 2), but with no target.
        dancingPig().hurtServer(level, pig.damageSources().generic(), 100.0F);
        assertNull(((Pigwarden) level.entities.get(3)).getTarget());
        // Killing a pig that is not dancing spawns nothing, so the count stays at four.
        pig(level).hurtServer(level, new DamageSource(killer), 100.0F);
        assertEquals(4, level.entities.size());
    }

    @Test
    void tossesAPoisonCloudAtItsFeetThenWaitsOutItsCooldown() {
        Pigwarden pigwarden = facing(level, 10.0D);
        // At 10 blocks the first tick starts the toss and broadcasts entity event 61.
        pigwarden.tick();
        assertTrue(pigwarden.pigTossAnimationState.isStarted());
        assertEquals(List.of((byte) 61), level.entityEvents);
        // No cloud through the next 16 ticks; it lands on the 18th tick overall.
        tick(pigwarden, 16);
        assertTrue(level.entities.isEmpty());
        pigwarden.tick();
        AreaEffectCloud cloud = (AreaEffectCloud) level.entities.get(0);
        assertSame(pigwarden, cloud.owner);
        // The cloud sits at the Pigwarden's feet raised by 0.1 (64.1), with radius 5.
        assertEquals(List.of(0.0D, 64.1D, 0.0D, 5.0F), List.of(cloud.getX(), cloud.getY(), cloud.getZ(), cloud.radius));
        // Flattened as effect, duration, amplifier: poison amplifier 1 for 160 ticks, then
        // weakness amplifier 0 for 120.
        assertEquals(List.of(MobEffects.POISON, 160, 1, MobEffects.WEAKNESS, 120, 0), cloud.effects.stream()
                .flatMap(effect -> List.of(effect.getEffect(), effect.getDuration(), effect.getAmplifier()).stream()).toList());

        // By tick 25 the animation has stopped.
        tick(pigwarden, 7);
        assertFalse(pigwarden.pigTossAnimationState.isStarted());
        // Ticks 26 to 124 bring no new toss; tick 125 broadcasts the second entity event.
        tick(pigwarden, 99);
        assertEquals(1, level.entityEvents.size());
        pigwarden.tick();
        assertEquals(2, level.entityEvents.size());
    }

    @Test
    void tossesOnlyBetweenFourAndTwentyFourBlocksAndShrugsOffPoison() {
        // Both ends are excluded: 4.0 and 24.0 give no toss, while 4.1 and 23.9 do.
        for (double distance : new double[] {2.0D, 4.0D, 4.1D, 23.9D, 24.0D, 30.0D}) {
            ServerLevel level = new ServerLevel();
            facing(level, distance).tick();
            assertEquals(distance > 4.0D && distance < 24.0D, !level.entityEvents.isEmpty(), "at " + distance);
        }
        Pigwarden pigwarden = pigwarden(level);
        // addEffect returns false for poison and instant damage, which are refused, but true for
        // weakness.
        assertFalse(pigwarden.addEffect(new MobEffectInstance(MobEffects.POISON, 100)));
        assertFalse(pigwarden.addEffect(new MobEffectInstance(MobEffects.INSTANT_DAMAGE, 1)));
        assertTrue(pigwarden.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100)));
    }

    @Test
    void aLethalHitChargesThirtyTicksThenExplodesAndDropsTenChicharrones() {
        Pigwarden pigwarden = pigwarden(level);
        DamageSource first = new DamageSource(new Player(level));
        // 600 damage against 500 health does not kill: it leaves 1 health, sets glowing, plays the
        // warden heartbeat and reports the hit as taken.
        assertTrue(pigwarden.hurtServer(level, first, 600.0F));
        assertTrue(pigwarden.getHealth() == 1.0F && pigwarden.hasGlowingTag());
        assertEquals(SoundEvents.WARDEN_HEARTBEAT, level.sounds.get(0).sound());
        for (int i = 0; i < 29; i++) {
            // During the charge every further hit is refused, even a lethal one.
            assertFalse(pigwarden.hurtServer(level, new DamageSource(new Player(level)), 600.0F));
            pigwarden.tick();
        }
        // After 29 ticks it is still alive and has shown flame particles; the 30th tick ends it.
        assertTrue(pigwarden.isAlive() && level.particles.contains(ParticleTypes.FLAME));
        pigwarden.tick();
        assertFalse(pigwarden.isAlive());
        // Death is credited to the first hit, not to the ones refused during the charge.
        assertSame(first, pigwarden.getLastDamageSource());
        Level.Explosion explosion = level.explosions.get(0);
        // The blast is at the Pigwarden's position, with power 6, and sets fires.
        assertEquals(List.of(0.0D, 64.0D, 0.0D, 6.0F, true), List.of(explosion.x(), explosion.y(), explosion.z(), explosion.power(), explosion.fire()));
        assertEquals(10, drops().size());
        assertTrue(drops().stream().allMatch(stack -> stack.getItem() instanceof ChicharronesItem));

        // With mob drops off the charge still explodes, making two explosions, but the drop count
        // stays at the earlier 10.
        level.getGameRules().set(GameRules.MOB_DROPS, false);
        Pigwarden noDrops = pigwarden(level);
        noDrops.hurtServer(level, first, 600.0F);
        tick(noDrops, 30);
        assertEquals(List.of(2, 10), List.of(level.explosions.size(), drops().size()));
    }

    @Test
    void shearsHitForFiftyAndOnlyAnUnpoisonedPlayerFinishesItQuietly() {
        Player offHand = new Player(level);
        offHand.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.SHEARS));
        Pigwarden finished = pigwarden(level);
        // Shears in the off hand count too: a 1-point hit with shears takes 50, from 500 to 450.
        finished.hurtServer(level, new DamageSource(offHand), 1.0F);
        assertEquals(450.0F, finished.getHealth());
        finished.setHealth(50.0F);
        // At 50 health a shears hit kills outright, with no charge or explosion.
        finished.hurtServer(level, new DamageSource(offHand), 1.0F);
        assertFalse(finished.isAlive());
        assertTrue(level.explosions.isEmpty());

        Player poisoned = holding(level, Items.SHEARS);
        poisoned.addEffect(new MobEffectInstance(MobEffects.POISON, 100));
        Pigwarden charged = pigwarden(level);
        charged.setHealth(50.0F);
        // A poisoned shearer's finishing hit starts the charge instead, leaving 1 health.
        charged.hurtServer(level, new DamageSource(poisoned), 1.0F);
        assertEquals(1.0F, charged.getHealth());

        // Hit once by shears, then charged by an ordinary lethal hit.
        Pigwarden scarred = pigwarden(level);
        scarred.hurtServer(level, new DamageSource(offHand), 1.0F);
        scarred.hurtServer(level, new DamageSource(new Player(level)), 600.0F);
        tick(charged, 30);
        tick(scarred, 30);
        // Both charged Pigwardens explode, yet neither they nor the one finished by shears drop
        // anything, since each took a shears hit.
        assertEquals(2, level.explosions.size());
        assertTrue(drops().isEmpty());
    }

    private static RevengePig revengePig(Level level) {
        RevengePig pig = ChicharronesEntities.REVENGE_PIG.create(level, EntitySpawnReason.TRIGGERED);
        // Unlike the other helpers, this one adds the pig to the level, so its removal shows in
        // level.entities.
        level.addFreshEntity(pig);
        return pig;
    }

    @Test
    void aRevengePigDashesAtItsTargetAndHopsAfterEachHit() {
        RevengePig pig = revengePig(level);
        Player player = new Player(level);
        player.setPos(5.0D, 0.0D, 0.0D);
        pig.setTarget(player);
        // With the target 5 blocks off, a tick plays the pig ambient sound at pitch 0.8 and sets
        // the jump.
        pig.tick();
        assertEquals(List.of(SoundEvents.PIG_AMBIENT, 0.8F), List.of(level.sounds.get(0).sound(), level.sounds.get(0).pitch()));
        assertTrue(pig.getJumpControl().jumping);

        player.setPos(1.0D, 0.0D, 0.0D);
        pig.tick();
        // At 1 block the tick lands a hit that leaves the player at 14 health.
        assertEquals(14.0F, player.getHealth());
        // The hit throws the pig forward and up: 0.9 along x and 0.32 on y.
        assertEquals(List.of(0.9D, 0.32D, 0.0D), List.of(pig.getDeltaMovement().x, pig.getDeltaMovement().y, pig.getDeltaMovement().z));
        List<Float> yaw = new ArrayList<>(List.of(pig.getYRot()));
        for (int i = 0; i < 8; i++) {
            pig.tick();
            yaw.add(pig.getYRot());
        }
        // After the hit the yaw swings between -12 and 0 on alternate ticks, four times, then
        // stays at 0.
        assertEquals(List.of(-12.0F, 0.0F, -12.0F, 0.0F, -12.0F, 0.0F, -12.0F, 0.0F, 0.0F), yaw);
    }

    @Test
    void shearsBlowUpARevengePigOnTheServerOnly() {
        RevengePig pig = revengePig(level);
        Player player = holding(level, Items.SHEARS);
        assertEquals(InteractionResult.SUCCESS, pig.interact(player, InteractionHand.MAIN_HAND));
        // Shearing detonates it with power 15 and wears the shears by one.
        assertEquals(15.0F, level.explosions.get(0).power());
        assertEquals(1, player.getMainHandItem().getDamageValue());
        // It is removed without taking damage, so health stays at its full 80 and nothing is left
        // in the level.
        assertTrue(pig.isRemoved() && level.entities.isEmpty() && pig.getHealth() == 80.0F);

        Level client = new Level(true);
        RevengePig watched = revengePig(client);
        assertEquals(InteractionResult.SUCCESS, watched.interact(holding(client, Items.SHEARS), InteractionHand.MAIN_HAND));
        // The client reports success but neither explodes nor removes the pig.
        assertTrue(client.explosions.isEmpty() && !watched.isRemoved());
    }

    @Test
    void aKilledRevengePigDropsWornShearsUnlessMobDropsAreOff() {
        // A kill with no attacker still drops the shears, left with 47 durability.
        revengePig(level).hurtServer(level, new DamageSource(null), 100.0F);
        ItemStack shears = drops().get(0);
        assertTrue(shears.is(Items.SHEARS));
        assertEquals(47, shears.getMaxDamage() - shears.getDamageValue());

        level.getGameRules().set(GameRules.MOB_DROPS, false);
        revengePig(level).hurtServer(level, new DamageSource(null), 100.0F);
        // With mob drops off the second kill adds nothing, so only the first shears remain.
        assertEquals(1, drops().size());
    }

    private List<SubmitNodeCollector.Submitted> frame() {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        // Renders seen at partial tick 0; every frame must submit the Pigwarden body first, with
        // its own texture.
        renderer.submit(renderer.createRenderState(seen, 0.0F), new PoseStack(), collector);
        assertEquals(Chicharrones.id("textures/entity/pigwarden/pigwarden.png"), collector.submitted.get(0).texture());
        return collector.submitted;
    }

    @Test
    void theClientDrawsThePigTossAndStopsItAfterTwentyFiveTicks() {
        // Before any toss only the body is submitted.
        assertEquals(1, frame().size());
        facing(level, 10.0D).tick();
        // The server's events are replayed on the client Pigwarden, which starts its toss
        // animation.
        level.entityEvents.forEach(seen::handleEntityEvent);
        List<SubmitNodeCollector.Submitted> frame = frame();
        PigwardenModel model = (PigwardenModel) frame.get(0).model();
        // Mid-toss the right arm is raised to between -1.25 and -0.70 radians on x and tilted
        // -0.15 on z.
        assertTrue(model.rightArm.xRot >= -1.25F && model.rightArm.xRot <= -0.70F && model.rightArm.zRot == -0.15F);
        assertInstanceOf(PigModel.class, frame.get(1).model());
        assertEquals(Identifier.withDefaultNamespace("textures/entity/pig/pig.png"), frame.get(1).texture());
        // The held pig uses the vanilla pig model and texture, scaled so the pose's x scale reads
        // 0.34.
        assertEquals(0.34F, frame.get(1).pose()[3]);
        seen.setInvisible(true);
        // An invisible Pigwarden still submits its body but no held pig.
        assertEquals(1, frame().size());

        // The client animation lasts 25 ticks after the event and stops on the 26th, resetting the
        // arm to 0.
        tick(seen, 25);
        assertTrue(seen.pigTossAnimationState.isStarted());
        seen.tick();
        assertFalse(seen.pigTossAnimationState.isStarted());
        assertEquals(0.0F, ((PigwardenModel) frame().get(0).model()).rightArm.xRot);
    }

    @Test
    void theClientSwellsItThroughTheDeathCharge() {
        pigwarden(level).hurtServer(level, new DamageSource(null), 600.0F);
        level.entityEvents.forEach(seen::handleEntityEvent);
        // The charge event starts the swell at scale 1.0; 15 ticks in, half of the 30-tick charge,
        // it reaches 1.175.
        assertEquals(1.0F, renderer.createRenderState(seen, 0.0F).scale);
        tick(seen, 15);
        assertEquals(1.175F, renderer.createRenderState(seen, 0.0F).scale, 1.0E-5F);
    }
}
