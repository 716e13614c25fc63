/*
 * Registers the mod's sound events in the "battlemages" namespace, one for each key in soundKeys,
 * and plays them at an entity's position. register hooks onRegisterSounds to the mod event bus, so
 * it must be called during mod setup. When the sound event registry comes up, each key gets a
 * fixed-range event if it has an entry in soundDistances, or a variable-range event if it does
 * not.
 */
package net.caltavan.battlemages.util;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public class SoundHelper {
    public static List<String> soundKeys = List.of(
            "smash",
            "spin",
            "stab"
    );

    /**
     * Only keys that also appear in soundKeys are read, so "smash" gets a fixed range of 24, while
     * "spin" and "stab" use the variable range.
     */
    public static Map<String, Float> soundDistances = Map.of(
            "smash", 24f
    );


    /**
     * Static flag shared by every call, so the sounds are registered at most once.
     */
    private static boolean soundsRegistered = false;

    public static void register(IEventBus eventBus) {
        eventBus.addListener(SoundHelper::onRegisterSounds);
    }

    private static void onRegisterSounds(RegisterEvent event) {
        // RegisterEvent is posted once for each registry, so events for other registries are
        // skipped here.
        if (soundsRegistered || !event.getRegistryKey().equals(Registries.SOUND_EVENT)) return;
        soundsRegistered = true;

        event.register(Registries.SOUND_EVENT, helper -> {
            for (String soundKey : soundKeys) {
                ResourceLocation soundId = ResourceLocation.fromNamespaceAndPath("battlemages", soundKey);

                // Sounds without a custom distance use the default variable range
                Float customTravelDistance = soundDistances.get(soundKey);
                SoundEvent soundEvent;
                if (customTravelDistance == null) soundEvent = SoundEvent.createVariableRangeEvent(soundId);
                else soundEvent = SoundEvent.createFixedRangeEvent(soundId, customTravelDistance);

                helper.register(soundId, soundEvent);
            }
        });
    }

    /**
     * Uses the default volume and pitch of 1.
     */
    public static void playSoundEvent(Level world, Entity entity, SoundEvent soundEvent) {
        playSoundEvent(world, entity, soundEvent, 1, 1);
    }

    public static void playSoundEvent(Level world, Entity entity, SoundEvent soundEvent, float volume, float pitch) {
        // Plays at the entity's coordinates in the PLAYERS sound category, with a null player
        // argument.
        world.playSound((Player) null, entity.getX(), entity.getY(), entity.getZ(), soundEvent, SoundSource.PLAYERS, volume, pitch);
    }
}
