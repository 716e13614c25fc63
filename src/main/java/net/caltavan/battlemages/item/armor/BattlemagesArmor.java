/*
 * Armor item type shared by all six battlemage sets; it passes material, slot and properties
 * unchanged to the spell-engine armor base class.
 */
package net.caltavan.battlemages.item.armor;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.spell_engine.api.item.armor.Armor;

public class BattlemagesArmor extends Armor.CustomItem {

    public BattlemagesArmor(Holder<ArmorMaterial> material, ArmorItem.Type slot, Item.Properties settings) {
        super(material, slot, settings);
    }

}
