// Stand-in for Minecraft's Tier (Minecraft is not served here): a tool material.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    int getUses();

    Ingredient getRepairIngredient();
}
