/*
 * Sets up the plugin. onEnable stores the instance in the static plugin field, writes the bundled
 * default config if none exists and builds the prefixed message strings. It then registers three
 * listeners and three command executors and announces itself on the console. Commands and
 * listeners read these static fields directly, so plugin must be set and messages() must run
 * before any of them can fire. Message text comes from the config, with & turned into the §
 * color-code marker.
 */
package de.valsarix.main;

import de.valsarix.commands.CMD_SoupPvP;
import de.valsarix.commands.CMD_fullinv;
import de.valsarix.commands.CMD_soup;
import de.valsarix.listener.FoodLevelChangeListener;
import de.valsarix.listener.PlayerDropItemListener;
import de.valsarix.listener.PlayerInteractListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Colored message prefix; the two fields below hold the prefixed no-permission and player-only
	 * texts, all filled by messages() during onEnable.
	 */
	public static String prefix;
	public static String noperm;
	public static String sender;
	public static Main plugin;
	
	
	@Override
	public void onEnable() {
		//set plugin
		plugin = this;
		
		//load config
		saveDefaultConfig();
		messages();
		
		//register listeners
		PluginManager pm = Bukkit.getPluginManager();
    pm.registerEvents(new PlayerInteractListener(), this);
    pm.registerEvents(new FoodLevelChangeListener(), this);
    pm.registerEvents(new PlayerDropItemListener(), this);
    
    //register commands
    getCommand("soup").setExecutor(new CMD_soup());
    getCommand("fullinv").setExecutor(new CMD_fullinv());
    getCommand("SoupPvP").setExecutor(new CMD_SoupPvP());
    
    //message
    Bukkit.getConsoleSender().sendMessage(prefix + getConfig().getString("messages.enable").replaceAll("&", "§"));

	}
	@Override
	public void onDisable() {
		//message
		 Bukkit.getConsoleSender().sendMessage(prefix + getConfig().getString("messages.disable").replaceAll("&", "§"));
	}
	
	/**
	 * Reloads the file, registers a default for every setting and message and saves with
	 * copyDefaults on, so keys missing from the file are written out while existing values are
	 * kept.
	 */
	public void config(){
		reloadConfig();
	    getConfig().options().copyDefaults(true);
	    getConfig().addDefault("SoupHealth", true);
	    getConfig().addDefault("soupnoob", true);
	    getConfig().addDefault("soupregeneration", 5);
	    getConfig().addDefault("noHunger", true);
	    getConfig().addDefault("safeSword", true);
	    getConfig().addDefault("messages.enable", "&aPlugin enabled!");
	    getConfig().addDefault("messages.disable", "&cPlugin disabled!");
	    getConfig().addDefault("messages.prefix", "&7[&3SoupPvP&7] ");
	    getConfig().addDefault("messages.nopermission", "&cNo Permission!");
	    getConfig().addDefault("messages.noCommandSender", "&cYou must be a Player!");
	    getConfig().addDefault("messages.notOnline", "&cThis Player is not online!");
	    getConfig().addDefault("messages.saveSword", "&cYou can't drop your sword!");
	    getConfig().addDefault("messages.configreload", "&aYou reloaded the config!");
	    getConfig().addDefault("messages.SoupPvP.1", "&6======= &3SoupPvP&6 =========");
	    getConfig().addDefault("messages.SoupPvP.2", "&e&lcommands:");
	    getConfig().addDefault("messages.SoupPvP.3", "&9&l/soupPvP <reload>");
	    getConfig().addDefault("messages.SoupPvP.4", "&9&l/soup <Player>");
	    getConfig().addDefault("messages.SoupPvP.5", "&9&l/fullinv <Player>");
	    getConfig().addDefault("messages.SoupPvP.6", "&6========================");
	    saveConfig();
	}
	
	private void messages() {
		prefix = getConfig().getString("messages.prefix").replaceAll("&", "§");
        // noperm and sender each convert the prefix again rather than reusing prefix; the result
        // is the same prefix placed before their own message.
        noperm = getConfig().getString("messages.prefix").replaceAll("&", "§") + getConfig().getString("messages.nopermission").replaceAll("&", "§");
        sender = getConfig().getString("messages.prefix").replaceAll("&", "§") + getConfig().getString("messages.noCommandSender").replaceAll("&", "§");
	}

}
