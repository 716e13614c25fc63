/*
 * Client-only setup, run from the mod bus's client setup event: inside enqueueWork it registers
 * the three slash projectile model ids with Spell Engine and binds BattlemagesArmorRenderer to
 * every piece of every armor set in Armors.entries.
 */
package net.caltavan.battlemages;

import java.util.List;

import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;

import net.caltavan.battlemages.client.armor.BattlemagesArmorRenderer;
import net.caltavan.battlemages.item.armor.Armors;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.spell_engine.api.render.CustomModels;

public final class BattlemagesModClient {
    private BattlemagesModClient() {}

    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            CustomModels.registerModelIds(List.of(
                    ResourceLocation.fromNamespaceAndPath(BattlemagesMod.NAMESPACE, "projectile/fire_slash"),
                    ResourceLocation.fromNamespaceAndPath(BattlemagesMod.NAMESPACE, "projectile/frost_slash"),
                    ResourceLocation.fromNamespaceAndPath(BattlemagesMod.NAMESPACE, "projectile/arcane_slash")));
            // Only sets already present in Armors.entries when this work runs get a renderer.
            for (var entry : Armors.entries) {
                for (var piece : entry.armorSet().pieces()) {
                    AzArmorRendererRegistry.register(piece, BattlemagesArmorRenderer::new);
                }
            }
        });
    }
}
