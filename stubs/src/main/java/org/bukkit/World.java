// Stand-in for Bukkit's World: prints the particles it would show.
package org.bukkit;

public class World {
    public void spawnParticle(Particle particle, Location location, int count, double x, double y, double z, double speed) {
        System.out.println(count + " " + particle + " at " + location);
    }
}
