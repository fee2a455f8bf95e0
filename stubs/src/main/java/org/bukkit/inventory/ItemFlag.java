// Stand-in for Bukkit's ItemFlag: the flags the plug-ins set.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS, HIDE_POTION_EFFECTS
}
