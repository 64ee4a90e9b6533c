package org.bukkit;

/**
 * Stand-in for the Bukkit API: the chat colours that the plug-in uses, each printed as its code.
 */
public enum ChatColor{
	RED('c'), WHITE('f'), AQUA('b'), YELLOW('e');
	
	private final char code;
	ChatColor(char code) {
		this.code = code;
	}
	public String toString() {
		return "§" + code;
	}
}
