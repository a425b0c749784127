/*
 * Handles the guns command: a player holding gun.gun gets a prompt to pick one of three weapon
 * types, any other player a refusal.
 */
package commands;

import ValmeRio.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDGuns implements CommandExecutor {
	private Main plugin;

	public CMDGuns(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lable,
			String[] args) {
		if (sender instanceof Player) {
			// Only player senders are checked against the command name.
			if (cmd.getName().equalsIgnoreCase("guns")) {
				Player p = (Player) sender;
				if (p.hasPermission("gun.gun")) {
					p.sendMessage("§b[Guns] §aPlease choose between Sniper, MG and Pistol (1,2,3)!");
				} else {
					p.sendMessage("§b[Guns] §cYou dont have the Permissions to do that!");
				}
			}
		} else {
			// Non-player senders get the prompt on the server console, not as a reply to
			// themselves.
			Bukkit.getConsoleSender().sendMessage(
					"§b[Guns] §aPlease choose between Sniper, MG and Pistol (1,2,3)!)");
		}
		// Returning true tells Bukkit the command was handled, so no usage text follows.
		return true;
	}
}
