package org.bukkit;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a colour's text is its colour code.
 */
public enum ChatColor {
    GREEN('a'), RED('c');

    private final String code;

    ChatColor(char code) {
        this.code = "\u00A7" + code;
    }

    @Override
    public String toString() {
        return this.code;
    }
}
