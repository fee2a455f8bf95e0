/*
 * Bukkit plugin entry point that, when enabled, creates the shared message, data and ban helpers,
 * writes default config files, wires up the "lives" command and three event listeners, and hooks
 * into PlaceholderAPI when it is present. Other classes reach these helpers through the static
 * instance.
 */
package me.NorneNex.Main;

import me.NorneNex.Commands.CommandsTab;
import me.NorneNex.Commands.PlayerCommands;
import me.NorneNex.DataConfig.CustomMessagesConfig;
import me.NorneNex.DataConfig.DataConfigFile;
import me.NorneNex.Events.OnDeath;
import me.NorneNex.Events.OnEat;
import me.NorneNex.Events.OnJoin;
import me.NorneNex.Events.TempBan;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;
    public CustomMessagesConfig Messages;
    public DataConfigFile data;
    public TempBan Ban;

    @Override
    public void onEnable() {

        // Set before anything else is created, so code run from here on that calls getInstance()
        // gets this plugin instead of null.
        instance = this;
        this.Messages = new CustomMessagesConfig();
        this.data = new DataConfigFile();
        this.Ban = new TempBan();

        // Copies the bundled config.yml only when no file exists yet.
        saveDefaultConfig();
        data.saveDefaultConfig();
        Messages.saveDefaultConfig();

        // getCommand returns null if "lives" is not declared in plugin.yml, which would make this
        // throw.
        getCommand("lives").setExecutor(new PlayerCommands());
        getCommand("lives").setTabCompleter(new CommandsTab());

        getServer().getPluginManager().registerEvents(new OnJoin(), this);
        getServer().getPluginManager().registerEvents(new OnDeath(), this);
        getServer().getPluginManager().registerEvents(new OnEat(), this);


        if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            Bukkit.getConsoleSender().sendMessage("Lives PlaceHolderAPI succsefully enabled!");
            new LivesPlaceholder().register();
        }
    }

    @Override
    public void onDisable() {
    }

    public static Main getInstance() {
        return instance;
    }

    /**
     * Turns '&' colour codes into section-sign codes, e.g. "&aHi" becomes green "Hi".
     */
    public String Translate(final String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

}
