// A stand-in for Bukkit's API.
package org.bukkit;

public enum Sound {
    FIRE_IGNITE
}
