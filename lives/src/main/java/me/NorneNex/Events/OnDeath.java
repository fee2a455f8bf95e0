package me.NorneNex.Events;

import me.NorneNex.Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class OnDeath implements Listener {

    private Main main = Main.getInstance();

    @EventHandler
    public void onDeath(PlayerDeathEvent e){
        Player player = e.getEntity();
        // Bans when a death happens at 0 lives or fewer.
        if(main.data.getConfig().getInt("players."+player.getUniqueId()+".lives")<=0){

            //Ban player
            main.Ban.TempBanPlayer(player.getUniqueId());
            //Set Player Default Lives or Default Lives After Ban
            main.data.getConfig().set("players."+player.getUniqueId()+".lives",main.getConfig().getInt("livesAfterBan"));
            // Lives are reset to livesAfterBan here, and this save also writes the ban time that
            // was set just before.
            main.data.saveConfig();
            return;

        }
        //Minus 1 Live
        int currentLives = main.data.getConfig().getInt("players."+player.getUniqueId()+".lives");
        // A player with 3 lives is left with 2 after dying.
        main.data.getConfig().set("players."+player.getUniqueId()+".lives",currentLives-1);
        main.data.saveConfig();
    }


}
