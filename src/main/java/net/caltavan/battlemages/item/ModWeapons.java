/*
 * Declares a set of spell-casting melee weapons in fire, frost and arcane variants, each in iron,
 * netherite and dragonsteel grades, and registers them as items. Each public constant is built
 * through a per-kind helper that feeds entry(), which records it in the shared entries list when
 * its mod check passes. Callers can read defaultConfigs() to get per-name defaults, hand the final
 * map back through register(Map), and attach the item listener with register(IEventBus). When the
 * item registry event arrives, onRegisterItems passes the stored configs and entries to
 * Weapon.register once.
 */
package net.caltavan.battlemages.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.caltavan.elemental_metals.item.ModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.config.WeaponConfig;
import net.spell_engine.api.item.weapon.StaffItem;
import net.spell_engine.api.item.weapon.Weapon;
import net.spell_power.api.SpellSchools;

public class ModWeapons {

    /**
     * Must stay declared above the weapon constants, because static initializers run in text order
     * and entry() would otherwise add to a null list. Only entries whose isRequiredModInstalled
     * check passes are kept, and both defaultConfigs() and onRegisterItems read this list.
     */
    public static final ArrayList<Weapon.Entry> entries = new ArrayList<>();
    /**
     * Stays null until register(Map) is called, and onRegisterItems then falls back to an empty
     * map.
     */
    private static Map<String, WeaponConfig> pendingConfigs;
    /**
     * Ensures onRegisterItems calls Weapon.register at most once, even if the listener is invoked
     * more than once for the item registry.
     */
    private static boolean itemsRegistered = false;

    /**
     * Delegates with a null requiredMod.
     */
    private static Weapon.Entry entry(String name, Weapon.CustomMaterial material, Weapon.Factory factory, WeaponConfig defaultConfig) {
        return entry(null, name, material, factory, defaultConfig);
    }

    /**
     * The entry is returned even when the mod check fails. The constant is then non-null but
     * absent from entries, so it is neither registered nor given a default config.
     */
    private static Weapon.Entry entry(String requiredMod, String name, Weapon.CustomMaterial material, Weapon.Factory factory, WeaponConfig defaultConfig) {
        var entry = new Weapon.Entry("battlemages", name, material, factory, defaultConfig, null);

        if (entry.isRequiredModInstalled()) {
            entries.add(entry);
        }
        return entry;
    }


    private static Supplier<Ingredient> ingredient(String idString, boolean requirement, Item defaultIngredient) {
        var id = ResourceLocation.parse(idString);
        if (requirement) {
            return () -> Ingredient.of(defaultIngredient);
        } else {
            return () -> {
                Item item = BuiltInRegistries.ITEM.get(id);
                if (item == null) {
                    item = defaultIngredient;
                }
                return Ingredient.of(item);
            };
        }
    }

    /**
     * Delegates with a null requiredMod.
     */
    private static Weapon.Entry flamberge(String name, Weapon.CustomMaterial material, float damage) {
        return flamberge(null, name, material, damage);
    }

    /**
     * Every kind helper uses StaffItem::new as its factory, so the kinds differ only in the second
     * WeaponConfig value: -3.2 here, -2.4 for sword, -3.4 for great hammer, -3.0 for hammer, -3.1
     * for spear and -2.2 for blade.
     */
    private static Weapon.Entry flamberge(String requiredMod, String name, Weapon.CustomMaterial material, float damage) {
        return entry(requiredMod, name, material, StaffItem::new,
                new WeaponConfig(damage, -3.2F));
    }

    /**
     * The ingot lookup sits inside a lambda, so ModItems is only queried when the material asks
     * for its repair ingredient, not while this class initializes. Iron grade: damage 6.0 and a
     * fire spell bonus of 3.
     */
    public static final Weapon.Entry IRON_FIRE_FLAMBERGE = flamberge(
            "iron_fire_flamberge",
            Weapon.CustomMaterial.matching(
                    Tiers.IRON, () -> Ingredient.of(ModItems.FIRE_INFUSED_IRON_INGOT.get())),
            6.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FIRE.id, 3));

    /**
     * Netherite grade adds 2 damage and 1 bonus over iron: 8.0 and 4.
     */
    public static final Weapon.Entry NETHERITE_FIRE_FLAMBERGE = flamberge(
            "netherite_fire_flamberge",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(ModItems.FIRE_INFUSED_NETHERITE_INGOT.get())),
            8.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FIRE.id, 4));

    /**
     * Dragonsteel keeps Tiers.NETHERITE as its base tier but repairs with an ingot from a
     * different ModItems class. It steps up again by 2 damage and 1 bonus, to 10.0 and 5.
     */
    public static final Weapon.Entry DRAGONSTEEL_FIRE_FLAMBERGE = flamberge(
            "dragonsteel_fire_flamberge",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(net.caltavan.dragonsteel.item.ModItems.ENDER_DRAGONSTEEL_INGOT.get())),
            10.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FIRE.id, 5));

        /**
         * Delegates with a null requiredMod.
         */
        private static Weapon.Entry sword(String name, Weapon.CustomMaterial material, float damage) {
        return sword(null, name, material, damage);
    }

    private static Weapon.Entry sword(String requiredMod, String name, Weapon.CustomMaterial material, float damage) {
        return entry(requiredMod, name, material, StaffItem::new,
                new WeaponConfig(damage, -2.4F));
    }

    /**
     * Swords run 4.0, 5.0 and 6.0 damage across the grades, with fire bonuses of 2, 3 and 4, one
     * below the matching flamberge.
     */
    public static final Weapon.Entry IRON_FIRE_SWORD = sword(
            "iron_fire_sword",
            Weapon.CustomMaterial.matching(
                    Tiers.IRON, () -> Ingredient.of(ModItems.FIRE_INFUSED_IRON_INGOT.get())),
            4.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FIRE.id, 2));

    public static final Weapon.Entry NETHERITE_FIRE_SWORD = sword(
            "netherite_fire_sword",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(ModItems.FIRE_INFUSED_NETHERITE_INGOT.get())),
            5.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FIRE.id, 3));

    public static final Weapon.Entry DRAGONSTEEL_FIRE_SWORD = sword(
            "dragonsteel_fire_sword",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(net.caltavan.dragonsteel.item.ModItems.ENDER_DRAGONSTEEL_INGOT.get())),
            6.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FIRE.id, 4));

    private static Weapon.Entry great_hammer(String name, Weapon.CustomMaterial material, float damage) {
        return great_hammer(null, name, material, damage);
    }

    private static Weapon.Entry great_hammer(String requiredMod, String name, Weapon.CustomMaterial material, float damage) {
        return entry(requiredMod, name, material, StaffItem::new,
                new WeaponConfig(damage, -3.4F));
    }

    /**
     * Great hammers use frost ingots and run 7.0, 9.0 and 11.0 damage, with frost bonuses of 3, 4
     * and 5.
     */
    public static final Weapon.Entry IRON_FROST_GREAT_HAMMER = great_hammer(
            "iron_frost_great_hammer",
            Weapon.CustomMaterial.matching(
                    Tiers.IRON, () -> Ingredient.of(ModItems.FROST_INFUSED_IRON_INGOT.get())),
            7.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FROST.id, 3));

    public static final Weapon.Entry NETHERITE_FROST_GREAT_HAMMER = great_hammer(
            "netherite_frost_great_hammer",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(ModItems.FROST_INFUSED_NETHERITE_INGOT.get())),
            9.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FROST.id, 4));

    public static final Weapon.Entry DRAGONSTEEL_FROST_GREAT_HAMMER = great_hammer(
            "dragonsteel_frost_great_hammer",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(net.caltavan.dragonsteel.item.ModItems.ENDER_DRAGONSTEEL_INGOT.get())),
            11.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FROST.id, 5));

    private static Weapon.Entry hammer(String name, Weapon.CustomMaterial material, float damage) {
        return hammer(null, name, material, damage);
    }

    private static Weapon.Entry hammer(String requiredMod, String name, Weapon.CustomMaterial material, float damage) {
        return entry(requiredMod, name, material, StaffItem::new,
                new WeaponConfig(damage, -3.0F));
    }

    /**
     * Hammers run 5.0, 6.0 and 7.0 damage, with frost bonuses of 2, 3 and 4.
     */
    public static final Weapon.Entry IRON_FROST_HAMMER = hammer(
            "iron_frost_hammer",
            Weapon.CustomMaterial.matching(
                    Tiers.IRON, () -> Ingredient.of(ModItems.FROST_INFUSED_IRON_INGOT.get())),
            5.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FROST.id, 2));

    public static final Weapon.Entry NETHERITE_FROST_HAMMER = hammer(
            "netherite_frost_hammer",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(ModItems.FROST_INFUSED_NETHERITE_INGOT.get())),
            6.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FROST.id, 3));

    public static final Weapon.Entry DRAGONSTEEL_FROST_HAMMER = hammer(
            "dragonsteel_frost_hammer",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(net.caltavan.dragonsteel.item.ModItems.ENDER_DRAGONSTEEL_INGOT.get())),
            7.0F)
            .attribute(AttributeModifier.bonus(SpellSchools.FROST.id, 4));

    private static Weapon.Entry spear(String name, Weapon.CustomMaterial material, float damage) {
        return spear(null, name, material, damage);
    }

    private static Weapon.Entry spear(String requiredMod, String name, Weapon.CustomMaterial material, float damage) {
        return entry(requiredMod, name, material, StaffItem::new,
                new WeaponConfig(damage, -3.1F));
    }

    /**
     * The string passed here, not the field name, is the entry name used as the config key.
     */
    public static final Weapon.Entry IRON_ARCANE_SPEAR = spear(
            "iron_arcane_spear",
            Weapon.CustomMaterial.matching(
                    Tiers.IRON, () -> Ingredient.of(ModItems.ARCANE_INFUSED_IRON_INGOT.get())),
            5.5F)
            .attribute(AttributeModifier.bonus(SpellSchools.ARCANE.id, 3));

    /**
     * Spears step 2 damage per grade (5.5, 7.5, 9.5), with arcane bonuses of 3, 4 and 5.
     */
    public static final Weapon.Entry NETHERITE_ARCANE_SPEAR = spear(
            "netherite_arcane_spear",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(ModItems.ARCANE_INFUSED_NETHERITE_INGOT.get())),
            7.5F)
            .attribute(AttributeModifier.bonus(SpellSchools.ARCANE.id, 4));

    public static final Weapon.Entry DRAGONSTEEL_ARCANE_SPEAR = spear(
            "dragonsteel_arcane_spear",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(net.caltavan.dragonsteel.item.ModItems.ENDER_DRAGONSTEEL_INGOT.get())),
            9.5F)
            .attribute(AttributeModifier.bonus(SpellSchools.ARCANE.id, 5));

    private static Weapon.Entry blade(String name, Weapon.CustomMaterial material, float damage) {
        return blade(null, name, material, damage);
    }

    private static Weapon.Entry blade(String requiredMod, String name, Weapon.CustomMaterial material, float damage) {
        return entry(requiredMod, name, material, StaffItem::new,
                new WeaponConfig(damage, -2.2F));
    }

    /**
     * Blades run 3.5, 4.5 and 5.5 damage, with arcane bonuses of 2, 3 and 4, the lowest figures in
     * this class.
     */
    public static final Weapon.Entry IRON_ARCANE_BLADE = blade(
            "iron_arcane_blade",
            Weapon.CustomMaterial.matching(
                    Tiers.IRON, () -> Ingredient.of(ModItems.ARCANE_INFUSED_IRON_INGOT.get())),
            3.5F)
            .attribute(AttributeModifier.bonus(SpellSchools.ARCANE.id, 2));

    public static final Weapon.Entry NETHERITE_ARCANE_BLADE = blade(
            "netherite_arcane_blade",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(ModItems.ARCANE_INFUSED_NETHERITE_INGOT.get())),
            4.5F)
            .attribute(AttributeModifier.bonus(SpellSchools.ARCANE.id, 3));

    public static final Weapon.Entry DRAGONSTEEL_ARCANE_BLADE = blade(
            "dragonsteel_arcane_blade",
            Weapon.CustomMaterial.matching(
                    Tiers.NETHERITE, () -> Ingredient.of(net.caltavan.dragonsteel.item.ModItems.ENDER_DRAGONSTEEL_INGOT.get())),
            5.5F)
            .attribute(AttributeModifier.bonus(SpellSchools.ARCANE.id, 4));

    /**
     * Keeps a reference to the caller's map rather than a copy. It must run before the item
     * registry event or the empty fallback is used, and a later call before that event replaces
     * the earlier map.
     */
    public static void register(Map<String, WeaponConfig> configs) {
        pendingConfigs = configs;
    }

    /**
     * The listener is called for every RegisterEvent, and the filtering to the item registry
     * happens inside onRegisterItems.
     */
    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ModWeapons::onRegisterItems);
    }

    /**
     * Builds a fresh map on each call from the entries currently in the list, keyed by entry name.
     * For example, "iron_fire_flamberge" maps to WeaponConfig(6.0, -3.2). Entries dropped by the
     * mod check are missing, and if two entries shared a name the later one would win.
     */
    public static Map<String, WeaponConfig> defaultConfigs() {
        var configs = new HashMap<String, WeaponConfig>();
        for (var entry : entries) {
            configs.put(entry.name(), entry.defaults());
        }
        return configs;
    }

    private static void onRegisterItems(RegisterEvent event) {
        // RegisterEvent is posted once for each registry, so events for other registries and any
        // repeat after the first item registration return early.
        if (itemsRegistered || !event.getRegistryKey().equals(Registries.ITEM)) {
            return;
        }
        // The flag is set before Weapon.register runs, so a re-entrant or repeated event cannot
        // register twice.
        itemsRegistered = true;
        // Falls back to an empty map when register(Map) was never called, leaving Weapon.register
        // with no per-name overrides.
        var configs = pendingConfigs != null ? pendingConfigs : new HashMap<String, WeaponConfig>();
        // Passes the whole entries list together with ModGroup.KEY, so only entries added during
        // static initialization are registered.
        Weapon.register(configs, entries, ModGroup.KEY);
    }
}
