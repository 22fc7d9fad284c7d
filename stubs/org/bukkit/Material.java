package org.bukkit;

/** Stand-in for Bukkit's Material: the items the default config names, by legacy numeric id. */
public enum Material {

	IRON_CHESTPLATE(307), DIAMOND_SWORD(276), GOLDEN_APPLE(322);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (final Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
