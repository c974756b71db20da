// Stand-in for the Paper server: loads the plugin, puts a player online, hands on events, runs ticks.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class Bukkit {
    private static final List<Player> players = new ArrayList<>();
    private static final List<Listener> listeners = new ArrayList<>();

    /**
     * Returns the live, changeable list, where Bukkit gives an unmodifiable view of online
     * players.
     */
    public static List<Player> getOnlinePlayers() {
        return players;
    }

    public static PluginManager getPluginManager() {
        return new PluginManager();
    }

    public static class PluginManager {
        public void registerEvents(Listener listener, JavaPlugin plugin) {
            listeners.add(listener);
        }
    }

    // Hands the event to each @EventHandler method that takes its class
    private static void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        play(new String(System.in.readAllBytes()));
    }

    public static Player play(String actions) throws Exception {
        Properties description = new Properties();
        description.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.onEnable();
        Player player = new Player();
        players.add(player);
        Scanner scanner = new Scanner(actions);
        while (scanner.hasNext()) {
            switch (scanner.next()) {
                case "elytra" -> player.chestplate = new ItemStack(Material.ELYTRA);
                case "sneak" -> {
                    callEvent(new PlayerToggleSneakEvent(player));
                    player.sneaking = !player.sneaking;
                }
                case "glide" -> player.gliding = !player.gliding;
                case "at" -> {
                    player.location = new Location(Double.parseDouble(scanner.next()), Float.parseFloat(scanner.next()), Float.parseFloat(scanner.next()));
                    // The location is set before the move event fires, so handlers read the new
                    // one from getLocation(); in Bukkit the event fires before the player moves
                    // and the new position comes from getTo().
                    callEvent(new PlayerMoveEvent(player));
                }
                case "tick" -> BukkitRunnable.tick(Long.parseLong(scanner.next()));
            }
        }
        plugin.onDisable();
        players.clear();
        listeners.clear();
        BukkitRunnable.tasks.clear();
        return player;
    }
}
