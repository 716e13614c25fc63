// Stand-in for Dragonsteel's ModItems (not served here): its ingot, registered under its namespace.
package net.caltavan.dragonsteel.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ModItems {
    private static final Item INGOT = BuiltInRegistries.ITEM.register(
            ResourceLocation.fromNamespaceAndPath("dragonsteel", "ender_dragonsteel_ingot"), new Item(new Item.Properties()));
    public static final Supplier<Item> ENDER_DRAGONSTEEL_INGOT = () -> INGOT;
}
