// Stand-in for the Bukkit API: 36 slots, the first held in hand; an empty slot is null.
package org.bukkit.inventory;

public class PlayerInventory {

	private final ItemStack[] slots = new ItemStack[36];

	public int getSize() {
		return slots.length;
	}

	public ItemStack[] getContents() {
		return slots;
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	public ItemStack getItemInHand() {
		// Always slot 0, unlike Bukkit, which uses the selected hotbar slot.
		return slots[0];
	}

	public void setItemInHand(ItemStack item) {
		slots[0] = item;
	}

	public void addItem(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				slots[i] = item;
				return;
			}
		}
	}

}
