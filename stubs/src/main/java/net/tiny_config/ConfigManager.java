// Stand-in for tiny_config's ConfigManager (not served here): one JSON config file under config/<directory>/.
package net.tiny_config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one config value and mirrors it to config/<directory>/<name>.json as pretty-printed Gson;
 * refresh reads the file or creates it, save writes it, and the builder calls only set fields and
 * return this same object.
 */
public class ConfigManager<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger("tiny_config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final String name;
    private String directory = "";
    private boolean sanitize;
    public T value;

    public ConfigManager(String name, T defaultValue) {
        this.name = name;
        this.value = defaultValue;
    }

    public ConfigManager<T> builder() {
        return this;
    }

    public ConfigManager<T> setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    public ConfigManager<T> sanitize(boolean sanitize) {
        this.sanitize = sanitize;
        return this;
    }

    public ConfigManager<T> build() {
        return this;
    }

    /** The game directory is the working directory. */
    private Path file() {
        return Path.of("config", directory, name + ".json");
    }

    /** Reads the file; a missing one is written with the current value, an unreadable one leaves it. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        if (!Files.exists(file())) {
            save();
            return;
        }
        try {
            value = GSON.fromJson(Files.readString(file()), (Class<T>) value.getClass());
        } catch (IOException | JsonParseException e) {
            LOGGER.warn("Could not read config file {}, keeping the defaults: {}", file(), e.getMessage());
            return;
        }
        if (sanitize) save();
    }

    public void save() {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(value));
        } catch (IOException e) {
            LOGGER.warn("Could not write config file {}: {}", file(), e.getMessage());
        }
    }
}
