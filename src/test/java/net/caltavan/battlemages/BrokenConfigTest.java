/*
 * Starts the mod with a truncated items file and checks three results: a warning naming the file
 * goes to standard error, the flamberge keeps its default damage, and all 18 default weapons stay
 * in the loaded config.
 */
package net.caltavan.battlemages;

import static net.caltavan.battlemages.ModBoot.id;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import org.junit.jupiter.api.Test;

/**
 * A start whose item config is no valid JSON: the mod starts with the defaults and names the file.
 */
class BrokenConfigTest {
    @Test
    void anUnreadableFileLeavesTheDefaultsAndIsNamed() throws Exception {
        var err = System.err;
        var log = new ByteArrayOutputStream();
        // Standard error is captured only during start and restored in finally, so later output is
        // not swallowed even when start throws.
        System.setErr(new PrintStream(log, true));
        try {
            ModBoot.start(Map.of("items_v3.json", "{\"weapons\": {\"iron_fire_flamberge\": {\"attack_damage\": 9.0,"));
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("WARN tiny_config - Could not read config file config/battlemages/items_v3.json"), log.toString());
        assertEquals(6.0, BuiltInRegistries.ITEM.get(id("iron_fire_flamberge")).properties.attributes.get("minecraft:generic.attack_damage"));
        assertEquals(18, BattlemagesMod.itemConfig.value.weapons.size());
    }
}
