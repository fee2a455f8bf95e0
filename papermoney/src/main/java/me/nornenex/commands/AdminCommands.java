/*
 * Handles the papermoney command. A sender with the reload permission can reload the plugin
 * configuration with the reload argument. Any other argument, or none at all, gets the
 * incorrect-usage message. Every reply starts with the configured prefix.
 */
package me.nornenex.commands;

import me.nornenex.papermoney.PaperMoney;
import me.nornenex.utilities.Utilities;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminCommands implements CommandExecutor {

    //main instance of the class
    private final PaperMoney main = PaperMoney.getInstance();

    Utilities utilities = new Utilities();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The reload permission is checked before the label, so a sender without it gets the
        // no-permission reply whatever the label is.
        if(sender.hasPermission("papermoney.reload")){
            if(label.equalsIgnoreCase("papermoney")){
                try {
                    // With no arguments, args[0] throws ArrayIndexOutOfBoundsException, and the
                    // catch below turns that into the same incorrect-usage message.
                    if(args[0].equalsIgnoreCase("reload")){
                        // The config is reloaded first, so the confirmation uses the newly read
                        // prefix and message.
                        main.reloadConfig();
                        sender.sendMessage(utilities.Translate(main.getConfig().getString("main.prefix")
                                + main.getConfig().getString("messages.reload")));
                    } else {
                        sender.sendMessage(utilities.Translate(main.getConfig().getString("main.prefix")
                                + main.getConfig().getString("messages.incorrect-command-usage")));
                    }
                }catch (Exception e){
                    sender.sendMessage(utilities.Translate(main.getConfig().getString("main.prefix")
                            + main.getConfig().getString("messages.incorrect-command-usage")));
                }
            }
        } else {
            // A sender without permission that is not a Player, such as the console, fails this cast.
            utilities.sendMessage((Player) sender, "messages.no-permission");
            return true;
        }
        return true;
    }
}
