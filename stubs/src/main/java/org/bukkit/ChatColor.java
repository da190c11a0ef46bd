// A stand-in for Bukkit's API.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Unlike Bukkit, upper-case codes stay upper-case here.
        return text.replaceAll("\\Q" + altColorChar + "\\E([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }
}
