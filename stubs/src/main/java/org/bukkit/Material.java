// Stand-in for the Bukkit API: the materials the plug-in and its console use.
package org.bukkit;

public enum Material {
	MUSHROOM_SOUP, BOWL, WOOD_SWORD, STONE_SWORD, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD
}
