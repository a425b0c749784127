/*
 * Gives a player a named gold hoe on the mg2 command and turns right-clicks with that item into
 * arrow shots. onCommand hands out the item built by mg2(). onInteract matches the held item by
 * display name, fires an arrow and records the player's name in shotMg2 until a scheduled task
 * clears it. onDamage sets a hit's damage to 10 when the arrow's shooter holds the same item. The
 * name list is per instance, so only the instance registered as the listener carries the cooldown
 * state.
 */
package Mgs;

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

public class Mg2 implements  Listener, CommandExecutor {

	  private Main plugin;
	  
	  public Mg2(ValmeRio.Main pluign) {
	    this.plugin = plugin;
	  }
	 
	  @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    if (cmd.getName().equalsIgnoreCase("mg2")) {
	    	if(sender instanceof Player){
	    		Player p = (Player) sender;
	    		if(p.hasPermission("gun.mg2")){
	    			// A fresh instance builds the item, so the cooldown list of the registered
	    			// listener is left untouched.
	    			p.getInventory().addItem(new Mg2(ValmeRio.Main.getPlugin()).mg2());
	    			p.sendMessage("§b[Guns] §aYou gave yourself the Minigun!");
	    		}else{
	    			p.sendMessage("§b[Guns] §cYou dont have the Permissions to do that!");
	    		}
	    	}else{
	    		Bukkit.getConsoleSender().sendMessage("§b[Gun] §cYou must be a Player to do that!");
	    	}
	    }
		// Returns true on every path, including an unmatched command name, so Bukkit never prints
		// the command's usage text.
		return true;
	  }
	  /**
	   * Player names still cooling down after a shot; while a name is present, clicks by that
	   * player get the reloading message instead of an arrow.
	   */
	  private ArrayList<String> shotMg2 = new ArrayList<String>();
	  
	  /**
	   * Builds the reference item; only its display name is compared later, case-insensitively, so
	   * material plays no part in recognising it.
	   */
	  private ItemStack mg2(){
		  ItemStack item = new ItemStack(Material.GOLD_HOE);
		  ItemMeta imeta = item.getItemMeta();
		  imeta.setDisplayName("§b[Guns] §eMinigun Middle");
		  item.setItemMeta(imeta);
		  return item;
	  }
	  
	  @EventHandler
	  public void onInteract(PlayerInteractEvent e){
		  Player p = e.getPlayer();
		  if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			  // getItemMeta is checked for null before its name is read; a null display name makes
			  // equalsIgnoreCase return false, so the click is skipped.
			  if(p.getItemInHand().getItemMeta() != null && mg2().getItemMeta().getDisplayName().equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
				  if(shotMg2.contains(p.getName()) == false){
					  Arrow arrow = p.getWorld().spawn(p.getEyeLocation() , Arrow.class);
					  // Scaling the unit view direction by 8 gives a launch speed of 8 blocks per
					  // tick.
					  arrow.setVelocity(p.getLocation().getDirection().multiply(8));
					  p.getWorld().playSound(p.getLocation(), Sound.EXPLODE, 1 , 1);
					  shotMg2.add(p.getName());
					  // The shooter link is what onDamage follows back to the player.
					  arrow.setShooter(p);
					  // A delay of 0 ticks frees the name on the scheduler's next run, so only
					  // clicks handled before then are refused.
					  Bukkit.getScheduler().scheduleSyncDelayedTask(ValmeRio.Main.getPlugin(),  new Runnable() {
						public void run() {
							shotMg2.remove(p.getName());
						}
					}, 0);
				  }else{
					  p.sendMessage("§b[Guns] §cThe Minigun is reloading please wait!");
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
					  // The name is read from the item in hand at the moment of impact; if the
					  // shooter switched away after firing, the damage stays unchanged.
					  if(p.getItemInHand().getItemMeta() != null && mg2().getItemMeta().getDisplayName().equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
						  e.setDamage(10);
					  }
				  }
			  }
		  }
	  }
}
