// Stand-in for the server's launcher: it starts the stand-in Server, which loads and enables the
// plug-in through plugin.yml, plays one short session, prints what the console and the players
// receive and what happens in the world, then disables the plug-in.
package org.bukkit.craftbukkit;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Main {
	private static final String[] GUNS = { "sniper1", "sniper2", "sniper3", "pistol1", "pistol2", "pistol3", "mg1", "mg2",
			"mg3" };

	/**
	 * CraftBukkit's launcher reads its options and keeps a server running, but this main ignores
	 * args and returns after one fixed session.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		// The plug-in is found through plugin.yml on the classpath rather than as a jar in a
		// plugins folder.
		Plugin plugin = server.loadPlugin();
		World world = new World();

		System.out.println("== The console runs /guns and /sniper1");
		server.dispatchCommand(server.getConsoleSender(), "/guns");
		server.dispatchCommand(server.getConsoleSender(), "/sniper1");

		Player guest = new Player("Guest", new Location(world, 0, 64, 0, 0, 0));
		System.out.println("== Guest, with no permissions, runs /guns and /mg2");
		server.dispatchCommand(guest, "/guns");
		server.dispatchCommand(guest, "/mg2");

		// Yaw -90 faces +x, a little upwards.
		Player steve = new Player("Steve", new Location(world, 0, 64, 0, -90, -10));
		steve.addPermission("gun.gun");
		System.out.println("== Steve, with gun.gun and each gun.<command>, runs /guns and the nine give commands");
		server.dispatchCommand(steve, "/guns");
		for (String gun : GUNS) {
			steve.addPermission("gun." + gun);
			server.dispatchCommand(steve, "/" + gun);
		}

		LivingEntity target = world.spawn(new Location(world, 20, 64, 0, 90, 0), LivingEntity.class);
		List<ItemStack> guns = steve.getInventory().getContents();
		for (ItemStack gun : guns) {
			steve.setItemInHand(gun);
			System.out.println("== Steve holds the " + gun.getType() + " \"" + gun.getItemMeta().getDisplayName() + "\"");
			Arrow arrow = click(server, steve, Action.RIGHT_CLICK_AIR);
			click(server, steve, Action.RIGHT_CLICK_BLOCK);
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(arrow, target, 2);
			server.getPluginManager().callEvent(hit);
			System.out.println("The arrow hits the target: " + hit.getDamage() + " damage");
		}

		System.out.println("== 120 ticks pass, past the longest reload, and the first sniper fires again");
		server.getScheduler().advance(120);
		steve.setItemInHand(guns.get(0));
		click(server, steve, Action.RIGHT_CLICK_AIR);
		System.out.println("== A left-click with the gun, then a right-click with an empty hand");
		click(server, steve, Action.LEFT_CLICK_AIR);
		steve.setItemInHand(null);
		click(server, steve, Action.RIGHT_CLICK_AIR);

		server.disablePlugin(plugin);
	}

	/** Calls the click and prints the arrows and sounds that it made; returns the last arrow, or null. */
	private static Arrow click(Server server, Player player, Action action) {
		World world = player.getWorld();
		List<Entity> entities = world.getEntities();
		List<Sound> sounds = world.getPlayedSounds();
		int entitiesBefore = entities.size(), soundsBefore = sounds.size();
		System.out.println(player.getName() + " clicks: " + action);
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
		Arrow arrow = null;
		for (Entity entity : entities.subList(entitiesBefore, entities.size())) {
			arrow = (Arrow) entity;
			System.out.println("Arrow spawned at " + arrow.getLocation() + ", velocity " + arrow.getVelocity()
					+ ", shooter " + ((Player) arrow.getShooter()).getName());
		}
		for (Sound sound : sounds.subList(soundsBefore, sounds.size())) {
			System.out.println("Sound played: " + sound);
		}
		if (arrow == null) {
			System.out.println("No shot");
		}
		return arrow;
	}
}
