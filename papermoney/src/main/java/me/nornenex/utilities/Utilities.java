/*
 * Shared helpers for the notes. They build and read the paper note, check a requested amount
 * against the config and the economy balance, and send prefixed, colour-translated messages and
 * sounds. Every config value is read from PaperMoney at call time, so a reload takes effect
 * without new instances.
 */
package me.nornenex.utilities;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.nornenex.papermoney.PaperMoney;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utilities {

    //Main instance of the class
    private final PaperMoney main = PaperMoney.getInstance();

    /**
     * Takes the first run of digits, with an optional fraction, from the colour-stripped lore, so
     * "Worth $12.50" gives 12.5. A minus sign is not matched, and lore with no digits gives 0.
     */
    public double getMoneyFromLore(String string){
        //Removes chat colors
        string = ChatColor.stripColor(string);
        String numberRegex = "(\\d+(?:\\.\\d+)?)";
        Pattern regex = Pattern.compile(numberRegex);
        Matcher matcher = regex.matcher(string);
        if(matcher.find()){
            //returns item's money data
            return Double.parseDouble(matcher.group(1));
        }
        return 0;
    }

    public ItemStack createNote(Double moneyToWithdraw){
        ItemStack moneyNote = new ItemStack(Material.PAPER);
        ItemMeta meta = moneyNote.getItemMeta();
        List<String> lore = new ArrayList<>();
        // The lore config string is used as a format pattern with the amount as its one argument,
        // so it needs a specifier that accepts a Double.
        lore.add(Translate(String.format(main.getConfig().getString("main.lore"), moneyToWithdraw)));
        meta.setLore(lore);
        meta.setDisplayName(Translate(main.getConfig().getString("main.display-name")));
        // The Lure enchantment gives the note the enchanted glint, and the flag below hides the
        // enchantment line.
        meta.addEnchant(Enchantment.LURE, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        moneyNote.setItemMeta(meta);
        return moneyNote;

    }

    public String Translate(String string){
        return ChatColor.translateAlternateColorCodes('&' ,string);
    }

    public int getDecimals(double doubleValue){
        // Going through Double.toString and stripping zeros makes 2.50 count as 1 place. A whole
        // number such as 100.0 becomes 1E+2 with scale -2, which still passes any non-negative
        // limit.
        BigDecimal decimal = new BigDecimal(Double.toString(doubleValue))
                .stripTrailingZeros();
        return decimal.scale();
    }


    public boolean hasTooManyDecimals(Player player, double moneyValue){
        if(getDecimals(moneyValue) > main.getConfig().getInt("main.max-decimal-places")) {
            sendMessage(player, "messages.input-too-many-decimals");
            return true;
        }
        return false;
    }

    public boolean meetsMinimum(Player player, double moneyToWithdraw){
        if(main.getConfig().getDouble("main.minimum-amount") <= moneyToWithdraw){
           return true;
        } else {
            sendMessage(player, "messages.input-too-small-error");
        }
        return false;
    }

    public boolean isPossibleToWithdraw(Player player, double moneyToWithdraw){
        // The balance is cut, not rounded, to the allowed decimal places first. With a limit of 2,
        // a balance of 10.999 counts as 10.99, so a request for 10.995 is refused.
        if(truncateDecimal(String.valueOf(main.eco.getBalance(player))).doubleValue() >= moneyToWithdraw) {
            return true;
        } else {
            sendMessage(player, "messages.not-enough-balance-error");
        }
        return false;
    }

    public void sendMessage(Player player, String path){
        player.sendMessage(Translate(main.getConfig().getString("main.prefix")
                + main.getConfig().getString(path)));
    }

    public void sendFormattedMessage(Player player, String path, double moneyValue){
        player.sendMessage(Translate(main.getConfig().getString("main.prefix")
                + String.format(main.getConfig().getString(path), moneyValue)));
    }

    public void playSound(Player player, String path){
        // The configured name must match a Sound constant exactly, or valueOf throws
        // IllegalArgumentException. Volume and pitch are both 1.
        player.playSound(player.getLocation(),Sound.valueOf(main.getConfig().getString(
                path)),1,1);
    }

    //Cuts the value down to the configured number of decimal places
    private BigDecimal truncateDecimal(String x){
        // Building from the decimal string keeps the printed digits exactly, and RoundingMode.DOWN
        // moves toward zero, so -3.456 becomes -3.45.
        return new BigDecimal(x).setScale(
                main.getConfig().getInt("main.max-decimal-places"), RoundingMode.DOWN);
    }
}
