/*
 * Replies to chat that contains any keyword from the groups handed in at construction; the first
 * group that matches, joined with commas, is the key the plugin uses for cancellation, reply text
 * and delivery to everyone or only the sender.
 */
package me.telrato.siri;

import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PluginListener implements Listener {
	private SiriMain plugin;
	private ArrayList<ArrayList<String>> keywords;
	private String prefix;

	public PluginListener(SiriMain plugin, ArrayList<ArrayList<String>> keywords, String prefix) {
		this.plugin = plugin;
		this.keywords = keywords;
		this.prefix = prefix;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		for (ArrayList<String> group : keywords) {
			for (String keyword : group) {
				if (!event.getMessage().toLowerCase().contains(keyword.toLowerCase())) continue;
				String key = String.join(",", group);
				if (plugin.shouldCancel(key)) event.setCancelled(true);
				// A space is put after the prefix, so a prefix of "[Siri]" gives "[Siri] "
				// followed by the converted response.
				String reply = prefix + " " + plugin.convert(plugin.getResponse(key));
				if (plugin.shouldBroadcast(event.getPlayer(), key)) plugin.getServer().broadcastMessage(reply);
				else event.getPlayer().sendMessage(reply);
				return;
			}
		}
	}
}
