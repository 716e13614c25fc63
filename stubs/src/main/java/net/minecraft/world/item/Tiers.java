// Stand-in for Minecraft's Tiers (Minecraft is not served here): the vanilla tiers this mod uses.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    IRON(250),
    NETHERITE(2031);

    private final int uses;

    Tiers(int uses) {
        this.uses = uses;
    }

    @Override
    public int getUses() {
        return uses;
    }

    /** The vanilla ingots are not part of this stand-in. */
    @Override
    public Ingredient getRepairIngredient() {
        return Ingredient.of();
    }
}
