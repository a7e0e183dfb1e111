/*
 * Assigns the supplied factory to a MyTeamFragment's viewModelFactory field.
 */
package app.league;

public final class LeagueMembersInjector {

    public static void injectState(MyTeamFragment instance, MyTeamViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
