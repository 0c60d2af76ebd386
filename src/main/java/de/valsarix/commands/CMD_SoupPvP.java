/*
 * Handles the plugin's main command for players. With the single argument reload, and a second
 * permission, it rereads the config file and confirms. In every other case it prints six help
 * lines taken from the config. Non-players get Main.sender, and players without the base
 * permission get Main.noperm. Every path returns false, which Bukkit treats as unsuccessful and
 * answers by also sending the command's usage text.
 */
package de.valsarix.commands;

import de.valsarix.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_SoupPvP implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("SoupPvP.command.soupvp")) {
			
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("reload")) {
						if (p.hasPermission("SoupPvP.command.reload")) {
							// Only the config is reread here; Main.prefix, noperm and sender keep
							// the text built when the plugin was enabled.
							Main.plugin.reloadConfig();
							p.sendMessage(Main.prefix + Main.plugin.getConfig().getString("messages.configreload").replaceAll("&", "§"));
						} else {
							p.sendMessage(Main.noperm);
						}
					} else {
						// Any single argument other than reload gets the same help text as zero or
						// several arguments.
						p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.1").replaceAll("&", "§"));
						p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.2").replaceAll("&", "§"));
						p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.3").replaceAll("&", "§"));
						p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.4").replaceAll("&", "§"));
						p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.5").replaceAll("&", "§"));
						p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.6").replaceAll("&", "§"));
					}
				} else {
					p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.1").replaceAll("&", "§"));
					p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.2").replaceAll("&", "§"));
					p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.3").replaceAll("&", "§"));
					p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.4").replaceAll("&", "§"));
					p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.5").replaceAll("&", "§"));
					p.sendMessage(Main.plugin.getConfig().getString("messages.SoupPvP.6").replaceAll("&", "§"));
				}
			
			} else {
				p.sendMessage(Main.noperm);
			}
		} else {
			sender.sendMessage(Main.sender);
		}
		return false;
	}

}
