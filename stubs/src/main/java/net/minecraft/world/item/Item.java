// Stand-in for Minecraft's Item (Minecraft is not served here): an item keeps its properties.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public static class Properties {
        public int durability;
        /** Attribute id to the amount the item adds while it is held or worn. */
        public final Map<String, Double> attributes = new LinkedHashMap<>();

        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }

        public Properties attribute(String attribute, double amount) {
            attributes.merge(attribute, amount, Double::sum);
            return this;
        }
    }
}
