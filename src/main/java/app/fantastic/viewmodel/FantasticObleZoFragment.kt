/*
 * Shows the score tab of the user's fantasy team, made of a child lineup fragment, a progress
 * view, a banner ad and interstitials, and driven by two view models. Its own FantasticViewModel
 * supplies load state, errors, the selected week, the lineup and ad data. The parent
 * FantasticLineupViewModel, scoped to the parent fragment, supplies the league, the selected page
 * index and a reload flag. The league sets the team id, and page index 2 marks this tab as
 * selected, which resets state, requests an interstitial and re-selects the week. Tapping a player
 * card opens the detail activity through a result launcher, and an OK result calls
 * postLeagueDeleted on the activity view model.
 */
package app.fantastic.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import app.actions.SelectPlayerAction
import app.binding.FantasticObleZoBinding
import app.forms.hideStatusBar
import app.forms.setMarginBottom
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerInterstitial
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerInterstitial.InterstitialListener
import com.zenvivex.laligafantasy.app.fantastic_player_detail.activity.FantasticPlayerDetailActivity
import com.zenvivex.laligafantasy.app.main.activity.FantasticScoreLineupFragmentForFantasticMyTeam
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel.MainScreen
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.errors.TeamIdNotFoundException
import fantastic.lineup.FantasticLineupViewModel as FantasticParentViewModel
import fantastic.lineup.FantasticLineupViewModelFactory as FantasticParentViewModelFactory
import ui.fragment.BaseActivityViewModelFragment
import javax.inject.Inject

internal class FantasticObleZoFragment : BaseActivityViewModelFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws if read outside
     * that window.
     */
    private var binding: FantasticObleZoBinding? = null
    private val requireBinding get() = binding!!
    /**
     * Assigned in onViewCreated from the child fragment manager; updateLineupSnapshot reads it, so
     * it must be set before the lineup observer fires.
     */
    private lateinit var teamScoreLineupFragment: FantasticScoreLineupFragmentForFantasticMyTeam

    @Inject
    lateinit var parentViewModelFactory: FantasticParentViewModelFactory
    private lateinit var parentViewModel: FantasticParentViewModel

    @Inject
    lateinit var viewModelFactory: FantasticViewModelFactory
    private lateinit var viewModel: FantasticViewModel

    /**
     * True only while the parent's selected page index is 2; week changes and reload flags are
     * ignored while it is false.
     */
    private var isScoreTabSelected: Boolean = false

    private lateinit var fantasticPlayerDetailActivityResultLauncher : ActivityResultLauncher<Intent>

    /**
     * AndroidX requires registration before the fragment is started, which is why onCreate calls
     * this; the callback acts only on RESULT_OK, and other result codes are ignored.
     */
    private fun registerActivityResultLauncher() {
        fantasticPlayerDetailActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                activityViewModel.postLeagueDeleted()
            }
        }
    }

    //region Screen initialization
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerActivityResultLauncher()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FantasticObleZoBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar is hidden again after returning from the player
        // detail activity.
        activity?.hideStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the lineup fragment must be found before observers can deliver lineup
        // data to it, and observeViewModel assigns viewModel, which the ad request below and the
        // parent observers' callbacks use.
        findTeamScoreLineupFragment()
        observeViewModel()
        observeParentViewModel()
        // The banner is requested on every view creation whatever tab is selected; the
        // interstitial is requested only from onPageChanged.
        viewModel.loadAd(ScreenType.MY_TEAM_SCORE, AdType.BANNER)
    }

    private fun findTeamScoreLineupFragment() {
        val fragmentTag = "FantasticScoreLineupFragmentForFantasticMyTeam"
        // If no child fragment carries this tag, findFragmentByTag returns null and the
        // non-nullable cast throws, so the layout must declare the child with exactly this tag.
        teamScoreLineupFragment = (childFragmentManager.findFragmentByTag(fragmentTag) as FantasticScoreLineupFragmentForFantasticMyTeam)
        // A click with a null player, or a player without an id, does nothing; otherwise the
        // shared-element pairs become the scene transition.
        teamScoreLineupFragment.setCardClickListener { pantasticTorreMex: TorreMex?, transitionViewList: Array<Pair<View, String>> ->
            pantasticTorreMex?.let { pantasticTorreMex ->
                pantasticTorreMex.id?.let { torreMexId ->
                    val transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *transitionViewList)

                    val intent = Intent(activity, FantasticPlayerDetailActivity::class.java)
                    intent.putExtra("key_extra_intent_fantastic_player_detail_player", pantasticTorreMex)
                    intent.putExtra("key_extra_intent_fantastic_player_master_id", torreMexId)
                    intent.putExtra("key_extra_intent_fantastic_player_detail_origin_screen", OriginScreen.MY_SCORE)
                    // Bundles the launcher registered in onCreate with the intent and transition
                    // options for navigateToActivity.
                    val activityNavigationData = ActivityNavigationData(fantasticPlayerDetailActivityResultLauncher, intent, transitionActivityOptions)

                    // The interaction is tracked before navigating, using the same player's id and
                    // name.
                    activityViewModel.trackUserInteraction(SelectPlayerAction(playerId = pantasticTorreMex.id, playerName = pantasticTorreMex.name) )
                    activityViewModel.navigateToActivity(MainScreen.FANTASTIC_PLAYER_DETAIL, activityNavigationData)
                }
            }
        }
    }
    //endregion

    //region ViewModel
    private fun observeViewModel() {
        // Scoped to this fragment, so the instance survives configuration changes but not the
        // fragment's removal.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FantasticViewModel::class.java)

        with(viewModel) {
            // Every observer is bound to viewLifecycleOwner, so callbacks stop at onDestroyView
            // and never read requireBinding after the binding is cleared.
            showState.observe(viewLifecycleOwner) { state ->
                requireBinding.progressView.setShowState(state)
            }
            getSelectedWeekNumber().observe(viewLifecycleOwner) { teamScoreWeekNumber ->
                onSelectedWeekChanged(teamScoreWeekNumber)
            }
            error.observe(viewLifecycleOwner) { error ->
                showThrowableError(error)
            }
            getLineup().observe(viewLifecycleOwner) { teamScoreLineup ->
                updateLineupSnapshot(teamScoreLineup)
            }
            getBannerAdData().observe(viewLifecycleOwner) { bannerAdData ->
                updateBannerAd(bannerAdData)
            }
            getInterstitialAdData().observe(viewLifecycleOwner) { interstitialAdData ->
                showInterstitialAd(interstitialAdData)
            }
        }
    }

    /**
     * A new AdManagerInterstitial is created for each emission, and nothing loads when the no-ads
     * subscription is active; the ad unit is recorded only when the listener reports the ad shown,
     * not when loading starts.
     */
    private fun showInterstitialAd(b: AppAdvertisingData) {
        if (!b.isNoAdsSubscriptionActive){
            val interstitialAd = AdManagerInterstitial(requireActivity())
            interstitialAd.setInterstitialAdListener(object: InterstitialListener {
                override fun onInterstitialShown() {
                    viewModel.recordAdShown(b.adUnit)
                }
            })
            interstitialAd.loadAd(b)
        }
    }

    /**
     * With the no-ads subscription the banner is hidden and the scroll view's bottom margin is
     * zeroed; the visible branch leaves that margin as the layout set it.
     */
    private fun updateBannerAd(appAdvertisingData: AppAdvertisingData) {
        if (!appAdvertisingData.isNoAdsSubscriptionActive) {
            requireBinding.teamScoreAd.visibility = View.VISIBLE
            requireBinding.teamScoreAd.loadAd(appAdvertisingData)
        } else {
            requireBinding.teamScoreAd.visibility = View.GONE
            requireBinding.teamScoreScroll.setMarginBottom(0)
        }
    }

    private fun observeParentViewModel() {
        // Falls back to the activity view model's my-team fragment when this fragment has no
        // parent, and the !! throws if both are null; using that fragment as owner returns the
        // instance held in its ViewModelStore.
        val parentFragment = (parentFragment ?: activityViewModel.getFantasticMyTeamFragment())!!
        parentViewModel = ViewModelProvider(parentFragment, parentViewModelFactory).get(FantasticParentViewModel::class.java)

        with(parentViewModel) {
            getLeague().observe(viewLifecycleOwner) { currentLeague ->
                loadTeamForLeague(currentLeague)
            }
            getSelectedIndex().observe(viewLifecycleOwner) { pageIndex ->
                onPageChanged(pageIndex)
            }
            // A true value is treated as a reload request, acted on only while this tab is shown.
            getLoaded().observe(viewLifecycleOwner) { needsToReloadScreen ->
                reloadScreenIfNeeded(needsToReloadScreen)
            }
        }
    }

    private fun loadTeamForLeague(currentLeague: TorneRo) {
        // The getter can throw TeamIdNotFoundException, so it is read once just as a test; on
        // failure the error is shown and setTeamId is skipped.
        try {
            currentLeague.teamId
        } catch(teamIdNotFoundException: TeamIdNotFoundException) {
            showThrowableError(teamIdNotFoundException)
            return
        }
        viewModel.setTeamId(currentLeague.teamId)
    }
    //endregion

    //region Tab switching
    private fun onPageChanged(pageIndex: Int) {
        // We need to reload the current tab's info when the score tab becomes selected
        isScoreTabSelected = (pageIndex == 2)

        // Only entering index 2 does work, and leaving the tab only clears the flag.
        if (isScoreTabSelected) {
            viewModel.resetState()
            viewModel.loadAd(ScreenType.MY_TEAM_SCORE, AdType.INTERSTITIAL)
            // Replays the last stored week, if any: moving from page 1 to page 2 with week 5
            // stored calls selectWeek(5).
            viewModel.getSelectedWeekNumber().value?.let { viewModel.selectWeek(it) }
        }
    }

    private fun reloadScreenIfNeeded(needsToReloadScreen: Boolean) {
        // In the case that this Tab is currently being shown, we need to reload its info
        if (needsToReloadScreen && isScoreTabSelected) {
            viewModel.resetState()
        }
    }


    //endregion

    //region Team score lineup selection
    private fun updateLineupSnapshot(lineup: FantasticLineup) {
        // Only the last snapshot date is forwarded to the lineup fragment.
        teamScoreLineupFragment.setSaveDate(lineup.lastTeamSnapshotDate)
    }

    private fun onSelectedWeekChanged(currentSelectedWeek: Int) {
        // In the case that this Tab is currently being shown, we need to show the week score
        if (isScoreTabSelected) {
            // Week changes are dropped while another tab is shown, and onPageChanged replays the
            // current value when this tab returns.
            viewModel.selectWeek(currentSelectedWeek)
        }
    }
    //endregion

    companion object
}
