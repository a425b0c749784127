// Stand-in for the Bukkit API: the base of everything that the server hands to listeners.
package org.bukkit.event;

public abstract class Event {
}
