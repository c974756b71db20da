// Stand-in for Bukkit's Location in a flat world: stone below height 64, air above.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(double y, float yaw, float getPitch) {
    public Block getBlock() {
        return new Block(y < 64 ? Material.STONE : Material.AIR);
    }

    public Vector getDirection() {
        double horizontal = Math.cos(Math.toRadians(getPitch));
        double yawRadians = Math.toRadians(yaw);
        return new Vector(-Math.sin(yawRadians) * horizontal, -Math.sin(Math.toRadians(getPitch)), Math.cos(yawRadians) * horizontal);
    }

    /**
     * Ignores x and z and returns a new location, where Bukkit changes this one in place.
     */
    public Location subtract(double x, double y, double z) {
        return new Location(this.y - y, yaw, getPitch);
    }

    @Override
    public Location clone() {
        return this; // immutable
    }

    public record Block(Material getType) {
    }
}
