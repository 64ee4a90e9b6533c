package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API: the base of a plug-in's main class, with its config.yml in its data
 * folder and the commands of its plugin.yml.
 */
public abstract class JavaPlugin{
	
	private File configFile;
	private Map<String, Command> commands;
	private FileConfiguration config;
	/** Called by the stand-in server before onEnable. */
	public final void init(File dataFolder, Map<String, Command> commands) {
		this.configFile = new File(dataFolder, "config.yml");
		this.commands = commands;
	}
	public void onEnable() {
	}
	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}
	public void reloadConfig() {
		try(InputStream in = new FileInputStream(configFile)) {
			config = new FileConfiguration(new Yaml().load(in));
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public void saveDefaultConfig() {
		if(configFile.exists()) {
			return;
		}
		try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			configFile.getParentFile().mkdirs();
			Files.copy(in, configFile.toPath());
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public Command getCommand(String name) {
		return commands.get(name);
	}
}
