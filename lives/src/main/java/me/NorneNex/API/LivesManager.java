/*
 * Keeps each player's life count under players.<uuid>.lives in the data config and builds the red
 * potion that adds a life. Commands use it to change counts and hand out potions, and the consume
 * listener rebuilds the potion to recognise one, so both sides must produce the same stack from
 * the current config.
 */
package me.NorneNex.API;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.NorneNex.Main.Main;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;

public class LivesManager {

    private Main main = Main.getInstance();

    //TO MANAGE USERS LIVES

    public void AddLives(UUID player, int lives){
        //Add Lives
        int currentLives = main.data.getConfig().getInt("players."+player+".lives");
        // A missing entry reads as 0, so adding 3 for a new UUID stores 3. A negative count lowers
        // the total, and the change is written to disk at once.
        main.data.getConfig().set("players."+player+".lives",currentLives+lives);
        main.data.saveConfig();
    }
    public void SetLives(UUID player, int lives){
        //Set Lives
        main.data.getConfig().set("players."+player+".lives", lives);
        main.data.saveConfig();
    }

    public boolean CheckMax(UUID player){
        if(main.data.getConfig().getInt("players."+player+".lives")>=main.getConfig().getInt("maxLives")){
            return true;
        }
        return false;
    }

    public void ResetToMax(UUID player){
        main.data.getConfig().set("players."+player+".lives", main.getConfig().getInt("maxLives"));
        main.data.saveConfig();
    }

    //ITEM
    public ItemStack getPotion(){
        ItemStack potion = new ItemStack(Material.POTION);
        PotionMeta meta = (PotionMeta) potion.getItemMeta();
        meta.setColor(Color.RED);
        meta.setDisplayName(main.Translate(main.getConfig().getString("potionName")));
        meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        List<String> lore = new ArrayList<String>();
        lore.add(main.Translate(main.getConfig().getString("potionLore")));
        meta.setLore(lore);
        potion.setItemMeta(meta);
        return potion;
    }

    public void getPotion(Player player, int amount){
        // Each pass adds a new single potion, so an amount of 0 or less adds none.
        for(int i=0;i<amount;i++){
            player.getInventory().addItem(getPotion());
        }

    }

}
