// Stand-in for Bukkit's Player: an online player of the stand-in server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends OfflinePlayer implements CommandSender {

    // Every message sent to this player, as sent.
    public final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Location location = new Location();

    public Player(String name) {
        super(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + getName() + "] " + ChatColor.stripColor(message));
    }

    // Only ops hold permissions that no plugin.yml declares.
    @Override
    public boolean hasPermission(String permission) {
        // Declared permissions and their defaults are ignored here, so only ops pass, while Bukkit
        // grants a declared permission whose default is true to every player.
        return Bukkit.getServer().ops.contains(getName().toLowerCase());
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Location getLocation() {
        return location;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(getName() + " hears " + sound);
    }

    public void kickPlayer(String message) {
        Bukkit.getServer().players.remove(getName().toLowerCase());
        System.out.println(getName() + " was kicked: " + ChatColor.stripColor(message));
    }
}
