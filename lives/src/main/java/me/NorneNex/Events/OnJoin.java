/*
 * On join, creates a life count for players who have none and kicks anyone whose temporary ban has
 * not yet ended, telling them how long remains. The ban end is read as the LocalDateTime string
 * that TempBan stores, and TempBan's split into days, hours, minutes and seconds is repeated here.
 */
package me.NorneNex.Events;

import java.time.Duration;
import java.time.LocalDateTime;

import me.NorneNex.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnJoin implements Listener {
    private Main main = Main.getInstance();

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player player = e.getPlayer();
        System.out.println(e.getPlayer());
        if(!player.hasPlayedBefore() || main.data.getConfig().getString("players."+player.getUniqueId().toString())==null){
            main.data.getConfig().set("players."+player.getUniqueId().toString()+".lives",main.getConfig().getInt("defaultLives"));
            main.data.saveConfig();
        }
        if(main.Ban.CheckBan(player.getUniqueId())){
            String date = main.data.getConfig().getString("players."+player.getUniqueId().toString()+".banned");
            LocalDateTime banUntil = LocalDateTime.parse(date);
            Duration left = Duration.between(LocalDateTime.now(), banUntil);
            // Each field is the total in that unit minus the whole larger units, e.g. 90061
            // seconds left gives 1 day, 1 hour, 1 minute and 1 second.
            int dLeft = (int)left.toDays();
            int hLeft = (int)(left.toHours()-(left.toDays()*24));
            int mLeft = (int)(left.toMinutes()-(left.toHours()*60));
            int sLeft = (int)((left.toMillis()/1000)-(left.toMinutes()*60));
            String message = main.Translate(main.Messages.getConfig().getString("banReason")+main.Messages.getConfig().getString("unBanIn")+dLeft+main.Messages.getConfig().getString("days")+hLeft+main.Messages.getConfig().getString("hours")+mLeft+main.Messages.getConfig().getString("minutes")+sLeft+main.Messages.getConfig().getString("seconds"));

            // The kick runs on the main thread 20 ticks later, after the join event has finished.
            Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
                @Override
                public void run() {

                    player.kickPlayer(message);
                }
            },20);

        }


    }


}
