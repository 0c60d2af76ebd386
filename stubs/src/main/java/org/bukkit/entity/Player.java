// Stand-in for the Bukkit API: an online player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final List<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20;
	private double healthScale = 20;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.stream().anyMatch(permission::equalsIgnoreCase);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health > getMaxHealth()) {
			throw new IllegalArgumentException();
		}
		this.health = health;
	}

	public double getMaxHealth() {
		// Always 20 here, while Bukkit's maximum health can be changed.
		return 20;
	}

	public double getHealthScale() {
		return healthScale;
	}

	public void setHealthScale(double scale) {
		healthScale = scale;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

}
