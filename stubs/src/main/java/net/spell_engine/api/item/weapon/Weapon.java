// Stand-in for Spell Engine's Weapon (not served here): weapon entries, their materials, and their registration from config.
package net.spell_engine.api.item.weapon;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.config.WeaponConfig;

public class Weapon {
    public interface Factory {
        Item create(Tier material, Item.Properties properties);
    }

    /** A vanilla tier's durability with a repair ingredient of its own, read only when asked for. */
    public record CustomMaterial(Tier tier, Supplier<Ingredient> repairIngredient) implements Tier {
        public static CustomMaterial matching(Tier tier, Supplier<Ingredient> repairIngredient) {
            return new CustomMaterial(tier, repairIngredient);
        }

        @Override
        public int getUses() {
            return tier.getUses();
        }

        @Override
        public Ingredient getRepairIngredient() {
            return repairIngredient.get();
        }
    }

    public static class Entry {
        private final String namespace, name, requiredMod;
        private final CustomMaterial material;
        private final Factory factory;
        private final WeaponConfig defaults;
        private Item item;

        public Entry(String namespace, String name, CustomMaterial material, Factory factory, WeaponConfig defaults, String requiredMod) {
            this.namespace = namespace;
            this.name = name;
            this.material = material;
            this.factory = factory;
            this.defaults = defaults;
            this.requiredMod = requiredMod;
        }

        public Entry attribute(AttributeModifier modifier) {
            defaults.attributes.add(modifier);
            return this;
        }

        public String name() {
            return name;
        }

        public WeaponConfig defaults() {
            return defaults;
        }

        public Item item() {
            return item;
        }

        /** This stand-in loads no other mod, so only an entry that requires none is installed. */
        public boolean isRequiredModInstalled() {
            return requiredMod == null;
        }
    }

    /** Registers each entry with its config, the entry's defaults where the map has none, and files it under the tab. */
    public static void register(Map<String, WeaponConfig> configs, List<Entry> entries, ResourceKey<CreativeModeTab> tabKey) {
        for (var entry : entries) {
            var config = configs.computeIfAbsent(entry.name, name -> entry.defaults);
            var properties = new Item.Properties()
                    .durability(entry.material.getUses())
                    .attribute(Attributes.ATTACK_DAMAGE.value().id(), config.attack_damage)
                    .attribute(Attributes.ATTACK_SPEED.value().id(), config.attack_speed);
            config.attributes.forEach(modifier -> properties.attribute(modifier.attribute, modifier.value));
            entry.item = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath(entry.namespace, entry.name),
                    entry.factory.create(entry.material, properties));
            CreativeModeTab.file(tabKey, entry.item);
        }
    }
}
