// Stand-in for the Bukkit API: what runs a command.
package org.bukkit.command;

public interface CommandExecutor {
	/** Returns false when the command was not used as meant; the server then sends its usage. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
