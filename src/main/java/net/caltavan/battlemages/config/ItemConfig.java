/*
 * Item config shape: weapon and armor-set settings keyed by name, in LinkedHashMaps so entries
 * keep insertion order.
 */
package net.caltavan.battlemages.config;

import java.util.LinkedHashMap;
import java.util.Map;

import net.spell_engine.api.config.ArmorSetConfig;
import net.spell_engine.api.config.WeaponConfig;

public class ItemConfig {
    public Map<String, WeaponConfig> weapons = new LinkedHashMap<>();
    public Map<String, ArmorSetConfig> armor_sets = new LinkedHashMap<>();
}
