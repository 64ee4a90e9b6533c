package org.bukkit;

/**
 * Stand-in for the Bukkit API: the server that the plug-in runs in.
 */
public final class Bukkit{
	
	static Server server;
	public static Server getServer() {
		return server;
	}
}
