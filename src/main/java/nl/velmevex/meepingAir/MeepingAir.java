package nl.velmevex.meepingAir;

import java.util.HashSet;
import java.util.Set;

import net.kyori.adventure.text.logger.slf4j.ComponentLogger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.jetbrains.annotations.NotNull;

public final class MeepingAir extends JavaPlugin implements Listener {

    private final Set<Player> launchingPlayers = new HashSet<>();
    private final Set<Player> inCountdown = new HashSet<>();
    private final Set<Player> cooldownPlayers = new HashSet<>();
    private final long launchCooldown = 200L; // Ticks for re-launch delay
    @Override
    public void onEnable() {
        // Register the event listener
        Bukkit.getPluginManager().registerEvents(this, this);
        getLogger().info("MeepingAir enabled!");
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player player : Bukkit.getOnlinePlayers()) {
                    checkLaunch(player);
                }
            }
        }.runTaskTimer(this, 0L, 1L);
    }

    @Override
    public @NotNull ComponentLogger getComponentLogger() {
        return super.getComponentLogger();
    }

    @Override
    public void onDisable() {
        getLogger().info("MeepingAir disabled!");
    }

    private void checkLaunch(Player player) {
        // Check if the player is sneaking, wearing an Elytra, looking down and on the ground
        if (player.isSneaking() && isWearingElytra(player) && Math.abs(player.getLocation().getPitch() - 90) < 0.1 && isPlayerOnGround(player)) {
            // Runs every tick while the conditions hold, so these checks keep a second countdown
            // task from starting and block re-launch while on cooldown.
            if (!inCountdown.contains(player) && !launchingPlayers.contains(player) && !cooldownPlayers.contains(player)) {
                // Start a countdown if the player is not already in one
                inCountdown.add(player);
                player.sendMessage("Looking straight down. 5 seconds until launch!");
                new BukkitRunnable() {
                    // Ticks left, and 100 ticks is 5 seconds at 20 ticks per second, matching the
                    // message. The launch happens on the run after the last decrement.
                    int countdown = 100;

                    @Override
                    public void run() {
                        if (countdown > 0) {
                            if (!player.isSneaking() || !(Math.abs(player.getLocation().getPitch() - 90) < 0.1) || !isWearingElytra(player) || !isPlayerOnGround(player)) {
                                // Cancel the countdown if any launch condition is no longer met
                                inCountdown.remove(player);
                                player.sendMessage("Countdown canceled!");
                                cancel();
                                return;
                            }
                            countdown--;
                        } else {
                            // Launch the player
                            player.sendMessage("Launching into the air!");
                            // When looking down the direction is about (0, -1, 0). Negated that is
                            // (0, 1, 0), and setY gives (0, 2, 0): a straight upward push.
                            Vector launchVelocity = player.getLocation().getDirection().multiply(-1).setY(2); // Adjust Y for lift
                            player.setVelocity(launchVelocity);
                            launchingPlayers.add(player);
                            cooldownPlayers.add(player);

                            // Remove the player from launching and cooldown sets after cooldown ends
                            new BukkitRunnable() {
                                @Override
                                public void run() {
                                    launchingPlayers.remove(player);
                                    cooldownPlayers.remove(player);
                                }
                            }.runTaskLater(MeepingAir.this, launchCooldown);
                            inCountdown.remove(player);
                            cancel();
                        }
                    }
                }.runTaskTimer(this, 0L, 1L);
            }
        } else {
            // Drops the marker right away. The countdown task stops itself on its next run when it
            // sees the failed condition.
            inCountdown.remove(player); // Ensure we remove the player from countdown if conditions aren't met
        }
    }

    @EventHandler
    public void onPlayerToggleSneak(PlayerToggleSneakEvent event) {
        Player player = event.getPlayer();

        if (inCountdown.contains(player)) {
            // Fires on both pressing and releasing sneak.
            player.sendMessage("You are still in the countdown!"); // Display a message if the player toggles sneaking during the countdown
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        // Only apply velocity if the player is sneaking and gliding
        if (player.isSneaking() && player.isGliding()) {
            // Get the direction the player is facing and apply the velocity
            Vector direction = player.getLocation().getDirection().normalize();
            // Replaces the current velocity on every move event, so the speed is held at 3 blocks
            // per tick in the look direction.
            player.setVelocity(direction.multiply(3)); // Faster than normal Elytra boost

            // Spawn particles for visual feedback
            Location location = player.getLocation();
            player.getWorld().spawnParticle(Particle.FLAME, location, 10, 0.2, 0.2, 0.2, 0.1);
        }
    }

    // Check if the player is wearing an Elytra
    private boolean isWearingElytra(Player player) {
        ItemStack chestplate = player.getInventory().getChestplate();
        return chestplate != null && chestplate.getType() == Material.ELYTRA;
    }

    // Check if the player is on the ground
    private boolean isPlayerOnGround(Player player) {
        Location loc = player.getLocation();
        // Check the block at the player's position and the block below it
        return loc.getBlock().getType().isSolid() || loc.clone().subtract(0, 1, 0).getBlock().getType().isSolid();
    }
}
