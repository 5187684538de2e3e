// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	RED;

	public String toString() { return "\u00a7c"; }
	/**
	 * Uppercase codes such as &C stay untranslated here, unlike Bukkit.
	 */
	public static String translateAlternateColorCodes(char code, String text) { return text.replaceAll("\\Q" + code + "\\E(?=[0-9a-fk-or])", "\u00a7"); }
}
