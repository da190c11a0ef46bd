// A stand-in for a Minecraft server, run from the console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final String name;
    private final JavaPlugin plugin;
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long ticks;

    public Server(File pluginsFolder) throws Exception {
        Bukkit.server = this;
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        name = description.get("name");
        plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, name));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            server.run(console.nextLine());
        }
        server.plugin.onDisable();
    }

    public void run(String line) throws Exception {
        String[] words = line.split(" ");
        Player player = players.get(words.length > 1 ? words[1] : "");
        switch (words[0]) {
            case "join" -> players.put(words[1], new Player(words[1], List.of(words).subList(2, words.length)));
            case "command" -> call(new PlayerCommandPreprocessEvent(player, line.split(" ", 3)[2]));
            case "move" -> {
                player.teleport(new Vector(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                call(new PlayerMoveEvent(player));
            }
            case "damage" -> System.out.println(words[1] + (call(new EntityDamageEvent(player)).isCancelled() ? " takes no damage" : " takes damage"));
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    Optional.ofNullable(tasks.remove(++ticks)).ifPresent(due -> due.forEach(Runnable::run));
                }
            }
            case "quit" -> {
                call(new PlayerQuitEvent(player));
                players.remove(words[1]);
            }
        }
    }

    private <E> E call(E event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event;
    }

    /**
     * Returns the server itself, unlike Bukkit, which has a separate plugin manager.
     */
    public Server getPluginManager() {
        return this;
    }

    public Player getPlayer(UUID id) {
        return players.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * The plugin argument is ignored here, unlike Bukkit, which ties the handlers to that plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public JavaPlugin getPlugin(String name) {
        return name.equals(this.name) ? plugin : null;
    }

    /**
     * The plugin argument is ignored and no task id is returned, unlike Bukkit.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(ticks + delay, due -> new ArrayList<>()).add(task);
    }
}
