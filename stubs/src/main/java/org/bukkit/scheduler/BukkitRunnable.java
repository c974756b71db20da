// Stand-in for Bukkit's BukkitRunnable, run by the stand-in server's clock.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    public static final List<BukkitRunnable> tasks = new ArrayList<>();
    private static long now;
    private long next;
    private long period;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        next = now + Math.max(delay, 1);
        this.period = period;
        tasks.add(this);
    }

    public void runTaskLater(JavaPlugin plugin, long delay) {
        runTaskTimer(plugin, delay, 0); // runs once
    }

    /**
     * Does nothing when not scheduled, unlike Bukkit, which throws.
     */
    public void cancel() {
        tasks.remove(this);
    }

    // Runs n ticks, each running the due tasks in scheduling order
    public static void tick(long n) {
        while (n-- > 0) {
            now++;
            for (BukkitRunnable task : new ArrayList<>(tasks)) {
                if (task.next == now) {
                    task.run();
                    task.next += task.period;
                    if (task.period == 0) {
                        task.cancel();
                    }
                }
            }
        }
    }
}
