/*
 * Lowers the damage a player takes from another entity by a flat amount set for the highest
 * Defense level they own. The constructor copies the logo, name and each level's description, xp
 * and price from the config section named by the id, and the damage handler later reads
 * "damage_reduce" from that same section.
 */
package com.norvenix.statsabilities.abilities;

import be.anybody.api.advancedabilities.ability.AbilityCreator;
import be.anybody.api.advancedabilities.ability.AbilityCreatorLoader;

import com.norvenix.statsabilities.main.StatsAbility;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public final class Defense extends AbilityCreator implements AbilityCreatorLoader, Listener {

	private final FileConfiguration file = StatsAbility.getMain().getConfig();

	private final String id;

	public Defense(String id) {
		// The level count is read through the static accessor because it is needed before super
		// runs.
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
		if (!(e.getEntity() instanceof Player))
			return;
		if (!this.isPlayer((Player) e.getEntity()))
			return;
		final Player player = (Player) e.getEntity();
		if (super.getUtils().abilityIsDisabled(player))
			return;
		// Walks from the top level down and stops at the first owned level, so only the highest
		// level's reduction applies.
		for (int i = this.getMaxLevel(); i >= 1; i--) {
			if (this.getUtils().playerHasLevel(player, i)) {
				this.getUtils().sendAbilityMessage(player);
				double total = e.getDamage() - file.getDouble(id + ".levels.level " + i + ".damage_reduce");
				// Results under 1 become 0. For example, 6 damage with a reduction of 2 leaves 4,
				// while 2.5 with a reduction of 2 leaves 0.5 and is cut to 0.
				e.setDamage(total < 1 ? 0 : total);
				break;
			}
		}
	}

	@Override
	public AbilityCreator getAbility() {
		return this;
	}

	/**
	 * Returns false only if the name lookup throws; the lookup's result is not checked.
	 */
	private boolean isPlayer(final Player player) {
		try {
			Bukkit.getPlayer(player.getName());
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
