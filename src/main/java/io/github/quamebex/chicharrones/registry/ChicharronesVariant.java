package io.github.quamebex.chicharrones.registry;

/**
 * The four kinds of chicharrones; nutrition and saturation rise from plain to rainbow.
 */
public enum ChicharronesVariant {
    /**
     * Saturation gained is nutrition × modifier × 2, so SPICY gives 5 × 0.6 × 2 = 6.
     */
    NORMAL(4, 0.4F),
    SPICY(5, 0.6F),
    GOLDEN(8, 1.0F),
    RAINBOW(10, 1.2F);

    private final int nutrition;
    private final float saturationModifier;

    ChicharronesVariant(int nutrition, float saturationModifier) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
    }

    public int getNutrition() {
        return nutrition;
    }

    public float getSaturationModifier() {
        return saturationModifier;
    }
}
