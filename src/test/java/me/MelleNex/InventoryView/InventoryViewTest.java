/*
 * Drives the plug-in through the Server class the way players would. Before each test a fresh
 * server gets three players, loads the compiled classes from target/classes, and enables the
 * plug-in so its config.yml lands in a temporary plugins folder. Each test then types lines
 * through dispatch and compares everything printed to one shared buffer.
 */
package me.MelleNex.InventoryView;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in from target/classes into the stand-in server, as the start does, and types
 * commands as Steve (every permission), Guest (none) and the console.
 */
class InventoryViewTest{
	
	@TempDir
	File plugins;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	@BeforeEach
	void start() throws Exception {
		// Guest gets an empty permission set rather than null, so Guest holds no permission; Alex
		// also has none and serves only as the target.
		server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8), "Steve:invsee.invsee,invsee.echest,invsee.admin,invsee.reload", "Guest", "Alex");
		server.load(new File("target/classes"), plugins);
	}
	private String type(String... lines) {
		// Clearing the buffer drops output from the start and from earlier calls, so each
		// assertion sees only its own lines.
		out.reset();
		for(String line : lines) {
			server.dispatch(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}
	@Test
	void startWritesConfigAndBothCommandsGiveUsage() {
		assertEquals(true, new File(plugins, "InventoryView/config.yml").isFile());
		assertEquals("Steve: §b[Invsee] §cInvalid syntax.\nSteve: §cUsage: /invsee <target>\n"
				+ "Steve: §5[Echest] §cInvalid syntax.\nSteve: §cUsage: /invechest <target>\n", type("Steve /invsee", "Steve /invechest"));
	}
	@Test
	void invseeOpensInventory() {
		// The lowercase "alex" still works because the server keys players by lowercased name.
		assertEquals("Steve sees Alex's inventory\nSteve: §b[Invsee] §aOpened the inventory.\n", type("Steve /invsee alex"));
	}
	@Test
	void invechestOpensEnderChest() {
		assertEquals("Steve sees Alex's ender chest\nSteve: §5[Echest] §aOpened the ender chest.\n", type("Steve /invechest Alex"));
	}
	@Test
	void helpListsCommands() {
		String line = "Steve: §f-----------------------------------------\n";
		assertEquals(line + "Steve: §bInventoryView Help Commands\nSteve: §e/invsee help - Shows this page\n"
				+ "Steve: §e/invsee <target> - Opens a player's inventory\nSteve: §e/invechest <target> - Opens a player's ender chest\n"
				+ "Steve: §e/invsee reload - Rereads config.yml\n" + line, type("Steve /invsee HELP"));
	}
	@Test
	void reloadRereadsEditedConfig() throws Exception {
		// Opening once makes getConfig cache the config before the file is edited, so the new text
		// can only appear if reload rereads the file.
		type("Steve /invsee Alex");
		Path config = plugins.toPath().resolve("InventoryView/config.yml");
		Files.writeString(config, Files.readString(config).replace("&aOpened the inventory.", "&eNow viewing."));
		assertEquals("Steve: §b[Invsee] §aConfig reloaded.\nSteve sees Alex's inventory\nSteve: §b[Invsee] §eNow viewing.\n",
				type("Steve /invsee reload", "Steve /invsee Alex"));
	}
	@Test
	void everyCommandNeedsItsPermission() {
		// The refusal is the same whatever the arguments, even for an unknown target.
		assertEquals("Guest: §cNo permission.\n".repeat(6), type("Guest /invsee", "Guest /invsee Alex", "Guest /invsee help",
				"Guest /invsee reload", "Guest /invechest", "Guest /invechest Nobody"));
	}
	@Test
	void offlineTargetIsNotFound() {
		assertEquals("Steve: §b[Invsee] §cPlayer not found.\nSteve: §5[Echest] §cPlayer not found.\n", type("Steve /invsee Nobody", "Steve /invechest Nobody"));
	}
	@Test
	void consoleIsRefused() {
		// Lines starting with "/" come from the console, which holds every permission, so this
		// refusal comes from it not being a player.
		assertEquals("CONSOLE: §cThis command can be only made by players!\n".repeat(2), type("/invsee Alex", "/invechest Alex"));
	}
}
