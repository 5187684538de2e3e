// Stand-in for Bukkit's JavaPlugin, also its server and plugin manager; main is the console start.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private final List<Listener> listeners = new ArrayList<>();
	private File file;
	private Configuration config;

	public void onEnable() { }
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public JavaPlugin getServer() { return this; }
	public JavaPlugin getPluginManager() { return this; }
	/**
	 * The plugin argument is ignored here, while Bukkit ties the listener to that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void broadcastMessage(String message) { System.out.println("[all] " + message); }
	public Configuration getConfig() { if (config == null) reloadConfig(); return config; }
	public void saveDefaultConfig() { if (!file.exists()) saveConfig(); }

	public void reloadConfig() {
		try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
			config = new Configuration(new Yaml().load(in));
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), new Yaml().dump(getConfig().map));
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	public static void main(String[] args) throws Exception {
		Configuration description = new Configuration(new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.file = new File("plugins/" + description.getString("name"), "config.yml");
		plugin.onEnable();
		Player player = new Player(Arrays.asList(args));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			if (line.startsWith("/")) {
				String[] words = line.substring(1).split(" ");
				String usage = description.getString("commands." + words[0] + ".usage");
				if (usage == null) player.sendMessage("Unknown command");
				else if (!plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) player.sendMessage(usage);
				continue;
			}
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
			for (Listener listener : plugin.listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
			if (!event.isCancelled()) plugin.broadcastMessage(line);
		}
	}

	public static class Configuration {
		private final Map<String, Object> map;

		Configuration(Map<String, Object> map) { this.map = map; }
		public Configuration options() { return this; }
		/**
		 * Ignored here, while in Bukkit copyDefaults(true) fills in missing keys from the jar's
		 * config.yml.
		 */
		public void copyDefaults(boolean value) { }
		public void copyHeader(boolean value) { }
		/**
		 * The deep flag is ignored, so only top-level keys come back, unlike Bukkit.
		 */
		public Set<String> getKeys(boolean deep) { return map.keySet(); }
		public boolean getBoolean(String path, boolean fallback) { return get(path) instanceof Boolean value ? value : fallback; }
		public String getString(String path) { return get(path) == null ? null : get(path).toString(); }

		@SuppressWarnings("unchecked")
		public Configuration getConfigurationSection(String path) { return get(path) instanceof Map ? new Configuration((Map<String, Object>) get(path)) : null; }

		private Object get(String path) {
			Object value = map;
			for (String key : path.split("\\.")) value = value instanceof Map<?, ?> section ? section.get(key) : null;
			return value;
		}
	}
}
