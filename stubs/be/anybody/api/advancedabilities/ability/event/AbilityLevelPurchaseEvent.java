package be.anybody.api.advancedabilities.ability.event;

import org.bukkit.entity.Player;

/** Stand-in for the ability plugin's AbilityLevelPurchaseEvent. */
public class AbilityLevelPurchaseEvent extends AbilityEvent {

	public AbilityLevelPurchaseEvent(Player player, String abilityId) {
		super(player, abilityId);
	}
}
