/*
 * Renders Battlemages armor pieces with one shared geo model and picks the texture per stack:
 * BattlemagesArmor items map their first-layer id to a PNG under textures/armor, and any other
 * item gets the fire tier-one texture.
 */
package net.caltavan.battlemages.client.armor;

import mod.azure.azurelibarmor.common.render.armor.AzArmorRenderer;
import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererConfig;

import net.caltavan.battlemages.BattlemagesMod;
import net.caltavan.battlemages.item.armor.BattlemagesArmor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class BattlemagesArmorRenderer extends AzArmorRenderer {
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath(BattlemagesMod.NAMESPACE,
            "geo/battlemages_armor.geo.json");
    private static final ResourceLocation FALLBACK_TEXTURE = ResourceLocation.fromNamespaceAndPath(BattlemagesMod.NAMESPACE,
            "textures/armor/fire_battlemage_armor_t1.png");

    public BattlemagesArmorRenderer() {
        super(AzArmorRendererConfig.builder(
                (entity, stack) -> MODEL,
                BattlemagesArmorRenderer::textureFor)
                .build());
    }

    /**
     * Only the path of the layer id is kept and the namespace is forced to the mod's, so an id
     * with path frost_battlemage_armor_t1 resolves to
     * battlemages:textures/armor/frost_battlemage_armor_t1.png whatever its own namespace was.
     */
    private static ResourceLocation textureFor(Entity entity, ItemStack stack) {
        var item = stack.getItem();
        if (item instanceof BattlemagesArmor battlemagesArmor) {
            var texture = battlemagesArmor.getFirstLayerId();
            return ResourceLocation.fromNamespaceAndPath(
                    BattlemagesMod.NAMESPACE,
                    "textures/armor/" + texture.getPath() + ".png"
            );
        }
        return FALLBACK_TEXTURE;
    }
}
