/*
 * Fills every slot of a player's inventory with mushroom soup while keeping the item in hand. With
 * no argument or more than one, it fills the sender's own inventory; with exactly one, it fills
 * the named online player's. The static map is keyed by player name and holds the held item only
 * for a single loop step, being overwritten on each pass.
 */
package de.valsarix.commands;

import de.valsarix.main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMD_fullinv implements CommandExecutor {
	
	private static HashMap<String, ItemStack> fullinventory = new HashMap<String, ItemStack>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("SoupPvP.command.fullinv")) {
			
				if (args.length !=1) {
					for (int i = 0; i < p.getInventory().getSize(); i++) {
						// Each pass saves the held item, overwrites slot i and then puts the saved
						// item back, so when i reaches the held slot the soup is at once replaced
						// by the original item.
						fullinventory.put(p.getName(), p.getInventory().getItemInHand());
          	        	p.getInventory().setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
				        p.getInventory().setItemInHand(fullinventory.get(p.getName()));
				    }
				} else {
					Player tar = Bukkit.getPlayer(args[0]);
					if (tar != null) {
					      for (int i = 0; i < tar.getInventory().getSize(); i++) {
					    	  fullinventory.put(tar.getName(), tar.getInventory().getItemInHand());
					    	  tar.getInventory().setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
					    	  tar.getInventory().setItemInHand(fullinventory.get(tar.getName()));
					      } 
				} else {
					p.sendMessage(Main.prefix + Main.plugin.getConfig().getString("messages.notOnline").replaceAll("&", "§"));
				} 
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
