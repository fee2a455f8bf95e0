/*
 * The plugin entry point: on enable it publishes the instance, writes the default config, takes
 * the economy served by the services manager, and wires up the withdraw and papermoney commands
 * and the note listener.
 */
package me.nornenex.papermoney;

import me.nornenex.commands.AdminCommands;
import me.nornenex.commands.PlayerCommands;
import me.nornenex.listeners.NoteListener;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class PaperMoney extends JavaPlugin {

    private static PaperMoney instance;
    public Economy eco;

    @Override
    public void onEnable() {
        // Set first: the commands and Utilities read it when they are built.
        instance = this;
        saveDefaultConfig();
        //Economy that Vault serves
        eco = getServer().getServicesManager().load(Economy.class);

        getCommand("withdraw").setExecutor(new PlayerCommands());
        getCommand("papermoney").setExecutor(new AdminCommands());
        getServer().getPluginManager().registerEvents(new NoteListener(), this);
    }

    public static PaperMoney getInstance() {
        return instance;
    }
}
