/*
 * Drives the plug-in through the test Server by sending commands with dispatchCommand and firing
 * PlayerInteractEvent and EntityDamageByEntityEvent through the PluginManager. Each test then
 * reads back what the senders received, the player's inventory, the entities and sounds the World
 * recorded, and the damage left on the event. EachGun feeds each parameterized test one row per
 * gun command, and a method binds only the leading columns it declares. Reloads are checked by
 * moving the scheduler's tick count forward by hand, so no real time passes. Because the Server
 * constructor points Bukkit's static calls at itself, each test's new server replaces the previous
 * one.
 */
package ValmeRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The plug-in as the stand-in server loads it from plugin.yml, driven by commands and events. */
class GunsTest {
	/** Each gun: command, item, display name, give message word, reload message word, speed, reload ticks, damage. */
	@Retention(RetentionPolicy.RUNTIME)
	@ParameterizedTest(name = "{0}")
	@CsvSource(delimiter = '|', value = {
			"sniper1 | DIAMOND_HOE | §b[Guns] §aSniper Weak     | Snipergun | Sniper  | 12 | 80  | 14",
			"sniper2 | DIAMOND_HOE | §b[Guns] §eSniper Middle   | Snipergun | Sniper  | 12 | 100 | 16",
			"sniper3 | DIAMOND_HOE | §b[Guns] §cSniper Strong   | Snipergun | Sniper  | 12 | 120 | 18",
			"pistol1 | IRON_HOE    | §b[Guns] §aPistol Weak     | Pistol    | Pistol  | 4  | 20  | 2",
			"pistol2 | IRON_HOE    | §b[Guns] §ePistol Middle   | Pistol    | Pistol  | 4  | 20  | 4",
			"pistol3 | IRON_HOE    | §b[Guns] §cPistol Strong   | Pistol    | Pistol  | 4  | 20  | 6",
			"mg1     | GOLD_HOE    | §b[Guns] §aMinigun Weak    | Minigun   | Minigun | 8  | 0   | 8",
			"mg2     | GOLD_HOE    | §b[Guns] §eMinigun Middle  | Minigun   | Minigun | 8  | 0   | 10",
			"mg3     | GOLD_HOE    | §b[Guns] §cMinigun Strong  | Minigun   | Minigun | 8  | 0   | 12" })
	@interface EachGun {
	}

	/** Not the damage of any gun, so that a change is seen. */
	private static final double BASE_DAMAGE = 1.5;

	/**
	 * Rebuilt before each test, so messages, permissions, inventory, entities, sounds and pending
	 * reload tasks never carry over between tests.
	 */
	private Server server;
	private Plugin plugin;
	private CommandSender console;
	private World world;
	private Player player;

	@BeforeEach
	void startServer() throws Exception {
		// Made first because its constructor points Bukkit at it, and loadPlugin enables the
		// plug-in, which sends the enable line to this console.
		server = new Server();
		plugin = server.loadPlugin();
		console = server.getConsoleSender();
		world = new World();
		// Yaw 30 and pitch -20 give a look vector with no zero component, about (-0.47, 0.34,
		// 0.81), so a velocity with a wrong axis or sign fails.
		player = new Player("Steve", new Location(world, 1, 64, 2, 30, -20));
	}

	@Test
	void startsWithEveryCommandReachingItsExecutorAndStops() {
		assertEquals(Arrays.asList("§a-> §b[PixelsGuns] §aPixel-sniper1 has been enabled!"), console.getMessages());
		for (String command : new String[] { "guns", "sniper1", "sniper2", "sniper3", "pistol1", "pistol2", "pistol3",
				"mg1", "mg2", "mg3" }) {
			console.getMessages().clear();
			// dispatchCommand gives true only for a registered name, so this also checks that
			// plugin.yml declares every command.
			assertTrue(server.dispatchCommand(console, "/" + command));
			// The executor's own answer alone: it reports the command handled, so no usage follows.
			assertEquals(1, console.getMessages().size(), command);
			// A check on the common prefix lets one loop cover the /guns reply and the give
			// commands' differing console refusals.
			assertTrue(console.getMessages().get(0).startsWith("§b[Gun"), command);
		}
		console.getMessages().clear();
		// disablePlugin only calls onDisable, so its message must be the only line produced.
		server.disablePlugin(plugin);
		assertEquals(Arrays.asList("§c-> §b[PixelsGuns] §cPixel-sniper1 has been disabled!"), console.getMessages());
	}

	@Test
	void gunsCommandChoosesRefusesOrAnswersTheConsole() {
		// Guest gets no permission at all, so only the permission separates its answer from the
		// player's.
		Player guest = new Player("Guest", player.getLocation());
		player.addPermission("gun.gun");
		server.dispatchCommand(player, "/guns");
		server.dispatchCommand(guest, "/guns");
		// Drops the enable line, so that only the console's own /guns reply is compared.
		console.getMessages().clear();
		server.dispatchCommand(console, "/guns");

		assertEquals(Arrays.asList("§b[Guns] §aPlease choose between Sniper, MG and Pistol (1,2,3)!"),
				player.getMessages());
		assertEquals(Arrays.asList("§b[Guns] §cYou dont have the Permissions to do that!"), guest.getMessages());
		assertEquals(Arrays.asList("§b[Guns] §aPlease choose between Sniper, MG and Pistol (1,2,3)!)"),
				console.getMessages());
	}

	@EachGun
	void giveCommandHandsTheNamedHoeOnlyWithThePermission(String command, Material type, String name, String gunWord) {
		// The first try comes before any permission is granted, so it must be refused and must
		// leave the inventory empty.
		server.dispatchCommand(player, "/" + command);
		assertEquals(Arrays.asList("§b[Guns] §cYou dont have the Permissions to do that!"), player.getMessages());
		assertTrue(player.getInventory().getContents().isEmpty());

		player.getMessages().clear();
		// Each give command needs its own node, for example gun.mg2 for /mg2.
		player.addPermission("gun." + command);
		server.dispatchCommand(player, "/" + command);
		assertEquals(Arrays.asList("§b[Guns] §aYou gave yourself the " + gunWord + "!"), player.getMessages());
		List<ItemStack> items = player.getInventory().getContents();
		// Exactly one item, which shows that the refused first try gave nothing.
		assertEquals(1, items.size());
		assertEquals(type, items.get(0).getType());
		assertEquals(name, items.get(0).getItemMeta().getDisplayName());

		console.getMessages().clear();
		server.dispatchCommand(console, "/" + command);
		// Only the ending is pinned, and a give command run from the console must be refused
		// because the console is not a player.
		assertTrue(console.getMessages().get(0).endsWith(" §cYou must be a Player to do that!"));
	}

	@EachGun
	void rightClickFiresFromTheEyeAndReloads(String command, Material type, String name, String gunWord, String reloadWord,
			double speed, long reload) {
		holdGun(command);
		List<Arrow> shot = click(Action.RIGHT_CLICK_AIR);
		assertEquals(1, shot.size());
		Arrow arrow = shot.get(0);
		Location eye = player.getEyeLocation();
		// The positions are compared as coordinate lists because Location does not override
		// equals, and the arrow must start at eye height, which is y 65.62 for feet at 64.
		assertEquals(Arrays.asList(eye.getX(), eye.getY(), eye.getZ()), Arrays.asList(arrow.getLocation().getX(),
				arrow.getLocation().getY(), arrow.getLocation().getZ()));
		// For sniper1, speed 12 gives about (-5.64, 4.10, 9.77).
		Vector expected = player.getLocation().getDirection().multiply(speed);
		assertEquals(expected.getX(), arrow.getVelocity().getX(), 1e-9);
		assertEquals(expected.getY(), arrow.getVelocity().getY(), 1e-9);
		assertEquals(expected.getZ(), arrow.getVelocity().getZ(), 1e-9);
		assertSame(player, arrow.getShooter());
		assertEquals(Arrays.asList(Sound.EXPLODE), world.getPlayedSounds());

		// A delay of 0 ticks ends on the next tick, like a delay of 1.
		server.getScheduler().advance(Math.max(reload, 1) - 1);
		// One tick short of the reload, the gun must neither fire nor stay silent. For sniper1 the
		// test advances 79 of 80 ticks, and for a minigun it advances none.
		assertTrue(click(Action.RIGHT_CLICK_BLOCK).isEmpty());
		assertEquals(Arrays.asList("§b[Guns] §cThe " + reloadWord + " is reloading please wait!"), player.getMessages());

		// The last tick runs the scheduled task that ends the reload.
		server.getScheduler().advance(1);
		assertEquals(1, click(Action.RIGHT_CLICK_BLOCK).size());
	}

	@EachGun
	void arrowHitDealsTheDamageOfTheGunInHand(String command, Material type, String name, String gunWord,
			String reloadWord, double speed, long reload, double damage) {
		holdGun(command);
		Arrow arrow = click(Action.RIGHT_CLICK_AIR).get(0);
		// Every hit starts at 1.5, so getting, for example, 14 for sniper1 shows the listener set
		// the gun's damage.
		assertEquals(damage, hit(arrow, world.spawn(player.getLocation(), LivingEntity.class)));
	}

	@EachGun
	void displayNameIsComparedIgnoringCase(String command, Material type, String name, String gunWord, String reloadWord,
			double speed, long reload, double damage) {
		// Upper-casing also turns the colour codes' letters, such as §b into §B, so the comparison
		// must ignore case across the whole name.
		player.setItemInHand(named(type, name.toUpperCase()));
		Arrow arrow = click(Action.RIGHT_CLICK_AIR).get(0);
		assertEquals(damage, hit(arrow, world.spawn(player.getLocation(), LivingEntity.class)));
	}

	@EachGun
	void noShotAndNoDamageWithoutARightClickedGunAPlayerShooterAndALivingTarget(String command, Material type, String name) {
		LivingEntity target = world.spawn(player.getLocation(), LivingEntity.class);
		// There are three non-guns: an empty hand, which getItemInHand turns into AIR, the right
		// hoe with no name, and the right hoe with another name. None may fire or change the
		// damage of a player's arrow.
		for (ItemStack other : new ItemStack[] { null, new ItemStack(type), named(type, "§b[Guns] §aShovel") }) {
			player.setItemInHand(other);
			assertTrue(click(Action.RIGHT_CLICK_AIR).isEmpty());
			// The arrow is spawned by hand because the click spawned none.
			Arrow arrow = world.spawn(player.getEyeLocation(), Arrow.class);
			arrow.setShooter(player);
			assertEquals(BASE_DAMAGE, hit(arrow, target));
		}

		holdGun(command);
		player.getMessages().clear();
		// Only right clicks may fire, so these must produce no arrow, sound or message even with a
		// real gun in hand.
		for (Action action : new Action[] { Action.LEFT_CLICK_AIR, Action.LEFT_CLICK_BLOCK, Action.PHYSICAL }) {
			assertTrue(click(action).isEmpty());
		}
		assertEquals(0, world.getPlayedSounds().size() + player.getMessages().size());

		// The arrow has no shooter at first, then a shooter that is not a player, then it hits a
		// target that is not living, and finally the player hits directly without an arrow. Each
		// case must leave the damage at 1.5.
		Arrow arrow = world.spawn(player.getEyeLocation(), Arrow.class);
		assertEquals(BASE_DAMAGE, hit(arrow, target));
		arrow.setShooter(world.spawn(player.getLocation(), LivingEntity.class));
		assertEquals(BASE_DAMAGE, hit(arrow, target));
		arrow.setShooter(player);
		assertEquals(BASE_DAMAGE, hit(arrow, world.spawn(player.getLocation(), Entity.class)));
		assertEquals(BASE_DAMAGE, hit(player, target));
	}

	/**
	 * Takes item 0, so the inventory must be empty beforehand. It clears the give message so
	 * callers see only later messages.
	 */
	private void holdGun(String command) {
		player.addPermission("gun." + command);
		server.dispatchCommand(player, "/" + command);
		player.setItemInHand(player.getInventory().getContents().get(0));
		player.getMessages().clear();
	}

	private static ItemStack named(Material type, String name) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	/** Calls the click and returns the arrows that it spawned. */
	private List<Arrow> click(Action action) {
		// The World appends entities, so everything the event spawned is the tail after this size,
		// and the cast fails if anything other than an arrow appears there.
		int before = world.getEntities().size();
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
		List<Arrow> arrows = new ArrayList<>();
		for (Entity entity : world.getEntities().subList(before, world.getEntities().size())) {
			arrows.add((Arrow) entity);
		}
		return arrows;
	}

	private double hit(Entity damager, Entity target) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, BASE_DAMAGE);
		server.getPluginManager().callEvent(event);
		return event.getDamage();
	}
}
