/*
 * Defines the mod's creative tab through a DeferredRegister and exposes both its key, used by
 * BattlemagesBooks, and the deferred holder; register must be called with the mod bus before
 * registry events fire, or the tab never exists.
 */
package net.caltavan.battlemages.item;

import net.caltavan.battlemages.BattlemagesMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModGroup {
    /**
     * ID is battlemages:battlemages, the same id the deferred register produces for the
     * "battlemages" entry, so KEY points at BATTLEMAGES.
     */
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath(BattlemagesMod.MOD_ID, BattlemagesMod.MOD_ID);
    public static final ResourceKey<CreativeModeTab> KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ID);

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, BattlemagesMod.MOD_ID);

    /**
     * The icon lambda runs only when the icon is built, so the flamberge item only has to exist by
     * then.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BATTLEMAGES = CREATIVE_MODE_TABS.register("battlemages", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup." + BattlemagesMod.NAMESPACE + "." + BattlemagesMod.MOD_ID))
            .icon(() -> new ItemStack(ModWeapons.IRON_FIRE_FLAMBERGE.item()))
            .displayItems((parameters, output) -> {
            })
            .build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
