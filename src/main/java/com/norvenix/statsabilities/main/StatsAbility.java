/*
 * Serves as the plugin entry point and exposes itself through a static accessor that the ability
 * constructors use to read config. It writes the default config on enable. It hands the ability
 * API only the abilities whose "<id>.enable" flag is true and registers each one as an event
 * listener.
 */
package com.norvenix.statsabilities.main;

import be.anybody.api.advancedabilities.ability.AbilityCreator;
import be.anybody.api.advancedabilities.ability.AbilityMultiCreatorLoader;

import com.norvenix.statsabilities.abilities.Defense;
import com.norvenix.statsabilities.abilities.Hearts;
import com.norvenix.statsabilities.abilities.Strength;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class StatsAbility extends JavaPlugin implements AbilityMultiCreatorLoader {

	private static StatsAbility main;
	
	public StatsAbility() {
		// Set in the constructor so that getMain works before onEnable runs.
		main = this;
	}

	public void onEnable() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	public static StatsAbility getMain() {
		return main;
	}

	private AbilityCreator[] addAbility(final AbilityCreator... abilityCreator) {
		final List<AbilityCreator> list = new ArrayList<>();
		for (final AbilityCreator creator : abilityCreator){
			// A missing flag reads as false, so an ability absent from the config is left out.
			if (this.getConfig().getBoolean(creator.getId() + ".enable")) {
				Bukkit.getPluginManager().registerEvents((Listener) creator, this);
				list.add(creator);
			}			
		}
		return list.toArray(new AbilityCreator[list.size()]);
	}
	
	@Override
	public AbilityCreator[] getAbilities() {
		return this.addAbility(new Strength("strength"), new Hearts("hearts"), new Defense("defense"));
		
	}
}
