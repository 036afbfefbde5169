// Stand-in for the game's SoundEvents.
package net.minecraft.sounds;

public enum SoundEvents {
    MOOSHROOM_SHEAR, WARDEN_HEARTBEAT, SPLASH_POTION_BREAK, PIG_AMBIENT
}
