/*
 * Assigns the supplied view-model factory directly to a LegalsFragment's viewModelFactory field.
 */
package app.consents;

public final class ConsentsMembersInjector {

    public static void injectState(LegalsFragment instance, LegalConsentsViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
