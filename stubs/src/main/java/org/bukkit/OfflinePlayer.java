// Stand-in for Bukkit's OfflinePlayer: a player known by name, online or not.
package org.bukkit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OfflinePlayer {

    private final String name;

    public OfflinePlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // The offline-mode UUID.
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    // The server keeps a marker per player once they have joined.
    public boolean hasPlayedBefore() {
        return new File(Bukkit.getServer().folder, "players/" + getUniqueId()).exists();
    }
}
