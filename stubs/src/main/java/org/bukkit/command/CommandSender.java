// Stand-in for the Bukkit API: whoever runs a command, a player or the console. It keeps the
// messages that it receives so that they can be read back.
package org.bukkit.command;

import java.util.List;

public interface CommandSender {
	void sendMessage(String message);

	List<String> getMessages();
}
