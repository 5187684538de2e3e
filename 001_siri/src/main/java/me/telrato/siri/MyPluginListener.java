/*
 * Replies to chat that contains a configured keyword, matched case-insensitively; the matching
 * group's keywords, joined with commas, form the key the plugin uses to decide cancellation, reply
 * text and whether to broadcast.
 */
package me.telrato.siri;

import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MyPluginListener implements Listener {
	private SiriMain plugin;

	public MyPluginListener(SiriMain plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		for (ArrayList<String> keywords : plugin.getKeywords()) {
			for (String keyword : keywords) {
				if (!event.getMessage().toLowerCase().contains(keyword.toLowerCase())) continue;
				String key = String.join(",", keywords);
				if (plugin.shouldCancel(key)) event.setCancelled(true);
				String reply = plugin.getPrefix() + plugin.convert(plugin.getResponse(key));
				if (plugin.shouldBroadcast(event.getPlayer(), key)) plugin.getServer().broadcastMessage(reply);
				else event.getPlayer().sendMessage(reply);
				// Only the first matching group answers, so one message gives at most one reply.
				return;
			}
		}
	}
}
