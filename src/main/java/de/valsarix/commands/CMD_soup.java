/*
 * Gives one mushroom soup to the named online player when exactly one argument is passed, and
 * otherwise to the sender. It returns true after any permitted player runs it, even when the
 * target is offline.
 */
package de.valsarix.commands;

import de.valsarix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMD_soup implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("SoupPvP.command.Soup")) {
			
				if (args.length == 1) {
					Player tar = Bukkit.getPlayer(args[0]);
					if (tar != null) {
						// addItem leaves out whatever does not fit, so a full inventory receives
						// nothing and no message is sent.
						tar.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
					} else {
						p.sendMessage(Main.prefix + Main.plugin.getConfig().getString("messages.notOnline").replaceAll("&", "§"));
					}
				} else {
					p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
				}
				return true;
			
			} else {
				p.sendMessage(Main.noperm);
			}
		} else {
			sender.sendMessage(Main.sender);
		}
		return false;
	}

}
