package injection.members;

import inject.FieldInjector;

import legals.LegalsViewModelFactory;

public final class FieldMembersInjector implements FieldInjector<LeagueRequirementsFragment> {

    public static void injectField(LeagueRequirementsFragment instance, LegalsViewModelFactory field) {
        // Writes activityViewModelFactory directly. A null instance throws NullPointerException.
        instance.activityViewModelFactory = field;
    }
}
