/*
 * Shows a rival team's points as one page of a host activity's pager, with an embedded lineup
 * child fragment, a banner ad and an interstitial ad. Data moves through FantasticViewModel
 * LiveData: a selected week triggers a lineup load, and the loaded lineup's snapshot date is
 * passed to the child fragment. The shared activity view model drives reloads, since page
 * selection and its finish signal both call refreshLeagueIfNeeded, but only while this page is
 * selected. In onViewCreated the child fragment and viewModel must be set up before the team id
 * and banner request are sent.
 */
package app.fantastic.garnobex

import app.actions.SelectPlayerAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.FantasticGarnoBexScoreBinding
import app.forms.hideStatusBar
import app.forms.setMarginBottom
import app.braritra.GarnoBexActivityViewModelFragment
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerInterstitial
import com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticGarnoBexViewModel
import com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticTeamScoreLineupFragmentForFantasticGarnoBex
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import javax.inject.Inject

class FantasticGarnoBexScoreFragment : GarnoBexActivityViewModelFragment() {
    private var _binding: FantasticGarnoBexScoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if it is read outside that
     * window.
     */
    private val binding
        get() = _binding!!

    private lateinit var teamScoreLineupFragment: FantasticTeamScoreLineupFragmentForFantasticGarnoBex

    @Inject
    lateinit var viewModelFactory: FantasticViewModelFactory
    private lateinit var viewModel: FantasticViewModel

    /**
     * Written by handlePageChange and read by reloadIfNeeded, so a finish signal refreshes data
     * only while this page is the selected one.
     */
    private var shouldReloadScreen = false

    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * reaches the started state.
     */
    private lateinit var fantasticPlayerDetailActivityResultLauncher: ActivityResultLauncher<Intent>

    private fun initActivityViewModel() {
        // LiveData delivers values only once the view lifecycle is started, so handlePageChange
        // runs after observeViewModel has assigned viewModel, even though these observers are
        // added first.
        activityViewModel.selectedIndex.observe(viewLifecycleOwner, Observer {
            handlePageChange(it)
        })
        activityViewModel.finishSignal.observe(viewLifecycleOwner, Observer {
            reloadIfNeeded(it)
        })
    }

    private fun showBannerAd(advertisingData: AppAdvertisingData) {
        // With a no-ads subscription the banner is hidden and the scroll container's bottom margin
        // is set to 0, so no gap is left where the banner would be.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            with(binding.adBanner) {
                loadAd(advertisingData)
                isVisible = true
            }
        } else {
            binding.adBanner.isGone = true
            binding.scrollContainer.setMarginBottom(0)
        }
    }

    private fun showInterstitialAd(advertisingData: AppAdvertisingData) {
        if (!advertisingData.isNoAdsSubscriptionActive) {
            // A new interstitial manager is built for each emitted advertising data. Its listener
            // reports the ad unit back to the view model once the ad is actually shown.
            val adManager = AdManagerInterstitial(requireActivity()).apply {
                setInterstitialAdListener(object : AdManagerInterstitial.InterstitialListener {
                    override fun onInterstitialShown() {
                        viewModel.markInterstitialShown(advertisingData.adUnit)
                    }
                })
            }
            adManager.loadAd(advertisingData)
        }
    }

    // Only the page at index 1 (this one) reloads its data and requests an interstitial.
    private fun handlePageChange(pageIndex: Int) {
        // Example: selecting page 1 sets the flag true, refreshes the league and requests an
        // interstitial. Selecting page 0 or 2 sets it false, so later finish signals are ignored
        // until page 1 is selected again.
        shouldReloadScreen = pageIndex == 1
        if (shouldReloadScreen) {
            viewModel.refreshLeagueIfNeeded(activityViewModel.isReady)
            viewModel.loadAdForScreen(
                ScreenType.STANDINGS_RIVAL_TEAM_POINTS,
                AdType.INTERSTITIAL
            )
        }
    }

    private fun updateTeamSnapshotDate(lineup: FantasticLineup) {
        teamScoreLineupFragment.setSaveDate(lineup.lastTeamSnapshotDate)
    }

    private fun registerActivityLauncher() {
        fantasticPlayerDetailActivityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // Only an OK result from the launched screen is passed on. Cancelled or
                        // other results do nothing.
                        activityViewModel.signalFinish()
                    }
                })
    }

    private fun observeViewModel() {
        with(this) {
            // The provider is scoped to this fragment, not the activity, so this view model lives
            // as long as the fragment.
            viewModel =
                ViewModelProvider(this, viewModelFactory).get(FantasticViewModel::class.java)
            viewModel.showState.observe(viewLifecycleOwner, Observer {
                binding.progressView.setShowState(it)
            })
            viewModel.error.observe(viewLifecycleOwner, Observer {
                showError(it)
            })
            viewModel.getSelectedWeekNumber().observe(viewLifecycleOwner, Observer {
                // Each week selection loads that week's lineup. The lineup observer below then
                // forwards its snapshot date to the child fragment.
                viewModel.loadLineupForWeek(it)
            })
            viewModel.getLineup().observe(viewLifecycleOwner, Observer {
                updateTeamSnapshotDate(it)
            })
            viewModel.getBannerAdLiveData().observe(viewLifecycleOwner, Observer {
                showBannerAd(it)
            })
            viewModel.getInterstitialAdLiveData().observe(viewLifecycleOwner, Observer {
                showInterstitialAd(it)
            })
        }
    }

    private fun reloadIfNeeded(needsToReloadScreen: Boolean) {
        // Both conditions are needed: a true signal while page 0 is selected leaves the data as it
        // is, and so does a false signal on page 1.
        if (needsToReloadScreen && shouldReloadScreen)
            viewModel.refreshLeagueIfNeeded(activityViewModel.isReady)
    }

    private fun findTeamScoreLineupFragment() {
        // The cast throws if no child fragment with this tag is attached, so the child fragment
        // must already exist by onViewCreated.
        teamScoreLineupFragment =
            childFragmentManager.findFragmentByTag("FantasticTeamScoreLineupFragmentForFantasticGarnoBex") as FantasticTeamScoreLineupFragmentForFantasticGarnoBex
        teamScoreLineupFragment.setCardClickListener { master, transitionViewList ->
            if (master == null) return@setCardClickListener
            val masterId =
                master.id ?: return@setCardClickListener
            // The views supplied by the child fragment become the shared elements of the scene
            // transition.
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    *transitionViewList
                )

            val intent = Intent().apply {
                putExtra(
                    "key_extra_intent_fantastic_player_detail_player",
                    master
                )
                putExtra(
                    "key_extra_intent_fantastic_player_master_id",
                    masterId
                )
                putExtra(
                    "key_extra_intent_comes_from_screen_without_league_context",
                    activityViewModel.isReady
                )
            }

            // Passing this fragment's launcher means the result comes back to the callback
            // registered in registerActivityLauncher.
            val navigationData = ActivityNavigationData(
                activityResultLauncher = fantasticPlayerDetailActivityResultLauncher,
                input = intent,
                optionsCompat = options
            )

            // The selection is tracked before the activity view model is asked to navigate.
            activityViewModel.trackUserInteraction(
                SelectPlayerAction(
                    playerId = master.id,
                    playerName = master.nickname
                )
            )

            activityViewModel.navigateToActivity(
                FantasticGarnoBexViewModel.Screen.FANTASTIC_PLAYER_DETAIL,
                navigationData
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerActivityLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FantasticGarnoBexScoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view is destroyed. The binding getter
        // then throws until onCreateView runs again.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar is hidden again after returning from another
        // screen.
        activity?.hideStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findTeamScoreLineupFragment()
        initActivityViewModel()
        observeViewModel()
        // A null ranking sends a null team id to the view model.
        viewModel.setSelectedTeamId(activityViewModel.ranking?.teamId)
        // The banner is requested each time the view is created, whatever page is selected. The
        // interstitial is requested only from handlePageChange on page 1.
        viewModel.loadAdForScreen(ScreenType.STANDINGS_RIVAL_TEAM_POINTS, AdType.BANNER)
    }

    companion object {
    }
}
