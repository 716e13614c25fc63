// Stand-in for Minecraft's SoundEvent (Minecraft is not served here): a sound id and how far it carries.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location, float range, boolean fixed) {
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location, 16, false);
    }

    public static SoundEvent createFixedRangeEvent(ResourceLocation location, float range) {
        return new SoundEvent(location, range, true);
    }

    /** A variable-range sound carries 16 blocks, times the volume where the volume is above 1. */
    public float getRange(float volume) {
        return fixed || volume <= 1 ? range : range * volume;
    }
}
