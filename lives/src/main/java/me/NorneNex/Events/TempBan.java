/*
 * Stores, checks and clears a temporary ban as an ISO LocalDateTime end time under
 * players.<uuid>.banned. TempBanPlayer writes the end time and kicks the player without saving,
 * and the death listener saves the file after it also resets the lives. CheckBan is read on join,
 * and Unban is called by the unban command.
 */
package me.NorneNex.Events;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.UUID;

import me.NorneNex.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TempBan {
    private Main main = Main.getInstance();

    public void TempBanPlayer(UUID player){
        LocalDateTime now = LocalDateTime.now();
        // banTime is in seconds, e.g. 3600 gives an end one hour from now, in local time with no
        // zone.
        LocalDateTime banUntil = now.plusSeconds(main.getConfig().getInt("banTime"));
        main.data.getConfig().set("players."+player.toString()+".banned", banUntil.toString());
        Player p = (Player) Bukkit.getEntity(player);
        Duration left = Duration.between(LocalDateTime.now(), banUntil);
        int dLeft = (int)left.toDays();
        int hLeft = (int)(left.toHours()-(left.toDays()*24));
        int mLeft = (int)(left.toMinutes()-(left.toHours()*60));
        int sLeft = (int)((left.toMillis()/1000)-(left.toMinutes()*60));
        String message = main.Translate(main.Messages.getConfig().getString("banReason")+main.Messages.getConfig().getString("unBanIn")+dLeft+main.Messages.getConfig().getString("days")+hLeft+main.Messages.getConfig().getString("hours")+mLeft+main.Messages.getConfig().getString("minutes")+sLeft+main.Messages.getConfig().getString("seconds"));
        p.kickPlayer(message);
    }

    public boolean CheckBan(UUID player){
        LocalDateTime now = LocalDateTime.now();
        if(main.data.getConfig().getString("players."+player.toString()+".banned")!= null){
            String date = main.data.getConfig().getString("players."+player.toString()+".banned");
            LocalDateTime banUntil = LocalDateTime.parse(date);
            // This is true up to and including the end instant. An expired entry stays in the file
            // but no longer counts.
            if(!now.isAfter(banUntil))
                return true;
        }
        return false;
    }
    public void Unban(UUID pl){
        main.data.getConfig().set("players."+pl.toString()+".banned",null);
        main.data.saveConfig();
    }
}
