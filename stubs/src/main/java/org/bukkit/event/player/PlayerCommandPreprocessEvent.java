// A stand-in for Bukkit's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerCommandPreprocessEvent(Player getPlayer, String getMessage) {

    // The stand-in server runs no commands to cancel.
    public void setCancelled(boolean cancel) {
    }
}
