/*
 * Serves as a base for sponsor legal-conditions screens that share one SponsorLegalsViewModel,
 * taken from the host activity's ViewModelProvider with an injected factory. From that model's
 * fantasy, privacy and intention values it derives a screen id string and an analytics ScreenType.
 * activityViewModel is assigned only in onViewCreated, so screenId and screenType must not be read
 * before then.
 */
package app.create_league.rallerix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.create_league.rallerix.SponsorLegalsViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import app.rallerix.di.SponsorLegalsViewModelFactory
import javax.inject.Inject

abstract class BaseSponsorLegalsFragment : LoadingFragment() {
    @Inject
    lateinit var activityViewModelFactory: SponsorLegalsViewModelFactory
    protected lateinit var activityViewModel: SponsorLegalsViewModel

    protected val screenId
        get() = when {
            // && binds tighter than ||. A private fantasy league or a KEEP intention gives "2", a
            // public fantasy league gives "1", and anything else gives "3".
            activityViewModel.isFantasyLeague && activityViewModel.isPrivateLeague
                    || activityViewModel.intentionType == CreateLeagueIntentionType.KEEP -> "2"
            activityViewModel.isFantasyLeague && !activityViewModel.isPrivateLeague
            -> "1"
            else -> "3"
        }
    protected val screenType
        get() = when {
            // The branches are checked in order. KEEP wins even for a private league, and a
            // private join comes before the general private-league case.
            activityViewModel.intentionType == CreateLeagueIntentionType.KEEP
            -> ScreenType.KEEP_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS

            activityViewModel.intentionType == CreateLeagueIntentionType.JOIN_FANTASY_LEAGUE
                    && activityViewModel.isPrivateLeague
            -> ScreenType.CYLERIX_SPONSOR_LEGAL_CONDITIONS

            activityViewModel.isPrivateLeague -> {
                ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_PRIVATE_LEAGUE
            }
            else -> ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_PUBLIC_LEAGUE
        }

    private fun initViewModel() {
        // requireActivity() throws if the fragment is not attached to an activity.
        activityViewModel = ViewModelProvider(
            requireActivity(),
            activityViewModelFactory
        )[SponsorLegalsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }
}
