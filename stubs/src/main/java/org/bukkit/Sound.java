// Stand-in for the Bukkit API: the sound that the guns play.
package org.bukkit;

public enum Sound {
	EXPLODE
}
