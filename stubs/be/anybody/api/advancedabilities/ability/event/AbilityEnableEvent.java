package be.anybody.api.advancedabilities.ability.event;

import org.bukkit.entity.Player;

/** Stand-in for the ability plugin's AbilityEnableEvent. */
public class AbilityEnableEvent extends AbilityEvent {

	public AbilityEnableEvent(Player player, String abilityId) {
		super(player, abilityId);
	}
}
