/*
 * Static setters assign a navigator and a view-model factory into a SponsorRequirementsActivity's
 * fields, one field per method.
 */
package app.injectors;

import com.zenvivex.laligafantasy.app.create_league.league_requirements.activity.SponsorRequirementsActivity;
import com.zenvivex.laligafantasy.app.create_league.league_requirements.activity.SponsorRequirementsNavigator;

public final class SponsorRequirementsActivityMembersInjector {


    public static void injectBridge(SponsorRequirementsActivity instance, SponsorRequirementsNavigator bridge) {
        instance.navigator = bridge;
    }

    /**
     * Each setter writes a separate field, so the two can be called in either order.
     */
    public static void injectSecond(SponsorRequirementsActivity instance, SponsorRequirementsViewModelFactory second) {
        instance.viewModelFactory = second;
    }

}
