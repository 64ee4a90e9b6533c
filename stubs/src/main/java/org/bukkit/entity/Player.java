package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Bukkit API: an online player, with an inventory and an ender chest of their own.
 */
public class Player extends CommandSender{
	
	private final Inventory inventory;
	private final Inventory enderChest;
	public Player(String name, Set<String> permissions, PrintStream out) {
		super(name, permissions, out);
		inventory = new Inventory(name + "'s inventory");
		enderChest = new Inventory(name + "'s ender chest");
	}
	public Inventory getInventory() {
		return inventory;
	}
	public Inventory getEnderChest() {
		return enderChest;
	}
	public void openInventory(Inventory inventory) {
		out.println(name + " sees " + inventory);
	}
}
