/*
 * Static helper that stores a LegalsViewModelFactory in a LeagueRequirementsFragment's
 * activityViewModelFactory field.
 */
package injection.members;

import legals.LegalsViewModelFactory;

public final class FieldMembersInjector {

    public static void injectField(LeagueRequirementsFragment instance, LegalsViewModelFactory field) {
        instance.activityViewModelFactory = field;
    }
}
