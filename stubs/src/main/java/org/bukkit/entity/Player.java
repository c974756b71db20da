// Stand-in for Bukkit's Player: its state is set by the stand-in server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Player {
    public Location location = new Location(64, 0, 0);
    public boolean sneaking;
    public boolean gliding;
    public ItemStack chestplate;
    public Vector velocity;
    public String lastMessage;

    public boolean isSneaking() {
        return sneaking;
    }

    public boolean isGliding() {
        return gliding;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return new World();
    }

    public Inventory getInventory() {
        return new Inventory(chestplate);
    }

    public void setVelocity(Vector velocity) {
        // Only records and prints the vector; unlike Bukkit, the player never moves, so the
        // location stays as set.
        this.velocity = velocity;
        System.out.println("velocity " + velocity);
    }

    public void sendMessage(String message) {
        lastMessage = message;
        System.out.println("message " + message);
    }

    public record Inventory(ItemStack getChestplate) {
    }
}
