// Stand-in for Minecraft's Level (Minecraft is not served here): its side, its players, and sound delivery.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    private final boolean clientSide;
    private final List<Player> players = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public List<Player> players() {
        return players;
    }

    /** As the server does: every player within the sound's range hears it, but the one passed in. */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        double range = sound.getRange(volume);
        for (Player player : players) {
            double dx = player.getX() - x, dy = player.getY() - y, dz = player.getZ() - z;
            if (player != except && dx * dx + dy * dy + dz * dz <= range * range) {
                player.heard.add(sound);
            }
        }
    }
}
