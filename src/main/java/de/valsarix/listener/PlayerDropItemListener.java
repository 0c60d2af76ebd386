/*
 * Checks each drop: when the config flag is set and the dropped stack's material name ends in
 * "_SWORD", it cancels the event and sends the player the configured message.
 */
package de.valsarix.listener;

import de.valsarix.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * Keeps any sword in hand while "safeSword" is true in the config.
 */
public class PlayerDropItemListener implements Listener {
	
	@EventHandler
	public void on(PlayerDropItemEvent e) {
		
		if (Main.plugin.getConfig().getBoolean("safeSword") && e.getItemDrop().getItemStack().getType().name().endsWith("_SWORD")) {
			e.setCancelled(true);
			// Turning & into § lets the message text in the config carry colour codes.
			e.getPlayer().sendMessage(Main.prefix + Main.plugin.getConfig().getString("messages.saveSword").replaceAll("&", "§"));
		}
		
	}

}
