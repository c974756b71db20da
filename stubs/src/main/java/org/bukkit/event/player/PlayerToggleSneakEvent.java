// Stand-in for Bukkit's PlayerToggleSneakEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * No isSneaking() for the new state, unlike Bukkit.
 */
public record PlayerToggleSneakEvent(Player getPlayer) {
}
