/*
 * Plugin entry point: registers the event listener with this plugin as owner and writes the
 * default config if none exists.
 */
package co.cyraren.forcefield;

import org.bukkit.plugin.java.JavaPlugin;

public class Forcefield extends JavaPlugin {

    @Override
    public void onEnable() {

        // Initialise plugin...
        getLogger().info("<Forcefield> Enabled");
        getServer().getPluginManager().registerEvents(new EventListener(this), this);
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        getLogger().info("<Forcefield> Disabled");
    }

}
