/*
 * Starts the mod once with two edited files and checks what the registries then hold. The effects
 * file sets only the fire infusion bonus, and the items file edits one weapon and one armor set.
 * Effects take the file's amount, and their missing fields get defaults that are written back to
 * the file. Items show the edited values, while weapons and sets the file lacks keep their
 * defaults.
 */
package net.caltavan.battlemages;

import static net.caltavan.battlemages.ModBoot.id;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.Map;

import net.caltavan.battlemages.effect.ModEffect;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A start with edited config files: the edited values show on what is registered.
 */
class EditedConfigTest {
    /**
     * BeforeAll runs once, so both tests share one start and the registries it filled.
     */
    @BeforeAll
    static void start() throws Exception {
        ModBoot.start(Map.of(
                "effects.json", "{\"fire_infusion_attack_speed_bonus\": 0.25}",
                "items_v3.json", """
                        {"weapons": {"iron_fire_flamberge": {"attack_damage": 9.0, "attack_speed": -3.0,
                            "attributes": [{"attribute": "spell_power:fire", "value": 3.0}]}},
                         "armor_sets": {"fire_battlemage_armor_t1": {"head": {"armor": 3.0}, "chest": {"armor": 6.0},
                            "legs": {"armor": 5.0}, "feet": {"armor": 2.0}}}}
                        """));
    }

    @Test
    void effectsTakeTheirAmountsFromTheFileAndTickEveryTick() throws Exception {
        assertSame(ModEffect.FIRE_INFUSION, BuiltInRegistries.MOB_EFFECT.get(id("fire_infusion")));
        // The attack speed modifier's amount is the 0.25 written in effects.json, not the default
        // 0.05 that a first start writes.
        var fire = ModEffect.FIRE_INFUSION.getAttributeModifiers().get(Attributes.ATTACK_SPEED);
        assertEquals(0.25F, (float) fire.amount());
        assertEquals(AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL, fire.operation());
        var frost = BuiltInRegistries.MOB_EFFECT.get(id("frost_infusion"));
        assertSame(ModEffect.FROST_INFUSION, frost);
        // Frost infusion's armor bonus of 1.0 is the default, since the file gave no frost field.
        assertEquals(1.0, frost.getAttributeModifiers().get(Attributes.ARMOR).amount());
        assertEquals(AttributeModifier.Operation.ADD_VALUE, frost.getAttributeModifiers().get(Attributes.ARMOR).operation());
        assertSame(ModEffect.ARCANE_INFUSION, BuiltInRegistries.MOB_EFFECT.get(id("arcane_infusion")));
        // The arcane effect's tick keeps it on the entity and is due on every tick, checked here
        // at duration 7 and amplifier 0.
        assertTrue(ModEffect.ARCANE_INFUSION.applyEffectTick(new LivingEntity(new Level(false), 0, 64, 0), 0));
        assertTrue(ModEffect.ARCANE_INFUSION.shouldApplyEffectTickThisTick(7, 0));
        // Sanitized: the fields the file lacked are written back with their defaults.
        assertTrue(Files.readString(ModBoot.CONFIG.resolve("effects.json")).contains("\"frost_infusion_generic_armor_bonus\": 1.0"));
    }

    @Test
    void editedItemsAreRegisteredWithTheirValuesAndTheRestWithDefaults() {
        var flamberge = BuiltInRegistries.ITEM.get(id("iron_fire_flamberge")).properties.attributes;
        // Both edited weapon values replace the first-start defaults of 6.0 damage and -3.2 speed.
        assertEquals(9.0, flamberge.get("minecraft:generic.attack_damage"));
        assertEquals(-3.0, flamberge.get("minecraft:generic.attack_speed"));
        assertEquals(3.0, BuiltInRegistries.ITEM.get(id("fire_battlemage_armor_t1_head")).properties.attributes.get("minecraft:generic.armor"));
        // A piece written without bonuses has none; a weapon or set the file lacks keeps its defaults.
        assertNull(BuiltInRegistries.ITEM.get(id("fire_battlemage_armor_t1_head")).properties.attributes.get("spell_power:fire"));
        assertEquals(4.0, BuiltInRegistries.ITEM.get(id("iron_fire_sword")).properties.attributes.get("minecraft:generic.attack_damage"));
        assertEquals(1.0, BuiltInRegistries.ITEM.get(id("frost_battlemage_armor_t2_head")).properties.attributes.get("spell_power:frost"));
        // The items file named one weapon, yet all 18 stay in the loaded config, so absent weapons
        // are filled in from the defaults.
        assertEquals(18, BattlemagesMod.itemConfig.value.weapons.size());
    }
}
