package be.anybody.api.advancedabilities.ability;

import be.anybody.api.advancedabilities.ability.event.AbilityDisableEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityEnableEvent;
import be.anybody.api.advancedabilities.ability.event.AbilityLevelPurchaseEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the ability plugin's AbilityCreator: an ability's menu entries, the level each
 * player bought and who disabled it; the start buys, disables and enables through it.
 */
public class AbilityCreator {

	private final String id;

	private final Configuration configuration = new Configuration();

	private final Configuration[] levels;

	private final Map<String, Integer> bought = new HashMap<>();

	private final Map<String, Boolean> disabled = new HashMap<>();

	public AbilityCreator(String id, int maxLevel) {
		this.id = id;
		levels = new Configuration[maxLevel];
		for (int i = 0; i < maxLevel; i++)
			levels[i] = new Configuration();
	}

	public String getId() {
		return id;
	}

	public int getMaxLevel() {
		return levels.length;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public Configuration getLevelConfiguration(int level) {
		return levels[level - 1];
	}

	public Utils getUtils() {
		return new Utils();
	}

	public void buy(Player player, int level) throws ReflectiveOperationException {
		bought.put(player.getName(), level);
		Bukkit.getPluginManager().callEvent(new AbilityLevelPurchaseEvent(player, id));
	}

	public void setDisabled(Player player, boolean disable) throws ReflectiveOperationException {
		disabled.put(player.getName(), disable);
		Bukkit.getPluginManager()
				.callEvent(disable ? new AbilityDisableEvent(player, id) : new AbilityEnableEvent(player, id));
	}

	/** An ability's or a level's menu entry; the menu is not rebuilt, so only name and price stay. */
	public static final class Configuration {

		private String name;

		private double price;

		public void setLogo(ItemStack logo) {
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setDescription(List<String> description) {
		}

		public void setXp(double xp) {
		}

		public double getPrice() {
			return price;
		}

		public void setPrice(double price) {
			this.price = price;
		}
	}

	public final class Utils {

		public boolean playerHasLevel(Player player, int level) {
			return bought.getOrDefault(player.getName(), 0) >= level;
		}

		public boolean abilityIsDisabled(Player player) {
			return disabled.getOrDefault(player.getName(), false);
		}

		public void sendAbilityMessage(Player player) {
			player.sendMessage(configuration.getName() + " is working for you");
		}
	}
}
