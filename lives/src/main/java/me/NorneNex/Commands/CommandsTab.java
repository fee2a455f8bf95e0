/*
 * Completes the first argument of the lives command from a fixed list of subcommand names, matched
 * by prefix.
 */
package me.NorneNex.Commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CommandsTab implements TabCompleter {

    private static final List<String> SUBCOMMANDS = Arrays.asList("check", "reload", "add", "set", "potion", "unban");

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        // Later arguments get null, so the server offers player names.
        if (args.length != 1) {
            return null;
        }
        List<String> matches = new ArrayList<>();
        for (String sub : SUBCOMMANDS) {
            // Only the typed word is lower-cased, so "S" offers "set", and an empty first word
            // offers all six names.
            if (sub.startsWith(args[0].toLowerCase())) {
                matches.add(sub);
            }
        }
        return matches;
    }
}
