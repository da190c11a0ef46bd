/*
 * Handles a toggle command, pushes players away from toggled players whenever anyone moves, and
 * cancels damage to toggled or recently pushed players. All state lives in the shared Helper
 * instance. The command adds or removes the sender from the toggled list, and quitting removes
 * them. A push marks the pushed player as protected, and a task scheduled 120 ticks later clears
 * the mark. Any damage the pushed player takes in that window is cancelled by onEntityDamageEvent.
 */
package co.cyraren.forcefield;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class EventListener implements Listener {

    private JavaPlugin plugin;
    private Helper helper;

    public EventListener(JavaPlugin plugin) {
        this.helper = Helper.getHelper();
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerCommandEvent(PlayerCommandPreprocessEvent e) {
        // The match is exact apart from case, so the command with extra arguments is not handled
        // here.
        if (e.getMessage().equalsIgnoreCase("/forcefield")) {
            // Cancelled for every sender, so the server does not process it further.
            e.setCancelled(true);
            if (e.getPlayer().hasPermission("forcefield.use")) {
                // Flips membership in the toggled list.
                Helper.getHelper().setForcefielded(e.getPlayer(), !Helper.getHelper().isForcefielded(e.getPlayer()));
                e.getPlayer().sendMessage(Helper.getHelper().getDefaultPrefix() +
                        helper.getMessage("toggled", "Forcefield toggled."));
            } else {
                e.getPlayer().sendMessage(Helper.getHelper().getDefaultPrefix() +
                        helper.getMessage("no_permission","&c&lSorry!&rYou do not have the required permission to use this."));
            }
        }
    }

    @EventHandler
    public void onEntityDamageEvent(EntityDamageEvent e) {
        // Checking the type first means the cast below cannot fail.
        if (e.getEntityType().equals(EntityType.PLAYER)) {
            Player player = (Player) e.getEntity();
            if (Helper.getHelper().isForcefielded(player) || Helper.getHelper().isProtected(player)) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onPlayerMoveEvent(PlayerMoveEvent e) {
        // Any player's move re-checks the surroundings of every toggled player, not only the
        // mover's.
        if (Helper.getHelper().getForcefielded().size() > 0) {
            for (UUID uuid : Helper.getHelper().getForcefielded()) {
                Player p = Helper.getHelper().getPlugin().getServer().getPlayer(uuid);
                // Looks 3 blocks out on each axis; the toggled player itself is not returned.
                for (Entity entity : p.getNearbyEntities(3, 3, 3)) {
                    if (entity instanceof Player) {
                        Player player = ((Player) entity).getPlayer();
                        if (!player.hasPermission("forcefield.bypass")) {
                            // This reverses the velocity and adds 0.5 away from p on x and z. y is 1.
                            Vector vector = new Vector(-player.getVelocity().getX() + Math.signum(player.getLocation().getX() - p.getLocation().getX()) / 2, 1,
                                    -player.getVelocity().getZ() + Math.signum(player.getLocation().getZ() - p.getLocation().getZ()) / 2);
                            // For example, a player moving at x velocity 0.2 and standing east of
                            // p gets x = -0.2 + 0.5 = 0.3.
                            player.setVelocity(vector);
                            // The sound is heard only by the player whose move triggered this, at
                            // the pushed player's location.
                            e.getPlayer().playSound(player.getLocation(), Sound.FIRE_IGNITE, 10, 10);
                            // Protection is on unless the config sets it false.
                            if (plugin.getConfig().getBoolean("damage_protection", true) == true) {
                                // Only the first push schedules a task, so repeated pushes do not
                                // stack and protection ends 120 ticks after that first push.
                                if (!Helper.getHelper().isProtected(player)) {
                                    Helper.getHelper().setProtected(player, true);
                                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                        @Override
                                        public void run() {
                                            Helper.getHelper().setProtected(player, false);
                                        }
                                    }, 120);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerQuitEvent(PlayerQuitEvent e) {
        Helper.getHelper().setForcefielded(e.getPlayer(), false);
    }
}
