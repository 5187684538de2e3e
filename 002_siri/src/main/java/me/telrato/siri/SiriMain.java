/*
 * Bukkit plugin entry point that saves its config with defaults and registers a chat listener,
 * passing it the parsed keyword groups and a color-translated prefix. Response, cancel and
 * broadcast lookups all build their config paths from the same raw comma-joined key.
 */
package me.telrato.siri;

import java.util.ArrayList;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SiriMain extends JavaPlugin {
	public void onEnable() {
		this.getConfig().options().copyDefaults(true);
		this.getConfig().options().copyHeader(true);
		saveConfig();
		getServer().getPluginManager().registerEvents(new PluginListener(this, getKeywords(), convert(getConfig().getString("prefix"))), this);
	}
	
	public void onDisable() { }
	
	public void send(String message) {
		System.out.println("[Siri] " + message);
	}
	
	public ArrayList<ArrayList<String>> getKeywords() {
		ArrayList<ArrayList<String>> list = new ArrayList<ArrayList<String>>();
		// getKeys(false) returns only the direct children of "keywords", so each child key, such
		// as "hi,hello", becomes one group.
		Set<String> configlist = getConfig().getConfigurationSection("keywords").getKeys(false);
		if (configlist != null) {
			if (configlist.size() >= 1) {
				for (String keyword : configlist) {
					ArrayList<String> keywordList = new ArrayList<String>();
					// No trimming is done, so "hi, hello" yields " hello" with a leading space.
					String[] parts = keyword.split(",");
					for (int j = 0; j < parts.length; j++) { // Each comma-separated part of the key becomes one entry of keywordList.
						keywordList.add(parts[j]);
					}
					list.add(keywordList);
				}
				return list;
			}
		}
		return list;
	}

	public String getResponse(String keywords) {
		return getConfig().getString("keywords." + keywords + ".response");
	}
	
	public Boolean shouldCancel(String keywords) {
		// A keyword with no cancel-message setting counts as cancelled.
		return getConfig().getBoolean("keywords." + keywords + ".cancel-message", true);
	}

	public boolean shouldBroadcast(Player player, String keywords) {
		// A keyword missing cancel-message defaults to cancelled and so is never broadcast.
		if (player.hasPermission("Siri.broadcast") && getConfig().getBoolean("broadcast-admin-replies", true) && !getConfig().getBoolean("keywords." + keywords + ".cancel-message", true)) {
			return true;
		}
		return false;
	}
	
	public String convert(String string) {//converts code to actual chatcolor
		// '^' marks color codes, so "^cHi" becomes red "Hi".
		return ChatColor.translateAlternateColorCodes('^', string);
	}
}
