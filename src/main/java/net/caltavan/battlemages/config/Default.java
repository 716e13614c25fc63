package net.caltavan.battlemages.config;

import net.caltavan.battlemages.item.ModWeapons;
import net.caltavan.battlemages.item.armor.Armors;

/**
 * The item config a first start writes: every weapon and armor set with its default values.
 */
public class Default {
    public static final ItemConfig itemConfig = new ItemConfig();

    static {
        itemConfig.weapons.putAll(ModWeapons.defaultConfigs());
        itemConfig.armor_sets.putAll(Armors.defaultConfigs());
    }
}
