/*
 * Registers six armor materials (fire, frost and arcane, each in two tiers) and builds the
 * matching spell-engine armor sets once the item registry event arrives. Call register(IEventBus)
 * during mod setup: it attaches the material register and listens for registry events. An optional
 * call to register(Map) beforehand hands in per-set configs. When the item registry event fires,
 * each definition becomes an entry in the shared entries list, and its set is stored in a public
 * field. The whole list and the configs are then passed to Armor.register with the creative tab
 * key.
 */
package net.caltavan.battlemages.item.armor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.caltavan.battlemages.item.ModGroup;
import net.caltavan.elemental_metals.item.ModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.config.ArmorSetConfig;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.item.armor.Armor;
import net.spell_power.api.SpellSchools;

public class Armors {

    /**
     * Material holders only resolve after this register has been attached to the mod bus, which
     * register(IEventBus) does.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "battlemages");

    /// Repair ingredients
    private static final Supplier<Ingredient> FIRE_INGREDIENT = () -> Ingredient.of(ModItems.FIRE_INFUSED_IRON_INGOT.get());
    /**
     * Each ingredient is a supplier, so the ModItems ingot lookup runs only when the material
     * needs it, not when this class loads.
     */
    private static final Supplier<Ingredient> FROST_INGREDIENT = () -> Ingredient.of(ModItems.FROST_INFUSED_IRON_INGOT.get());
    private static final Supplier<Ingredient> ARCANE_INGREDIENT = () -> Ingredient.of(ModItems.ARCANE_INFUSED_IRON_INGOT.get());

    /// Material registrations
    public static DeferredHolder<ArmorMaterial, ArmorMaterial> material(
            String name,
            int protectionHead, int protectionChest, int protectionLegs, int protectionFeet,
            int enchantability,
            Holder<SoundEvent> equipSound,
            Supplier<Ingredient> repairIngredient) {
        // Builds a lazily registered material with one protection value per slot, no toughness and
        // no knockback resistance. Its single texture layer is battlemages:<name>, so the name
        // must also match the armor texture.
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
                Map.of(
                        ArmorItem.Type.HELMET, protectionHead,
                        ArmorItem.Type.CHESTPLATE, protectionChest,
                        ArmorItem.Type.LEGGINGS, protectionLegs,
                        ArmorItem.Type.BOOTS, protectionFeet
                ),
                enchantability,
                equipSound,
                repairIngredient,
                List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("battlemages", name))),
                0.0f,
                0.0f
        ));
    }

    /// Fire tier 1
    public static DeferredHolder<ArmorMaterial, ArmorMaterial> material_fire_battlemage_armor_t1 = material(
            "fire_battlemage_armor_t1",
            2, 6, 5, 2,
            9, SoundEvents.ARMOR_EQUIP_IRON, FIRE_INGREDIENT
    );

    /// Frost tier 1
    public static DeferredHolder<ArmorMaterial, ArmorMaterial> material_frost_battlemage_armor_t1 = material(
            "frost_battlemage_armor_t1",
            2, 6, 5, 2,
            9, SoundEvents.ARMOR_EQUIP_IRON, FROST_INGREDIENT
    );

    /// Arcane tier 1
    public static DeferredHolder<ArmorMaterial, ArmorMaterial> material_arcane_battlemage_armor_t1 = material(
            "arcane_battlemage_armor_t1",
            2, 6, 5, 2,
            9, SoundEvents.ARMOR_EQUIP_IRON, ARCANE_INGREDIENT
    );

    /// Fire tier 2
    public static DeferredHolder<ArmorMaterial, ArmorMaterial> material_fire_battlemage_armor_t2 = material(
            "fire_battlemage_armor_t2",
            2, 6, 5, 2,
            10, SoundEvents.ARMOR_EQUIP_IRON, FIRE_INGREDIENT
    );

    /// Frost tier 2
    public static DeferredHolder<ArmorMaterial, ArmorMaterial> material_frost_battlemage_armor_t2 = material(
            "frost_battlemage_armor_t2",
            2, 6, 5, 2,
            10, SoundEvents.ARMOR_EQUIP_IRON, FROST_INGREDIENT
    );

    /// Arcane tier 2
    public static DeferredHolder<ArmorMaterial, ArmorMaterial> material_arcane_battlemage_armor_t2 = material(
            "arcane_battlemage_armor_t2",
            2, 6, 5, 2,
            10, SoundEvents.ARMOR_EQUIP_IRON, ARCANE_INGREDIENT
    );

    /// Armor Set Builder infrastructure
    public static final ArrayList<Armor.Entry> entries = new ArrayList<>();
    /**
     * Stays null until register(Map) is called. A null value at item registration is replaced by
     * an empty map.
     */
    private static Map<String, ArmorSetConfig> pendingConfigs = null;
    /**
     * RegisterEvent fires once for each registry, so the listener runs many times. This flag keeps
     * entries from being created or appended twice.
     */
    private static boolean itemsRegistered = false;

    /**
     * One row per armor set. The name serves as the set's item id path, its key in defaultConfigs,
     * and its case in the switch in onRegisterItems.
     */
    private record ArmorDefinition(
            String name,
            Holder<ArmorMaterial> material,
            int durability,
            Armor.Set.ItemFactory factory,
            ArmorSetConfig defaults
    ) {}

    /// Default configs
    private static final ArmorSetConfig DEFAULT_FIRE_T1 = ArmorSetConfig.with(
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FIRE.id), 0.5f)),
            new ArmorSetConfig.Piece(6)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FIRE.id), 0.5f)),
            new ArmorSetConfig.Piece(5)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FIRE.id), 0.5f)),
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FIRE.id), 0.5f))
    );

    /**
     * Matches tier 1 piece for piece, including the 2, 6, 5, 2 numbers that mirror the material's
     * protection values, but the fire bonus doubles from 0.5 to 1.0.
     */
    private static final ArmorSetConfig DEFAULT_FIRE_T2 = ArmorSetConfig.with(
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FIRE.id), 1.0f)),
            new ArmorSetConfig.Piece(6)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FIRE.id), 1.0f)),
            new ArmorSetConfig.Piece(5)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FIRE.id), 1.0f)),
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FIRE.id), 1.0f))
    );

    /**
     * Same layout as the fire sets, with the bonus on the frost school instead.
     */
    private static final ArmorSetConfig DEFAULT_FROST_T1 = ArmorSetConfig.with(
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FROST.id), 0.5f)),
            new ArmorSetConfig.Piece(6)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FROST.id), 0.5f)),
            new ArmorSetConfig.Piece(5)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FROST.id), 0.5f)),
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FROST.id), 0.5f))
    );

    /**
     * Frost tier 2 doubles the tier 1 bonus to 1.0 on every piece.
     */
    private static final ArmorSetConfig DEFAULT_FROST_T2 = ArmorSetConfig.with(
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FROST.id), 1.0f)),
            new ArmorSetConfig.Piece(6)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FROST.id), 1.0f)),
            new ArmorSetConfig.Piece(5)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FROST.id), 1.0f)),
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.FROST.id), 1.0f))
    );

    /**
     * Same layout again, with the bonus on the arcane school.
     */
    private static final ArmorSetConfig DEFAULT_ARCANE_T1 = ArmorSetConfig.with(
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.ARCANE.id), 0.5f)),
            new ArmorSetConfig.Piece(6)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.ARCANE.id), 0.5f)),
            new ArmorSetConfig.Piece(5)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.ARCANE.id), 0.5f)),
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.ARCANE.id), 0.5f))
    );

    /**
     * Arcane tier 2 likewise doubles the bonus to 1.0.
     */
    private static final ArmorSetConfig DEFAULT_ARCANE_T2 = ArmorSetConfig.with(
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.ARCANE.id), 1.0f)),
            new ArmorSetConfig.Piece(6)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.ARCANE.id), 1.0f)),
            new ArmorSetConfig.Piece(5)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.ARCANE.id), 1.0f)),
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.ARCANE.id), 1.0f))
    );

    /// Definitions
    private static final List<ArmorDefinition> DEFINITIONS = List.of(
            new ArmorDefinition(
                    "fire_battlemage_armor_t1",
                    material_fire_battlemage_armor_t1,
                    15,
                    BattlemagesArmor::new,
                    DEFAULT_FIRE_T1
            ),
            new ArmorDefinition(
                    "fire_battlemage_armor_t2",
                    material_fire_battlemage_armor_t2,
                    25,
                    BattlemagesArmor::new,
                    DEFAULT_FIRE_T2
            ),
            new ArmorDefinition(
                    "frost_battlemage_armor_t1",
                    material_frost_battlemage_armor_t1,
                    15,
                    BattlemagesArmor::new,
                    DEFAULT_FROST_T1
            ),
            new ArmorDefinition(
                    "frost_battlemage_armor_t2",
                    material_frost_battlemage_armor_t2,
                    25,
                    BattlemagesArmor::new,
                    DEFAULT_FROST_T2
            ),
            new ArmorDefinition(
                    "arcane_battlemage_armor_t1",
                    material_arcane_battlemage_armor_t1,
                    15,
                    BattlemagesArmor::new,
                    DEFAULT_ARCANE_T1
            ),
            new ArmorDefinition(
                    "arcane_battlemage_armor_t2",
                    material_arcane_battlemage_armor_t2,
                    25,
                    BattlemagesArmor::new,
                    DEFAULT_ARCANE_T2
            )
    );

    /// Armor Set references
    public static Armor.Set battlemageFireArmorSet_t1;
    /**
     * All six set fields stay null until onRegisterItems has run for the item registry, so reading
     * them earlier yields null.
     */
    public static Armor.Set battlemageFireArmorSet_t2;
    public static Armor.Set battlemageFrostArmorSet_t1;
    public static Armor.Set battlemageFrostArmorSet_t2;
    public static Armor.Set battlemageArcaneArmorSet_t1;
    public static Armor.Set battlemageArcaneArmorSet_t2;

    /**
     * Builds an entry and appends it to the shared entries list. That list is passed whole to
     * Armor.register, so every call here adds a set to that registration.
     */
    private static Armor.Entry create(
            Holder<ArmorMaterial> material,
            ResourceLocation id,
            int durability,
            Armor.Set.ItemFactory factory,
            ArmorSetConfig defaults
    ) {
        var entry = Armor.Entry.create(material, id, durability, factory, defaults);
        entries.add(entry);
        return entry;
    }

    /// Registration
    public static void register(Map<String, ArmorSetConfig> configs) {
        // Only stores the map for later use. It has an effect only if called before the item
        // registry event, and if it is called more than once, the last map wins.
        pendingConfigs = configs;
    }

    /**
     * Both steps are needed: without the first the materials never register, and without the
     * second no armor items or set fields are created.
     */
    public static void register(IEventBus bus) {
        ARMOR_MATERIALS.register(bus);
        bus.addListener(Armors::onRegisterItems);
    }

    /**
     * Returns a new mutable map with six entries, one per definition name, such as
     * "fire_battlemage_armor_t2" to DEFAULT_FIRE_T2. A caller can edit it and pass it to
     * register(Map).
     */
    public static Map<String, ArmorSetConfig> defaultConfigs() {
        var defaults = new HashMap<String, ArmorSetConfig>();
        for (var def : DEFINITIONS) {
            defaults.put(def.name(), def.defaults());
        }
        return defaults;
    }

    /// Register items
    private static void onRegisterItems(RegisterEvent event) {
        // A second run would add duplicate entries and register the same ids again.
        if (itemsRegistered) return;
        // Events for every other registry are ignored, and the flag stays false until the item
        // event arrives.
        if (!event.getRegistryKey().equals(Registries.ITEM)) return;
        itemsRegistered = true;

        // The order of DEFINITIONS, fire t1 through arcane t2, decides the order of the entries
        // list.
        for (var def : DEFINITIONS) {
            // The item id is battlemages:<name>, the same path used for the material and its
            // texture layer.
            var entry = create(
                    def.material(),
                    ResourceLocation.fromNamespaceAndPath("battlemages", def.name()),
                    def.durability(),
                    def.factory(),
                    def.defaults()
            );
            // A name with no case here still gets an entry and is registered, but no public field
            // points to its set.
            switch (def.name()) {
                case "fire_battlemage_armor_t1" -> battlemageFireArmorSet_t1 = entry.armorSet();
                case "fire_battlemage_armor_t2" -> battlemageFireArmorSet_t2 = entry.armorSet();
                case "frost_battlemage_armor_t1" -> battlemageFrostArmorSet_t1 = entry.armorSet();
                case "frost_battlemage_armor_t2" -> battlemageFrostArmorSet_t2 = entry.armorSet();
                case "arcane_battlemage_armor_t1" -> battlemageArcaneArmorSet_t1 = entry.armorSet();
                case "arcane_battlemage_armor_t2" -> battlemageArcaneArmorSet_t2 = entry.armorSet();
            }
        }

        // Falls back to an empty map, so Armor.register always receives a non-null map.
        var configs = pendingConfigs != null ? pendingConfigs : new HashMap<String, ArmorSetConfig>();
        // Hands over every entry built in the loop above, together with the creative tab key from
        // ModGroup.
        Armor.register(configs, entries, ModGroup.KEY);
    }
}
