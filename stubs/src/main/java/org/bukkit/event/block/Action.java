// Stand-in for Bukkit's Action: the clicks the plug-ins handle.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
