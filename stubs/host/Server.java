package host;

import be.anybody.api.advancedabilities.ability.AbilityCreator;
import be.anybody.api.advancedabilities.ability.AbilityMultiCreatorLoader;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** The start, a stand-in for the server and the ability plugin: it plays the lines of the README. */
public final class Server {

	private final Map<String, Player> players = new HashMap<>();

	private final PluginManager pluginManager = new PluginManager();

	private final Map<String, AbilityCreator> abilities = new LinkedHashMap<>();

	public Server(File folder) throws Exception {
		Bukkit.setServer(this);
		final JavaPlugin plugin = JavaPlugin.load(new File(folder, "plugins"));
		for (final AbilityCreator ability : ((AbilityMultiCreatorLoader) plugin).getAbilities())
			abilities.put(ability.getId(), ability);
	}

	public static void main(String[] args) throws Exception {
		final Server server = new Server(new File("."));
		for (final AbilityCreator ability : server.abilities.values())
			System.out.println("ability " + ability.getId() + ": " + ability.getConfiguration().getName()
					+ ", max level " + ability.getMaxLevel());
		final Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			System.out.println(server.run(in.nextLine()));
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public AbilityCreator getAbility(String id) {
		return abilities.get(id);
	}

	/** Plays one line and answers with the damage left after a hit, else with the player's health. */
	public String run(String line) throws Exception {
		final String[] words = line.trim().split(" +");
		final String name = words.length > 1 ? words[1] : "";
		if (words[0].equals("hit")) {
			final EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(entity(name), entity(words[2]),
					Double.parseDouble(words[3]));
			pluginManager.callEvent(event);
			return "damage " + event.getDamage();
		}
		if (words[0].equals("join"))
			players.put(name, new Player(name));
		final Player player = players.get(name);
		final AbilityCreator ability = abilities.get(words.length > 2 ? words[2] : "");
		if (player == null)
			return "not online";
		if (ability == null && words[0].matches("buy|disable|enable"))
			return "no such ability";
		switch (words[0]) {
		case "join":
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "respawn":
			// Health is left as it was; a real server brings a respawned player back at full
			// health.
			pluginManager.callEvent(new PlayerRespawnEvent(player));
			break;
		case "buy":
			ability.buy(player, Integer.parseInt(words[3]));
			break;
		case "disable":
		case "enable":
			ability.setDisabled(player, words[0].equals("disable"));
			break;
		default:
			return "unknown command";
		}
		return name + ": " + player.getHealth() + "/" + player.getMaxHealth();
	}

	/** A name that is not online stands for a mob. */
	private Entity entity(String name) {
		return players.containsKey(name) ? players.get(name) : new Entity();
	}
}
