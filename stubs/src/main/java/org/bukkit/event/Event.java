// Stand-in for Bukkit's Event: what the server fires at listeners.
package org.bukkit.event;

public abstract class Event {
}
