package org.bukkit.entity;

/** Stand-in for Bukkit's Player: an online player's health; messages go to the console. */
public class Player extends Entity {

	private final String name;

	private double health = 20;

	private double maxHealth = 20;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Takes any value, unlike Bukkit, which throws when health is below 0 or above the
		// maximum.
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public void resetMaxHealth() {
		setMaxHealth(20);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
