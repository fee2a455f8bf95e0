/*
 * Turns a right-clicked note back into money. The first lore line is parsed for a value, and a
 * fresh note is built for that value and compared with the held item. On a match, the value is
 * deposited through the economy and one item of the stack is used up.
 */
package me.nornenex.listeners;

import java.util.List;

import me.nornenex.papermoney.PaperMoney;
import me.nornenex.utilities.Utilities;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class NoteListener implements Listener {

    //main instance of the class
    private final PaperMoney main = PaperMoney.getInstance();

    private final Utilities utilities = new Utilities();

    @EventHandler
    public void onUse(PlayerInteractEvent e) {
        ItemStack item = e.getItem();
        if (item == null || (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        List<String> lore = item.getItemMeta().getLore();
        if (lore == null || lore.isEmpty()) {
            return;
        }
        // Only a note exactly as createNote makes it for the value on its lore pays back.
        double money = utilities.getMoneyFromLore(lore.get(0));
        if (item.isSimilar(utilities.createNote(money))) {
            main.eco.depositPlayer(e.getPlayer(), money);
            // Taking one from the amount lets a stack of notes pay out one at a time.
            item.setAmount(item.getAmount() - 1);
            utilities.sendFormattedMessage(e.getPlayer(), "messages.deposit", money);
        }
    }
}
