/*
 * Handles the invsee command. After a no-argument syntax check it has three forms: "help" lists
 * the plugin's commands for holders of invsee.admin, "reload" rereads the plugin config for
 * holders of invsee.reload, and any other single word opens that online player's main inventory
 * for holders of invsee.invsee. Each branch reads its texts from the config when needed, replacing
 * & with §, and keeps them in the static fields. Because help and reload are tested first, those
 * two words never reach the player lookup.
 */
package me.MelleNex.InventoryView;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InvseeCMD implements CommandExecutor{
	
	/**
	 * Static message fields shared by all calls; each is overwritten from config right before it
	 * is sent.
	 */
	public static String player_notfound;
	public static String invechest_admin;
	public static String noperm;
	public static String invalidad_syntax;
	public static String prefix_invsee;
	public static String reload;
	public static String invsee_admin;
	public static String help_page;
	public static String help_invsee;
	public static String help_invechest;
	public static String help_reload;
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("invsee")) {
			// Console senders get this notice; every later branch repeats the Player check, so
			// none of them acts for a console sender.
			if(!(sender instanceof Player)) {
				sender.sendMessage("§cThis command can be only made by players!");
			}else if(args.length == 0) {
				Player p = (Player) sender;
				
				prefix_invsee = Main.getInstance().getConfig().getString("Invsee.Prefix").replace("&", "§");
				noperm = Main.getInstance().getConfig().getString("Messages.NoPermission").replace("&", "§");
				invalidad_syntax = Main.getInstance().getConfig().getString("Messages.InvalidadSyntax").replace("&", "§");
				
				if(p.hasPermission("invsee.invsee")) {
					p.sendMessage(prefix_invsee + " " + invalidad_syntax);
					p.sendMessage(ChatColor.RED + "Usage: /invsee <target>");
					return true;
				}else if(!p.hasPermission("invsee.invsee")){
					noperm = Main.getInstance().getConfig().getString("Messages.NoPermission").replace("&", "§");
					sender.sendMessage(noperm);
					return true;
				}
				
			}
			// Tested before the target branch so that "help", in any letter case, is handled here
			// and never looked up as a player name.
			if(args.length == 1 && args[0].equalsIgnoreCase("help")) {
				if(!(sender instanceof Player)) {
					sender.sendMessage("§cThis command can be only made by players!");
				}else {
					if(sender.hasPermission("invsee.admin")) {
						// Only the description after each dash comes from the Help section of the
						// config; the command names, title and divider lines are fixed.
						help_page = Main.getInstance().getConfig().getString("Help.Page").replace("&", "§");
						help_invsee = Main.getInstance().getConfig().getString("Help.Invsee").replace("&", "§");
						help_invechest = Main.getInstance().getConfig().getString("Help.Invechest").replace("&", "§");
						help_reload = Main.getInstance().getConfig().getString("Help.Reload").replace("&", "§");
						
						sender.sendMessage(ChatColor.WHITE + "-----------------------------------------");
						sender.sendMessage(ChatColor.AQUA + "InventoryView Help Commands");
						sender.sendMessage(ChatColor.YELLOW + "/invsee help" + " " + "-" + " " + help_page);
						sender.sendMessage(ChatColor.YELLOW + "/invsee <target>" + " " + "-" + " " + help_invsee);
						sender.sendMessage(ChatColor.YELLOW + "/invechest <target>" + " " + "-" + " " + help_invechest);
						sender.sendMessage(ChatColor.YELLOW + "/invsee reload" + " " + "-" + " " + help_reload);
						sender.sendMessage(ChatColor.WHITE + "-----------------------------------------");
						return true;
					}else if(!sender.hasPermission("invsee.admin")) {
						noperm = Main.getInstance().getConfig().getString("Messages.NoPermission").replace("&", "§");
						sender.sendMessage(noperm);
						return true;
					}
				}
			}
			if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				if(!(sender instanceof Player)) {
					sender.sendMessage("§cThis command can be only made by players!");
				}else {
					if(sender.hasPermission("invsee.reload")) {
					// The prefix and reload message are read before reloadConfig runs, so the
					// confirmation uses the texts as they stood before the reload.
					prefix_invsee = Main.getInstance().getConfig().getString("Invsee.Prefix").replace("&", "§");
					reload = Main.getInstance().getConfig().getString("Messages.Reload").replace("&", "§");
				    Main.getInstance().reloadConfig();
					sender.sendMessage(prefix_invsee + " " + reload);
					return true;
					}else if(!sender.hasPermission("invsee.reload")) {
						noperm = Main.getInstance().getConfig().getString("Messages.NoPermission").replace("&", "§");
						sender.sendMessage(noperm);
						return true;
					}
				}
			}
			// Reached for any other single word; for example, "/invsee Steve" looks up the online
			// player Steve, and a null result sends the PlayerNotFound message instead.
			if(args.length == 1 && sender instanceof Player) {
				String playerName = args[0];
				Player selected = Bukkit.getServer().getPlayer(playerName);
				Player p = (Player) sender;
				prefix_invsee = Main.getInstance().getConfig().getString("Invsee.Prefix").replace("&", "§");
				
				player_notfound = Main.getInstance().getConfig().getString("Invsee.PlayerNotFound").replace("&", "§");
				if(p.hasPermission("invsee.invsee")) {
					if(selected == null) {
						sender.sendMessage(prefix_invsee + " " + player_notfound);
						return true;
					}
					prefix_invsee = Main.getInstance().getConfig().getString("Invsee.Prefix").replace("&", "§");
					invsee_admin = Main.getInstance().getConfig().getString("Invsee.InvseeAdmin").replace("&", "§");

					// Opens the target's own player inventory rather than a copy, so items moved
					// in this view change what the target holds.
					p.openInventory(selected.getInventory());
					sender.sendMessage(prefix_invsee + " " + invsee_admin);
					return true;
				}else if(!sender.hasPermission("invsee.invsee")) {
					noperm = Main.getInstance().getConfig().getString("Messages.NoPermission").replace("&", "§");
					sender.sendMessage(noperm);
					return true;
				}
			}
		}
		// True is returned on every path, so Bukkit never shows the plugin.yml usage; more than
		// one argument matches no branch and gets no reply.
		return true;
	}
}
