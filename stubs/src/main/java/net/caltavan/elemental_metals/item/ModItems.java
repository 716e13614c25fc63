// Stand-in for Elemental Metals' ModItems (not served here): its infused ingots, registered under its namespace.
package net.caltavan.elemental_metals.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ModItems {
    public static final Supplier<Item> FIRE_INFUSED_IRON_INGOT = ingot("fire_infused_iron_ingot");
    public static final Supplier<Item> FROST_INFUSED_IRON_INGOT = ingot("frost_infused_iron_ingot");
    public static final Supplier<Item> ARCANE_INFUSED_IRON_INGOT = ingot("arcane_infused_iron_ingot");
    public static final Supplier<Item> FIRE_INFUSED_NETHERITE_INGOT = ingot("fire_infused_netherite_ingot");
    public static final Supplier<Item> FROST_INFUSED_NETHERITE_INGOT = ingot("frost_infused_netherite_ingot");
    public static final Supplier<Item> ARCANE_INFUSED_NETHERITE_INGOT = ingot("arcane_infused_netherite_ingot");

    private static Supplier<Item> ingot(String name) {
        var item = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("elemental_metals", name), new Item(new Item.Properties()));
        return () -> item;
    }
}
