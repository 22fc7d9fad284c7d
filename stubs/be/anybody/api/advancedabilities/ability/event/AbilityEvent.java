package be.anybody.api.advancedabilities.ability.event;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** Stand-in for what the ability plugin's events share: a player and an ability's id. */
public abstract class AbilityEvent extends PlayerEvent {

	private final String abilityId;

	protected AbilityEvent(Player player, String abilityId) {
		super(player);
		this.abilityId = abilityId;
	}

	public String getAbilityId() {
		return abilityId;
	}
}
