/*
 * Grants one life when a player drinks the lives potion, which is recognised by equality with a
 * potion rebuilt from the current config. At or above maxLives the drink is cancelled, so the
 * potion is not used up, and an error is sent.
 */
package me.NorneNex.Events;

import me.NorneNex.API.LivesManager;
import me.NorneNex.Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class OnEat implements Listener {

    private Main main = Main.getInstance();

    @EventHandler
    public void onEat(PlayerItemConsumeEvent e){
        LivesManager livesManager =  new LivesManager();
        if(e.getItem().equals(livesManager.getPotion())){
            Player player = e.getPlayer();
            if(main.data.getConfig().getInt("players."+player.getUniqueId()+".lives")>=main.getConfig().getInt("maxLives")) {
                player.sendMessage(main.Translate(main.Messages.getConfig().getString("maxLivesError")));
                e.setCancelled(true);
                return;
            }
            livesManager.AddLives(player.getUniqueId(),1);
        }
    }


}
