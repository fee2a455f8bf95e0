// Stand-in for Bukkit's Color: the colour the plug-ins use.
package org.bukkit;

public enum Color {
    RED
}
