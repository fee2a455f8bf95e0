// Stand-in for Bukkit's Location: where a player stands; the stand-in server has no world.
package org.bukkit;

public class Location {
}
