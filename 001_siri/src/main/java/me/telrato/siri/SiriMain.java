/*
 * Bukkit plugin entry point that reads keyword rules, a chat prefix and broadcast settings from
 * its config and answers a command that shows help or reloads that config. On enable it writes the
 * default config if none exists and registers a listener that is given this plugin, so the
 * listener can call the config lookups below.
 */
package me.telrato.siri;

import java.util.ArrayList;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SiriMain extends JavaPlugin {
	public void onEnable() {
        saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new MyPluginListener(this), this);
	}
	 
	public void onDisable() {
		
	}
	public void send(String message){
		System.out.println("[Jarvis] " + message);
	}
	public ArrayList<ArrayList<String>> getKeywords(){
		ArrayList<ArrayList<String>> list = new ArrayList<ArrayList<String>>();
		// Only top-level keys under "keywords" are read; each whole key also names its own
		// subsection for the lookups below.
		Set<String> configlist = getConfig().getConfigurationSection("keywords").getKeys(false);
		if(configlist == null || configlist.size() < 1)return list;
		 
		// each config key is a comma separated list of keywords
		for(String keyString:configlist){
			ArrayList<String> keyList = new ArrayList<String>();
			String parts[];
			// A key "hi,hello" yields ["hi", "hello"]; parts are not trimmed, so "hi, hello" keeps
			// " hello".
			parts = keyString.split(",");
			for(int j=0; j<parts.length;j++){keyList.add(parts[j]);}
			list.add(keyList);
		}
		 
		
		return list;
	}
	public String getPrefix(){
		// A space is added before colour codes written with '^' are translated.
		return convert(getConfig().getString("prefix") + " ");
	}
    /**
     * Takes the full comma-joined key, for example "hi,hello" reads keywords.hi,hello.response.
     */
    public String getResponse(String keywords){
        return getConfig().getString("keywords." +  keywords + ".response");
    }
    public Boolean shouldCancel(String keywords){
        return getConfig().getBoolean("keywords." + keywords + ".cancel-message" , true);
    }
    /**
     * True only with the permission, the global flag (default true), and this keyword's
     * cancel-message set explicitly to false.
     */
    public boolean shouldBroadcast(Player player, String keywords){
        if(
                player.hasPermission("Jarvis.broadcast") &&
                getConfig().getBoolean("broadcast-admin-replies" , true) &&
                !getConfig().getBoolean("keywords." + keywords + ".cancel-message" , true)
           )return true;return false;}

	public String convert(String in){
        return ChatColor.translateAlternateColorCodes('^', in);
    }
    private void help(CommandSender sender){
        sender.sendMessage(getPrefix() + "Commands You Can Use");
        if(sender.hasPermission("Jarvis.reload"))sender.sendMessage(getPrefix() + "/jarvis reload");
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(args.length == 0){
            help(sender);return true;
        }
        if (args[0].equalsIgnoreCase("reload")){
            if(sender.hasPermission("Jarvis.reload")){
                reloadConfig();sender.sendMessage(getPrefix() + "Reload complete");
            }else{
                sender.sendMessage(ChatColor.RED + "You do not have permission (Jarvis.reload)");
            }
            return true;
        }
        // Returning false for an unknown subcommand makes Bukkit show the command's usage.
        return false;
    }
}
