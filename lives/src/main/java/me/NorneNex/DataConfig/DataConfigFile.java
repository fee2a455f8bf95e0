package me.NorneNex.DataConfig;

import java.io.File;
import java.io.IOException;

import me.NorneNex.Main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A yml file in the plugin's data folder, data.yml unless a subclass names another one.
 */
public class DataConfigFile {

    private Main main = Main.getInstance();
    private final String name;
    private final File file;
    private FileConfiguration config;

    public DataConfigFile() {
        this("data.yml");
    }

    protected DataConfigFile(String name) {
        this.name = name;
        this.file = new File(main.getDataFolder(), name);
    }

    public FileConfiguration getConfig() {
        // Loaded on first use, so an object built before the file is copied from the jar still
        // reads the copied file.
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Replaces the in-memory copy, dropping any unsaved changes.
     */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(file);
    }

    public void saveConfig() {
        try {
            // A failed write is only printed; the in-memory values stay and the caller is not
            // told.
            getConfig().save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Copies the jar's file when none is there yet.
    public void saveDefaultConfig() {
        if (!file.exists()) {
            main.saveResource(name, false);
        }
    }
}
