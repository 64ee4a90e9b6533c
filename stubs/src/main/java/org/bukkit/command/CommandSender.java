package org.bukkit.command;

import java.io.PrintStream;
import java.util.Set;

/**
 * Stand-in for the Bukkit API: who typed a command. Each message it gets is printed with its name.
 */
public class CommandSender{
	
	protected final String name;
	protected final PrintStream out;
	private final Set<String> permissions;
	/** With permissions null it holds every permission, as the console does. */
	public CommandSender(String name, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}
	public void sendMessage(String message) {
		out.println(name + ": " + message);
	}
	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}
}
