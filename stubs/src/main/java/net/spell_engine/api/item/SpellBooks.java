// Stand-in for Spell Engine's SpellBooks (not served here): registers a spell book item.
package net.spell_engine.api.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class SpellBooks {
    public static Item createAndRegister(ResourceLocation id, ResourceKey<CreativeModeTab> tabKey) {
        var book = BuiltInRegistries.ITEM.register(id, new Item(new Item.Properties()));
        CreativeModeTab.file(tabKey, book);
        return book;
    }
}
