/*
 * Adds a flat bonus to the damage a player deals to another entity, taken from the highest
 * Strength level the attacker owns, and sends the ability message when the bonus applies. The
 * constructor loads the logo, name and each level's description, xp and price from the config
 * section named by the id.
 */
package com.norvenix.statsabilities.abilities;

import be.anybody.api.advancedabilities.ability.AbilityCreator;
import be.anybody.api.advancedabilities.ability.AbilityCreatorLoader;

import com.norvenix.statsabilities.main.StatsAbility;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public final class Strength extends AbilityCreator implements AbilityCreatorLoader, Listener {

	private final FileConfiguration file = StatsAbility.getMain().getConfig();
	
	private final String id;
	
	public Strength(String id) {
		super(id, StatsAbility.getMain().getConfig().getInt(id + ".max_levels"));
		this.id = id;
		final Plugin plugin = StatsAbility.getMain();
		super.getConfiguration().setLogo(
				new ItemStack(Material.getMaterial(plugin.getConfig().getInt(id + ".logo.material")), 1));
		super.getConfiguration().setDescription(plugin.getConfig().getStringList(id + ".logo.description"));
		super.getConfiguration().setName(plugin.getConfig().getString(id + ".logo.name"));
		for (int i = 1; i <= super.getMaxLevel(); i++) {
			super.getLevelConfiguration(i)
					.setDescription(plugin.getConfig().getStringList(id + ".levels.level " + i + ".description"));
			super.getLevelConfiguration(i).setXp(plugin.getConfig().getDouble(id + ".levels.level " + i + ".xp"));
			super.getLevelConfiguration(i).setPrice(plugin.getConfig().getDouble(id + ".levels.level " + i + ".price"));
		}
	}
	
	@EventHandler
	public void event(final EntityDamageByEntityEvent e) {
		// Only player attackers count, so other damagers such as projectiles leave the event
		// unchanged.
		if(!(e.getDamager() instanceof Player)) return;
		final Player player = (Player) e.getDamager();
		if(super.getUtils().abilityIsDisabled(player))
			return;
		final double damage = e.getDamage();
		// The highest owned level wins, and the loop stops after the first match so bonuses never
		// add up across levels.
		for(int i = getMaxLevel(); i >= 1; i--)
			if(getUtils().playerHasLevel(player, i)) {
				getUtils().sendAbilityMessage(player);
				// For example, 5 damage with a level bonus of 3 becomes 8, and no upper cap is
				// applied.
				e.setDamage(damage + file.getDouble(id + ".levels.level " + i + ".damage"));
				break;
			}
	}
	
	@Override
	public AbilityCreator getAbility() 
	{return this;
	}

}
