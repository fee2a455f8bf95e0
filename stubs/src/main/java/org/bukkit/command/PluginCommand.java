// Stand-in for Bukkit's PluginCommand: a command that a plug-in's plugin.yml declares.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

    private final Plugin owner;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owner = owner;
    }

    public Plugin getPlugin() {
        return owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /**
     * This stub skips Bukkit's permission and enabled-plugin checks, and has no fallback to the
     * plugin when no executor is set, so an unset executor throws.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }

    // With no completer, or when it gives null, the online players' names that fit the last word.
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        List<String> offers = completer == null ? null : completer.onTabComplete(sender, this, alias, args);
        if (offers == null) {
            offers = new ArrayList<>();
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (player.getName().toLowerCase().startsWith(args[args.length - 1].toLowerCase())) {
                    offers.add(player.getName());
                }
            }
        }
        return offers;
    }
}
