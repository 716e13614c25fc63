// Stand-in for Minecraft's SoundSource (Minecraft is not served here).
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
