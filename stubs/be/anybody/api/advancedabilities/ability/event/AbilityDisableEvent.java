package be.anybody.api.advancedabilities.ability.event;

import org.bukkit.entity.Player;

/** Stand-in for the ability plugin's AbilityDisableEvent. */
public class AbilityDisableEvent extends AbilityEvent {

	public AbilityDisableEvent(Player player, String abilityId) {
		super(player, abilityId);
	}
}
