// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int count = 1;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public int getMaxDamage() {
        return item.properties.maxDamage;
    }

    /**
     * No Unbreaking or creative check, and it hurts items without durability, unlike the game.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, InteractionHand hand) {
        damage += amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
        }
    }
}
