// Stand-in for a Minecraft server: loads the plug-in that plugin.yml on the class path names, then
// plays typed lines as players' commands and events (README.md lists them).
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server, an interface the platform implements, this is a concrete class with its
 * own console loop.
 */
public class Server {

	final PluginManager pluginManager = new PluginManager();
	final Map<String, Player> players = new HashMap<String, Player>();
	final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}
	};
	private JavaPlugin plugin;

	public Server() {
		// Each new Server replaces the static one, whereas Bukkit refuses to set its server a
		// second time.
		Bukkit.server = this;
	}

	@SuppressWarnings("unchecked")
	public void load(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")),
				(Map<String, Map<String, Object>>) description.get("commands"));
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	public void play(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			players.put(words[1].toLowerCase(), new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			return;
		}
		if (words[1].startsWith("/")) {
			CommandSender sender = words[0].equalsIgnoreCase("console") ? console : Bukkit.getPlayer(words[0]);
			String label = words[1].substring(1);
			plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
			return;
		}
		Player player = Bukkit.getPlayer(words[0]);
		Event event;
		switch (words[1]) {
		case "click":
			event = new PlayerInteractEvent(player, Action.valueOf(words[2]));
			break;
		case "hunger":
			// Built with no entity or food level, unlike Bukkit's event, which carries both.
			event = new FoodLevelChangeEvent();
			break;
		case "drop":
			event = new PlayerDropItemEvent(player, new Item(player.getItemInHand()));
			break;
		case "hold":
			player.setItemInHand(new ItemStack(Material.valueOf(words[2])));
			return;
		case "health":
			player.setHealth(Double.parseDouble(words[2]));
			return;
		case "status":
			Map<Material, Integer> items = new TreeMap<Material, Integer>();
			for (ItemStack item : player.getInventory().getContents()) {
				if (item != null) {
					items.merge(item.getType(), 1, Integer::sum);
				}
			}
			ItemStack hand = player.getItemInHand();
			System.out.println(player.getName() + ": health " + player.getHealth() + ", hand "
					+ (hand == null ? "nothing" : hand.getType()) + ", items " + items);
			return;
		default:
			throw new IllegalArgumentException(words[1]);
		}
		pluginManager.callEvent(event);
		if (words[1].equals("drop") && !event.isCancelled()) {
			player.setItemInHand(null);
		}
		System.out.println(words[1] + (event.isCancelled() ? " cancelled" : " not cancelled"));
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		server.load(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			try {
				server.play(line);
			} catch (RuntimeException e) {
				System.out.println("Cannot play: " + line);
			}
		}
		server.disable();
	}

}
