/*
 * Gives a player a named iron hoe on the pistol3 command and turns right-clicks with that item
 * into arrow shots with a short cooldown. onCommand hands out the item built by pistol3().
 * onInteract recognises the item by display name, fires an arrow, stores the player's name in
 * shotPistol3 and schedules its removal 20 ticks later. onDamage sets a hit's damage to 6 when the
 * arrow's shooter holds the same item. The name list lives on the listener instance and is the
 * only state the handlers share.
 */
package Pistols;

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

public class Pistol3 implements  Listener, CommandExecutor {

	  private Main plugin;
	  
	  public Pistol3(ValmeRio.Main pluign) {
	    this.plugin = plugin;
	  }
	 
	  @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    if (cmd.getName().equalsIgnoreCase("pistol3")) {
	    	if(sender instanceof Player){
	    		Player p = (Player) sender;
	    		if(p.hasPermission("gun.pistol3")){
	    			// A new instance builds the item, so the registered listener's cooldown list
	    			// is not touched here.
	    			p.getInventory().addItem(new Pistol3(ValmeRio.Main.getPlugin()).pistol3());
	    			p.sendMessage("§b[Guns] §aYou gave yourself the Pistol!");
	    		}else{
	    			p.sendMessage("§b[Guns] §cYou dont have the Permissions to do that!");
	    		}
	    	}else{
	    		Bukkit.getConsoleSender().sendMessage("§b[Guns] §cYou must be a Player to do that!");
	    	}
	    }
		// Returns true on every path, including an unmatched command name, so Bukkit never prints
		// the command's usage text.
		return true;
	  }
	  /**
	   * Names of players waiting out the cooldown; membership alone decides whether a click fires
	   * or shows the reloading message.
	   */
	  private ArrayList<String> shotPistol3 = new ArrayList<String>();
	  
	  /**
	   * Builds the reference item; only its display name is compared later, case-insensitively, so
	   * material is never checked.
	   */
	  private ItemStack pistol3(){
		  ItemStack item = new ItemStack(Material.IRON_HOE);
		  ItemMeta imeta = item.getItemMeta();
		  imeta.setDisplayName("§b[Guns] §cPistol Strong");
		  item.setItemMeta(imeta);
		  return item;
	  }
	  
	  @EventHandler
	  public void onInteract(PlayerInteractEvent e){
		  Player p = e.getPlayer();
		  if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			  // getItemMeta is checked for null first; meta without a display name makes
			  // equalsIgnoreCase receive null and return false.
			  if(p.getItemInHand().getItemMeta() != null && pistol3().getItemMeta().getDisplayName().equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
				  if(shotPistol3.contains(p.getName()) == false){
					  Arrow arrow = p.getWorld().spawn(p.getEyeLocation() , Arrow.class);
					  // Multiplying the unit view direction by 4 gives a launch speed of 4 blocks
					  // per tick.
					  arrow.setVelocity(p.getLocation().getDirection().multiply(4));
					  p.getWorld().playSound(p.getLocation(), Sound.EXPLODE, 1 , 1);
					  shotPistol3.add(p.getName());
					  // The shooter link is how onDamage traces the arrow back to the player.
					  arrow.setShooter(p);
					  // A delay of 20 ticks, about one second at the normal 20 ticks per second,
					  // keeps the name listed, and all clicks before the task runs are refused.
					  Bukkit.getScheduler().scheduleSyncDelayedTask(ValmeRio.Main.getPlugin(),  new Runnable() {
						public void run() {
							shotPistol3.remove(p.getName());
						}
					}, 20);
				  }else{
					  p.sendMessage("§b[Guns] §cThe Pistol is reloading please wait!");
				  }
			  }
		  }
	  }
	  
	  @EventHandler
	  public void onDamage(EntityDamageByEntityEvent e){
		  if(e.getDamager() instanceof Arrow && e.getEntity() instanceof LivingEntity){
			  Arrow arrow = (Arrow) e.getDamager();
			  if(arrow.getShooter() != null){
				  if(arrow.getShooter() instanceof Player){
					  Player p = (Player) arrow.getShooter();
					  // The held item is read at the moment of impact, so switching items after
					  // firing leaves the event's damage untouched.
					  if(p.getItemInHand().getItemMeta() != null && pistol3().getItemMeta().getDisplayName().equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
						  e.setDamage(6);
					  }
				  }
			  }
		  }
	  }
}
