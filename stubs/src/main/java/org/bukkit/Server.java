// Stand-in for the Minecraft server that hosts the plug-in: it loads the plug-in named by
// plugin.yml, registers its commands, dispatches command lines and keeps the console, the event
// bus and the scheduler. The newest Server is the one that Bukkit's static calls reach.
package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public Server() {
		Bukkit.setServer(this);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Reads plugin.yml from the classpath, creates the class that its main names, registers the
	 * commands that it declares and enables the plug-in.
	 */
	@SuppressWarnings("unchecked")
	public Plugin loadPlugin() throws IOException, ReflectiveOperationException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IOException("no plugin.yml on the classpath");
			}
			description = new Yaml().load(in);
		}
		Plugin plugin = (Plugin) Class.forName((String) description.get("main"), true, loader)
				.getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			String name = command.getKey().toLowerCase();
			commands.put(name, new PluginCommand(name, (String) command.getValue().get("usage")));
		}
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
	}

	/** Runs a line such as "/guns" for the sender; false when no such command is registered. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
