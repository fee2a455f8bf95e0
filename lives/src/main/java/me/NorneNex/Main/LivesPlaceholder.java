/*
 * A PlaceholderAPI expansion that answers the "lives" parameter with the count read from the
 * plugin's data file under players.<uuid>.lives.
 */
package me.NorneNex.Main;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

/**
 * %lives_lives% gives the player's lives.
 */
public class LivesPlaceholder extends PlaceholderExpansion {

    private Main main = Main.getInstance();

    @Override
    public String getIdentifier() {
        return "lives";
    }

    @Override
    public String getAuthor() {
        return "NorneNex";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String onPlaceholderRequest(Player player, String params) {
        if (player == null) {
            return "";
        }
        // Any other parameter returns null, which leaves the placeholder text unchanged; a player
        // with no entry reads as 0.
        if (params.equals("lives")) {
            return String.valueOf(main.data.getConfig().getInt("players." + player.getUniqueId() + ".lives"));
        }
        return null;
    }
}
