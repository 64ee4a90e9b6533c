/*
 * Handles the invechest command: a player with the invsee.echest permission names an online player
 * and has that player's ender chest opened in their own view. Each message is read from the plugin
 * config on every call, with & turned into the § color mark, and stored in the static fields
 * before it is sent. With no argument, a permitted player gets the syntax message and a usage
 * line, and anyone else gets the no-permission text.
 */
package me.MelleNex.InventoryView;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InvechestCMD implements CommandExecutor{
	
	/**
	 * Static message fields, each overwritten from config just before use, so edited config texts
	 * show up on the next command once the config is reloaded.
	 */
	public static String prefix_echest;
	public static String player_notfound;
	public static String invechest_admin;
	public static String noperm;
	public static String invalidad_syntax;
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("invechest")) {
			// A console sender gets this notice and then falls through; the later branch also
			// requires a Player, so the call ends with true and nothing else is done.
			if(!(sender instanceof Player)) {
				sender.sendMessage("§cThis command can be only made by players!");
			}else if(args.length == 0) {
				Player p = (Player) sender;
				
				prefix_echest = Main.getInstance().getConfig().getString("Echest.Prefix").replace("&", "§");
				noperm = Main.getInstance().getConfig().getString("Messages.NoPermission").replace("&", "§");
				invalidad_syntax = Main.getInstance().getConfig().getString("Messages.InvalidadSyntax").replace("&", "§");
				
				if(p.hasPermission("invsee.echest")) {
					p.sendMessage(prefix_echest + " " + invalidad_syntax);
					p.sendMessage(ChatColor.RED + "Usage: /invechest <target>");
					return true;
				}else if(!p.hasPermission("invsee.echest")){
					noperm = Main.getInstance().getConfig().getString("Messages.NoPermission").replace("&", "§");
					sender.sendMessage(noperm);
					return true;
				}
			}
			if(args.length == 1 && sender instanceof Player) {
				String playerName = args[0];
				Player p = (Player) sender;
				// The name lookup happens before the permission check, but its result is only used
				// once the sender is known to hold invsee.echest.
				Player selected = Bukkit.getServer().getPlayer(playerName);
				
				prefix_echest = Main.getInstance().getConfig().getString("Echest.Prefix").replace("&", "§");
				player_notfound = Main.getInstance().getConfig().getString("Echest.PlayerNotFound").replace("&", "§");
				
				if(!sender.hasPermission("invsee.echest")) {
					noperm = Main.getInstance().getConfig().getString("Messages.NoPermission").replace("&", "§");
					sender.sendMessage(noperm);
					return true;
				}else if(sender.hasPermission("invsee.echest")) {
					if(selected == null) {
						sender.sendMessage(prefix_echest + " " + player_notfound);
						return true;
					}
					prefix_echest = Main.getInstance().getConfig().getString("Echest.Prefix").replace("&", "§");
					invechest_admin = Main.getInstance().getConfig().getString("Echest.InvEchestAdmin").replace("&", "§");

					if(selected != null) {
						p.openInventory(selected.getEnderChest());
						sender.sendMessage(prefix_echest + " " + invechest_admin);
						return true;
					}
				}
			}
		}
		// Every path returns true, so Bukkit never prints the plugin.yml usage text; for example,
		// two arguments match no branch and get no reply at all.
		return true;
	}
}
