/*
 * Gives players the strong sniper item by command and makes it fire fast arrows on a per-player
 * cooldown. onCommand hands out the item built by sniper3(). onInteract matches that item by
 * display name, fires an arrow and blocks further shots while the player is in shotSniper3.
 * onDamage fixes the damage of arrows whose shooting player holds the item.
 */
package Sniper;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class sniper3 implements Listener, CommandExecutor {
	
	private Main plugin;
	
	public sniper3(ValmeRio.Main pluign) {
		plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("sniper3")) {
			if(sender instanceof Player) {
				Player p = (Player)sender;
				if(p.hasPermission("gun.sniper3")) {
					// The new instance exists only to build the item, which is recognised later by
					// its display name.
					p.getInventory().addItem(new sniper3(ValmeRio.Main.getPlugin()).sniper3());
					p.sendMessage("§b[Guns] §aYou gave yourself the Snipergun!");
				}else {
					p.sendMessage("§b[Guns] §cYou dont have the Permissions to do that!");
				}
			}else {
				Bukkit.getConsoleSender().sendMessage("§b[Guns] §cYou must be a Player to do that!");
			}
		}
		// Always true, so no usage message is shown for any sender.
		return true;
	}
	
	/**
	 * Player names in reload; add on each shot, removal by the delayed task below.
	 */
	private ArrayList<String> shotSniper3 = new ArrayList<>();
	
	private ItemStack sniper3() {
		ItemStack item = new ItemStack(Material.DIAMOND_HOE);
		ItemMeta imeta = item.getItemMeta();
		imeta.setDisplayName("§b[Guns] §cSniper Strong");
		item.setItemMeta(imeta);
		return item;
	}
	
	@EventHandler
	public void onInteract(final PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(p.getItemInHand().getItemMeta() != null)
				if(sniper3().getItemMeta().getDisplayName().equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())) {
					if(shotSniper3.contains(p.getName()) == false) {
					final Arrow a = p.getWorld().spawn(p.getEyeLocation(), Arrow.class);
					// With a unit direction vector, multiplying by 12 launches the arrow at 12
					// blocks per tick.
					a.setVelocity(p.getLocation().getDirection().multiply(12));
					p.getWorld().playSound(p.getLocation(),Sound.EXPLODE, 1, 1);
					shotSniper3.add(p.getName());
					a.setShooter(p);
					// reload cooldown: the player may shoot again after the delay
					Bukkit.getScheduler().scheduleSyncDelayedTask(ValmeRio.Main.getPlugin(), new Runnable() {
						@Override
						public void run() {
							// Runs 120 ticks after the shot, about six seconds at 20 ticks per
							// second, ending the reload.
							shotSniper3.remove(p.getName());
						}
					}, 120L);
				}else {
					p.sendMessage("§b[Guns] §cThe Sniper is reloading please wait!");
				}
			
				}
		}
	}
	
	@EventHandler
	public void onDamage(final EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Arrow) {
			if(e.getEntity() instanceof LivingEntity) {
				final Arrow a = (Arrow) e.getDamager();
				if(a.getShooter() != null)
					if(a.getShooter() instanceof Player) {
						Player p = (Player)a.getShooter();
						if(p.getItemInHand().getItemMeta() != null)
							if(sniper3().getItemMeta().getDisplayName().equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())) {
								// Fixed damage of 18, nine hearts.
								e.setDamage(18);
							}
					}
			}
		}
	}

}
