package co.cyraren.forcefield;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Holds the plugin's shared state in one static instance, reached through getHelper. That state is
 * a list of player UUIDs with an active field, a list of UUIDs under temporary damage protection,
 * the chat prefix and config-backed messages.
 */
public class Helper {

    private String DEFAULT_PREFIX = ChatColor.BLUE + "Forcefield> " + ChatColor.RESET;
    private ArrayList<UUID> forcefielded = new ArrayList<>();
    private ArrayList<UUID> damage_protected = new ArrayList<>();
    private static Helper helper = new Helper();

    public static Helper getHelper() {
        return helper;
    }

    public String getDefaultPrefix() {
        return DEFAULT_PREFIX;
    }

    public Forcefield getPlugin() {
        // Looks the plugin up by name on every call.
        return (Forcefield) Bukkit.getServer().getPluginManager().getPlugin("Forcefield");
    }

    public void setForcefielded(Player player, boolean state) {
        if (state) {
            forcefielded.add(player.getUniqueId());
        } else {
            forcefielded.remove(player.getUniqueId());
        }
    }

    public ArrayList<UUID> getForcefielded() {
        // Returns the live list, so changes made through setForcefielded show up in it.
        return forcefielded;
    }

    public boolean isForcefielded(Player player) {
        return forcefielded.contains(player.getUniqueId());
    }

    public void setProtected(Player player, boolean state) {
        if (state) {
            damage_protected.add(player.getUniqueId());
        } else {
            damage_protected.remove(player.getUniqueId());
        }
    }

    public boolean isProtected(Player player) {
        return damage_protected.contains(player.getUniqueId());
    }

    public String getMessage(String path, String defaultMessage) {
        // Reads "messages.<path>", falls back to the default, then turns & codes into colours;
        // "&c&lSorry!" becomes red and bold.
        return ChatColor.translateAlternateColorCodes('&', getPlugin().getConfig().getString("messages." + path, defaultMessage));
    }
}
