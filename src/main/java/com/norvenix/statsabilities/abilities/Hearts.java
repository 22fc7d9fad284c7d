/*
 * Raises a player's maximum health by the extra hearts set for the highest Hearts level they own.
 * Purchase and enable events for this ability set the maximum to the configured base plus that
 * bonus, and disable drops it back to the base. Join and respawn reapply the bonus on top of the
 * server's reset maximum. Values come from the config section named by the id, as in the other
 * abilities.
 */
package com.norvenix.statsabilities.abilities;

import be.anybody.api.advancedabilities.ability.AbilityCreator;
import be.anybody.api.advancedabilities.ability.AbilityCreatorLoader;
import be.anybody.api.advancedabilities.ability.event.AbilityDisableEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityEnableEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityLevelPurchaseEvent;

import com.norvenix.statsabilities.main.StatsAbility;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public final class Hearts extends AbilityCreator implements AbilityCreatorLoader, Listener {

	private final FileConfiguration file = StatsAbility.getMain().getConfig();

	private final String id;

	/**
	 * Base maximum in health points is "max_normal_hearts" times 2, since one heart is two points,
	 * so 10 hearts gives 20.
	 */
	private final int maxNormalHealth;

	public Hearts(String id) {
		super(id, StatsAbility.getMain().getConfig().getInt(id + ".max_levels"));
		this.id = id;
		final Plugin plugin = StatsAbility.getMain();
		maxNormalHealth = plugin.getConfig().getInt(id + ".max_normal_hearts") * 2;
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

	/**
	 * LOWEST priority makes this handler run before other listeners of the same event.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void event(final AbilityLevelPurchaseEvent event) {
		final Player player = event.getPlayer();
		if (super.getUtils().abilityIsDisabled(player))
			return;
		// Purchases of other abilities are ignored, but the disabled check above runs first for
		// any purchase.
		if (!(event.getAbilityId().equals(this.id)))
			return;
		for (int i = this.getMaxLevel(); i >= 1; i--) {
			if (this.getUtils().playerHasLevel(player, i)) {
				// The maximum is the base plus the bonus hearts doubled, so a base of 20 and a
				// level with 2 hearts gives 24.
				player.setMaxHealth(this.maxNormalHealth + file.getInt(id + ".levels.level " + i + ".hearts") * 2);
				// Purchase also refills health to the new maximum, which the enable handler does
				// not do.
				player.setHealth(player.getMaxHealth());
				break;
			}
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void event(final AbilityEnableEvent event) {
		final Player player = event.getPlayer();
		// Unlike the purchase handler, this handler has no disabled check.
		if (!(event.getAbilityId().equals(this.id)))
			return;
		for (int i = this.getMaxLevel(); i >= 1; i--) {
			if (this.getUtils().playerHasLevel(player, i)) {
				player.setMaxHealth(this.maxNormalHealth + file.getInt(id + ".levels.level " + i + ".hearts") * 2);
				break;
			}
		}
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void event(final AbilityDisableEvent event) {
		final Player player = event.getPlayer();
		if (!(event.getAbilityId().equals(this.id)))
			return;
		// Removes the bonus but leaves current health untouched.
		player.setMaxHealth(this.maxNormalHealth);
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void event(PlayerJoinEvent e) {
		final Player player = e.getPlayer();
		if (super.getUtils().abilityIsDisabled(player))
			return;
		for (int i = this.getMaxLevel(); i >= 1; i--) {
			if (this.getUtils().playerHasLevel(player, i)) {
				// Resets to the server default before adding, so repeated joins or respawns do not
				// stack the bonus. The base here is that default, not maxNormalHealth.
				player.resetMaxHealth();
				player.setMaxHealth(player.getMaxHealth() + file.getInt(id + ".levels.level " + i + ".hearts") * 2);
				break;
			}
		}
	}

	@EventHandler
	public void event(PlayerRespawnEvent e) {
		final Player player = e.getPlayer();
		if (super.getUtils().abilityIsDisabled(player))
			return;
		for (int i = this.getMaxLevel(); i >= 1; i--) {
			if (this.getUtils().playerHasLevel(player, i)) {
				player.resetMaxHealth();
				player.setMaxHealth(player.getMaxHealth() + file.getInt(id + ".levels.level " + i + ".hearts") * 2);
				break;
			}
		}
	}

	@Override
	public AbilityCreator getAbility() {
		return this;
	}
}
