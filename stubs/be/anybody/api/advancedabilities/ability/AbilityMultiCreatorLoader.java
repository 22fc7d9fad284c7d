package be.anybody.api.advancedabilities.ability;

/** Stand-in for the ability plugin's AbilityMultiCreatorLoader. */
public interface AbilityMultiCreatorLoader {

	AbilityCreator[] getAbilities();
}
