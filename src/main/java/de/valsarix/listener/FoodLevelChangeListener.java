/*
 * Cancels every hunger change while the noHunger config flag is true; otherwise it marks the event
 * uncancelled, which also clears a cancel set by an earlier listener.
 */
package de.valsarix.listener;

import de.valsarix.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChangeListener implements Listener {
	
	@EventHandler
	public void on(FoodLevelChangeEvent e) {
	    
	    if (Main.plugin.getConfig().getBoolean("noHunger")) {
	      e.setCancelled(true);
	    } else {
	    	e.setCancelled(false);
	    }
	    
	}

}
