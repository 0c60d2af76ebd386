// Stand-in for the Bukkit API: reaches the running stand-in Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	static Server server;

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static Player getPlayer(String name) {
		// Exact names only, unlike Bukkit, which also matches a name prefix.
		return server.players.get(name.toLowerCase());
	}

}
