// Stand-in for the Bukkit API: an item dropped into the world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item {

	private final ItemStack stack;

	public Item(ItemStack stack) {
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

}
