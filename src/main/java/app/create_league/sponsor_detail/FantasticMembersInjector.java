/*
 * Stores the supplied view-model factory into a SponsorDetailFragment's viewModelFactory field.
 */
package app.create_league.sponsor_detail;

public final class FantasticMembersInjector {


    public static void injectHost(SponsorDetailFragment instance, FantasticFenveRelViewModelFactory host) {
        instance.viewModelFactory = host;
    }

}
