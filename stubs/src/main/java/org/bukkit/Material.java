// Stand-in for the Bukkit API: the item types that the plug-in uses, and AIR for an empty hand.
package org.bukkit;

public enum Material {
	AIR, GOLD_HOE, IRON_HOE, DIAMOND_HOE
}
