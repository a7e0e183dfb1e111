/*
 * Assigns the supplied factory to an AddPlayerToMarketDialogFragment's viewModelFactory field.
 */
package app.team;

public final class TeamMembersInjector {

    public static void injectState(AddPlayerToMarketDialogFragment instance, AddPlayerToMarketViewModelFactory viewModelFactory3) {
        instance.viewModelFactory = viewModelFactory3;
    }

}
