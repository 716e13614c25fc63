// Stand-in for Minecraft's Player (Minecraft is not served here): joins its level and keeps the sounds it heard.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<SoundEvent> heard = new ArrayList<>();

    public Player(Level level, double x, double y, double z) {
        super(level, x, y, z);
        level.players().add(this);
    }
}
