// Stand-in for Spell Power's SpellSchools (not served here): the schools this mod uses, each named by its attribute id.
package net.spell_power.api;

import net.minecraft.resources.ResourceLocation;

public class SpellSchools {
    public static final School FIRE = new School("fire");
    public static final School FROST = new School("frost");
    public static final School ARCANE = new School("arcane");

    public static class School {
        public final ResourceLocation id;

        School(String name) {
            this.id = ResourceLocation.fromNamespaceAndPath("spell_power", name);
        }
    }
}
