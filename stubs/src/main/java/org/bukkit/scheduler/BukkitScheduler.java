// Stand-in for Bukkit's BukkitScheduler: delayed tasks run once the current console line is done.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Runnable> pending = new ArrayList<>();

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        // Ignores the delay, which Bukkit counts in ticks.
        pending.add(task);
        return pending.size();
    }

    public void runPending() {
        List<Runnable> due = new ArrayList<>(pending);
        pending.clear();
        due.forEach(Runnable::run);
    }
}
