// Stand-in for Spell Engine's Armor (not served here): armor sets, their pieces, and their registration from config.
package net.spell_engine.api.item.armor;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.spell_engine.api.config.ArmorSetConfig;

public class Armor {
    public static class CustomItem extends ArmorItem {
        public CustomItem(Holder<ArmorMaterial> material, Type slot, Properties properties) {
            super(material, slot, properties);
        }

        public ResourceLocation getFirstLayerId() {
            return getMaterial().value().layers().get(0).assetId();
        }
    }

    public record Set(ArmorItem head, ArmorItem chest, ArmorItem legs, ArmorItem feet) {
        public List<ArmorItem> pieces() {
            return List.of(head, chest, legs, feet);
        }

        public interface ItemFactory {
            ArmorItem create(Holder<ArmorMaterial> material, ArmorItem.Type slot, Item.Properties properties);
        }
    }

    public record Entry(ResourceLocation id, Set armorSet, ArmorSetConfig defaults) {
        /** Builds the four pieces; durability multiplies each slot's base durability. */
        public static Entry create(Holder<ArmorMaterial> material, ResourceLocation id, int durability, Set.ItemFactory factory, ArmorSetConfig defaults) {
            var pieces = List.of(ArmorItem.Type.values()).stream()
                    .map(type -> factory.create(material, type, new Item.Properties().durability(type.getDurability(durability))))
                    .toList();
            return new Entry(id, new Set(pieces.get(0), pieces.get(1), pieces.get(2), pieces.get(3)), defaults);
        }
    }

    private static final List<String> SUFFIXES = List.of("head", "chest", "legs", "feet");

    /** Registers each set's pieces with its config, the entry's defaults where the map has none, and files them under the tab. */
    public static void register(Map<String, ArmorSetConfig> configs, List<Entry> entries, ResourceKey<CreativeModeTab> tabKey) {
        for (var entry : entries) {
            var config = configs.computeIfAbsent(entry.id.getPath(), name -> entry.defaults);
            var pieceConfigs = List.of(config.head, config.chest, config.legs, config.feet);
            for (int i = 0; i < 4; i++) {
                var item = entry.armorSet.pieces().get(i);
                item.properties.attribute(Attributes.ARMOR.value().id(), pieceConfigs.get(i).armor);
                pieceConfigs.get(i).attributes.forEach(modifier -> item.properties.attribute(modifier.attribute, modifier.value));
                BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath(entry.id.getNamespace(), entry.id.getPath() + "_" + SUFFIXES.get(i)), item);
                CreativeModeTab.file(tabKey, item);
            }
        }
    }
}
