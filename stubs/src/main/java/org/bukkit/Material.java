// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, STONE, ELYTRA;

    public boolean isSolid() {
        return this == STONE;
    }
}
