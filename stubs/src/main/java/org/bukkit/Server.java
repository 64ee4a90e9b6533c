package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server running Bukkit, not a real server. It loads one plug-in as a
 * server does and runs the commands typed by its online players or the console.
 */
public class Server{
	
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final CommandSender console;
	/** Each player is "Name" or "Name:permission,permission"; the console holds every permission. */
	public Server(PrintStream out, String... players) {
		console = new CommandSender("CONSOLE", null, out);
		for(String player : players) {
			String[] parts = player.split(":", 2);
			Set<String> permissions = parts.length == 2 ? Set.of(parts[1].split(",")) : Set.of();
			this.players.put(parts[0].toLowerCase(), new Player(parts[0], permissions, out));
		}
		Bukkit.server = this;
	}
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}
	/** Loads the plug-in from its jar or classes folder as plugin.yml says, and enables it. */
	public void load(File jar, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")), commands);
		plugin.onEnable();
	}
	/** Runs a typed line: "Name /command args" from that player, "/command args" from the console. */
	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		int at = words[0].startsWith("/") ? 0 : 1;
		CommandSender sender = at == 0 ? console : getPlayer(words[0]);
		String label = words.length > at ? words[at].substring(1) : "";
		Command command = commands.get(label.toLowerCase());
		if(sender == null || command == null) {
			console.sendMessage("Unknown player or command: " + line);
			return;
		}
		command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
	}
	/** Takes the plug-in's jar, then the online players; reads typed lines from standard input. */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(out, Arrays.copyOfRange(args, 1, args.length));
		server.load(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null;) {
			server.dispatch(line);
		}
	}
}
