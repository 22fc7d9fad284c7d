package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for Bukkit's ItemStack; the plugin only hands one over as an ability's logo. */
public class ItemStack {

	/**
	 * Type and amount are dropped here; Bukkit's ItemStack keeps both.
	 */
	public ItemStack(Material type, int amount) {
	}
}
