/*
 * Turns part of a player's economy balance into a paper note item for the withdraw command. The
 * amount comes from the first argument. Utilities then checks it against the configured minimum,
 * the truncated balance and the decimal limit, in that order. Only after all three pass is a note
 * added and the money taken through the economy held by PaperMoney.
 */
package me.nornenex.commands;

import me.nornenex.papermoney.PaperMoney;
import me.nornenex.utilities.Utilities;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerCommands implements CommandExecutor {

    //main instance of the class
    private final PaperMoney main = PaperMoney.getInstance();

    private final Utilities utilities = new Utilities();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console senders and other labels return false, which makes Bukkit show the command's
        // usage text.
        if(sender instanceof Player && label.equalsIgnoreCase("withdraw")){
            Player player = (Player) sender;
            try {
                // An input such as "abc" throws NumberFormatException and gets the not-a-number
                // message. No argument at all throws ArrayIndexOutOfBoundsException and gets the
                // cant-be-null message.
                double moneyToWithdraw = Double.parseDouble(args[0]);
                // Each check sends its own error message before returning false.
                if(utilities.meetsMinimum(player, moneyToWithdraw)) {
                    if (utilities.isPossibleToWithdraw(player, moneyToWithdraw)) {
                        if(!utilities.hasTooManyDecimals(player, moneyToWithdraw)) {
                            // The balance is taken only once the note is in the inventory.
                            if(!player.getInventory().addItem(utilities.createNote(moneyToWithdraw)).isEmpty()) {
                                utilities.sendMessage(player, "messages.inventory-full");
                                return true;
                            }
                            main.eco.withdrawPlayer(player, moneyToWithdraw);
                            utilities.sendFormattedMessage(player, "messages.withdraw", moneyToWithdraw);
                            utilities.playSound(player,"main.withdraw-sound");
                        }
                    }
                }
            } catch (NullPointerException | NumberFormatException e){
               utilities.sendMessage(player, "messages.input-not-a-number-error");
            } catch (ArrayIndexOutOfBoundsException e){
                utilities.sendMessage(player, "messages.input-cant-be-null-error");
            }
            return true;
        }
        return false;
    }
}
