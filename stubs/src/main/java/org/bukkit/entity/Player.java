// A stand-in for Bukkit's API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.util.Vector;

public class Player implements Entity {

    private final String name;
    private final List<String> permissions;
    private Vector location = new Vector(0, 0, 0), velocity = location;

    public Player(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public Player getPlayer() {
        return this;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println(name + " reads: " + message);
    }

    public List<Player> getNearbyEntities(double x, double y, double z) {
        // Bukkit's version returns every kind of entity nearby, not only players.
        return Bukkit.getServer().getOnlinePlayers().stream().filter(other -> other != this
                && Math.abs(other.location.getX() - location.getX()) <= x && Math.abs(other.location.getY() - location.getY()) <= y
                && Math.abs(other.location.getZ() - location.getZ()) <= z).toList();
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        System.out.println(name + " is pushed " + velocity);
    }

    /**
     * Gives a bare Vector, unlike Bukkit, which returns a Location.
     */
    public Vector getLocation() {
        return location;
    }

    public void teleport(Vector location) {
        this.location = location;
    }

    public void playSound(Vector location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears " + sound + " at " + location);
    }
}
