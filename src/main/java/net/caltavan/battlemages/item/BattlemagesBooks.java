/*
 * Creates the fire, frost and arcane spell books through Spell Engine when the item registry event
 * fires, and places them in the mod's creative tab key.
 */
package net.caltavan.battlemages.item;

import java.util.List;

import net.caltavan.battlemages.BattlemagesMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.item.SpellBooks;

public class BattlemagesBooks {
    private static final List<String> BOOKS = List.of(
            "battlemages_fire",
            "battlemages_frost",
            "battlemages_arcane"
    );
    private static boolean itemsRegistered = false;

    public static void register(IEventBus eventBus) {
        eventBus.addListener(BattlemagesBooks::onRegisterItems);
    }

    private static void onRegisterItems(RegisterEvent event) {
        // The flag limits creation to once even if the item event were delivered again; it is set
        // before the loop, so a failure part way through is not retried.
        if (itemsRegistered || !event.getRegistryKey().equals(Registries.ITEM)) {
            return;
        }
        itemsRegistered = true;
        for (var name : BOOKS) {
            SpellBooks.createAndRegister(ResourceLocation.fromNamespaceAndPath(BattlemagesMod.NAMESPACE, name), ModGroup.KEY);
        }
    }
}
