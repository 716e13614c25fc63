/*
 * Launches the mod against a config folder holding only the given files: start empties
 * config/battlemages, writes each name and text into it, then passes the mod class name to
 * Launcher.load and returns the bus it gives.
 */
package net.caltavan.battlemages;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import standin.Launcher;

/**
 * Starts the mod through the launcher, with these files as its only config files.
 */
final class ModBoot {
    static final Path CONFIG = Path.of("config", BattlemagesMod.MOD_ID);

    static IEventBus start(Map<String, String> configFiles) throws Exception {
        Files.createDirectories(CONFIG);
        // Old files are deleted so that one test class's config never leaks into the next start.
        try (var old = Files.list(CONFIG)) {
            for (Path file : old.toList()) Files.delete(file);
        }
        for (var file : configFiles.entrySet()) {
            Files.writeString(CONFIG.resolve(file.getKey()), file.getValue());
        }
        return Launcher.load(BattlemagesMod.class.getName());
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(BattlemagesMod.MOD_ID, path);
    }
}
