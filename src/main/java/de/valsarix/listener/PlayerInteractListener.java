/*
 * Turns right-clicking with mushroom soup into instant healing when SoupHealth is enabled. It
 * cancels the normal interaction and swaps the soup for a bowl, adding the soupregeneration config
 * value to health but never going above maximum health.
 */
package de.valsarix.listener;

import de.valsarix.main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListener implements Listener {
	
	@EventHandler
	public void on(PlayerInteractEvent e) { 
      Player p = e.getPlayer();
      double health = p.getHealth();
      // Full health is the maximum health, not the health scale.
      double maxHealth = p.getMaxHealth();
      try {
        if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
          if (Main.plugin.getConfig().getBoolean("SoupHealth")) {
            if (p.getItemInHand().getType() == Material.MUSHROOM_SOUP) {
              e.setCancelled(true);
            	// At full health nothing is healed; with soupnoob true a fresh soup is left in
            	// hand so it is not used up, with false the soup still turns into a bowl.
            	if (health == maxHealth) {
            		if (Main.plugin.getConfig().getBoolean("soupnoob")) {
            			p.setItemInHand(new ItemStack(Material.MUSHROOM_SOUP));
            		} else {
            			p.setItemInHand(new ItemStack(Material.BOWL));
            		}
            	} else if (health > maxHealth - Main.plugin.getConfig().getInt("soupregeneration")) {
            		// With maximum 20 and soupregeneration 5, health 17 exceeds 15, so it is set
            		// to 20 rather than 22; health 12 takes the branch below and becomes 17.
            		p.setItemInHand(new ItemStack(Material.BOWL));
            		p.setHealth(maxHealth);
            	} else {
            		p.setItemInHand(new ItemStack(Material.BOWL));
            		p.setHealth(health + Main.plugin.getConfig().getInt("soupregeneration"));
            	}
            } 
          } 
        } 
      } catch (Exception ignored) {} 
	}

}
