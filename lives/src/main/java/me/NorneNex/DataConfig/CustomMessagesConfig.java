package me.NorneNex.DataConfig;

/**
 * The plugin's texts, in messages.yml.
 */
public class CustomMessagesConfig extends DataConfigFile {

    public CustomMessagesConfig() {
        // The same name is used for the data-folder file and the jar resource that
        // saveDefaultConfig copies.
        super("messages.yml");
    }
}
