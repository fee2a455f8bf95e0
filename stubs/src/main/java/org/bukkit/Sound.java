// Stand-in for Bukkit's Sound: the sound the default config names.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP
}
