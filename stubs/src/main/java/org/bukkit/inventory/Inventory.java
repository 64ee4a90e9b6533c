package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API: an inventory, known by whose it is.
 */
public class Inventory{
	
	private final String title;
	public Inventory(String title) {
		this.title = title;
	}
	public String toString() {
		return title;
	}
}
