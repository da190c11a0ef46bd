// A stand-in for Bukkit's API.
package org.bukkit.entity;

public enum EntityType {
    PLAYER
}
