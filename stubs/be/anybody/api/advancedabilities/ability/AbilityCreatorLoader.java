package be.anybody.api.advancedabilities.ability;

/** Stand-in for the ability plugin's AbilityCreatorLoader. */
public interface AbilityCreatorLoader {

	AbilityCreator getAbility();
}
