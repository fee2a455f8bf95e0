// Stand-in for Bukkit's YamlConfiguration: loads a YAML file; an absent or empty one loads empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                Map<String, Object> loaded = new Yaml().load(in);
                if (loaded != null) {
                    config.root = loaded;
                }
            } catch (IOException e) {
                // Bukkit's loadConfiguration logs a read error and returns an empty configuration;
                // this stub throws instead.
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }
}
