package me.MelleNex.InventoryView;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: it keeps its instance, saves the default config and registers
 * /invsee and /invechest.
 */
public class Main extends JavaPlugin{
	
	private static Main instance;
	public static Main getInstance() {
		return instance;
	}
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		getCommand("invsee").setExecutor(new InvseeCMD());
		getCommand("invechest").setExecutor(new InvechestCMD());
	}
}
