// A stand-in for Bukkit's API.
package org.bukkit.util;

public record Vector(double getX, double getY, double getZ) {

    @Override
    public String toString() {
        return getX + " " + getY + " " + getZ;
    }
}
