/*
 * Shows a rival team's lineup points page inside a tabbed parent screen, linking a child lineup
 * fragment to a LineupViewModel and to the shared activityViewModel. Result launchers are
 * registered in onCreate. onViewCreated then finds the child fragment, listens for tab changes and
 * subscribes to LiveData whose updates refresh the week's lineup, bench cards, premium states,
 * save date and ads. Coach and bench card taps are routed by premium state to player detail,
 * league configuration or a premium upgrade screen. Each of these opens through activityViewModel
 * navigation, using launchers whose results reload the rival lineup.
 */
package app.lineup3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerInterstitial
import com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.GarnoBexViewModel.NavigationTarget
import com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.TeamScoreLineupFragmentForGarnoBex
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.BenchPlayerViewData
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import app.fantasy.ui.PlayerCardView
import app.actions.SelectPlayerAction
import app.binding.MainGarnoBexScoreFragmentBinding
import app.dialogs.AppDialogs
import app.forms.hideStatusBar
import app.forms.setMarginBottom
import di.hub.BaseGarnoBexFragment
import javax.inject.Inject

/**
 * Page of the rival team screen that is active when the parent's tab index is 1, as decided in
 * onPageSelected.
 */
class GarnoBexScoreFragment : BaseGarnoBexFragment() {

    /**
     * Assigned in observeViewModel during onViewCreated, so listeners and launcher callbacks that
     * read it rely on running after that point.
     */
    private lateinit var viewModel: LineupViewModel
    /**
     * Assigned in setupLineupFragment; the coach and bench state observers call into it, which is
     * why setup runs before observeViewModel.
     */
    private lateinit var teamScoreLineupFragment: TeamScoreLineupFragmentForGarnoBex

    @Inject
    lateinit var viewModelFactory: LineupViewModelFactory

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window, so ad and banner callbacks must arrive while the view exists.
     */
    private var _binding: MainGarnoBexScoreFragmentBinding? = null
    private val binding: MainGarnoBexScoreFragmentBinding
        get() = _binding!!

    /**
     * True only while tab index 1 is selected; updated on every tabIndex emission.
     */
    private var isPageSelected: Boolean = false

    /**
     * All three launchers are created in onCreate, while the fragment is still being created,
     * which the AndroidX result API requires before it may launch them later.
     */
    private lateinit var editLeagueConfigurationsActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var playerDetailActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var upgradeToPremiumSuggestActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerActivityResultLaunchers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MainGarnoBexScoreFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar is hidden again after returning from player
        // detail or the premium and configuration screens.
        activity?.hideStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the child fragment must be found before observers that call it are
        // attached, and the tab observer may call loadAds, which uses viewModel.
        setupLineupFragment()
        initActivityViewModel()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Scoped to this fragment and built by the injected factory, so the same instance is
        // returned across view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[LineupViewModel::class.java]
        with(viewModel) {
            showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
            error.observe(viewLifecycleOwner) { showError(it) }
            // Every emitted week number triggers a fresh lineup load for that week and the current
            // rival id.
            selectedWeekNumber.observe(viewLifecycleOwner) { refreshWeekData(it) }
            lineup.observe(viewLifecycleOwner) { updateLastSnapshotDate(it) }
            bannerAdData.observe(viewLifecycleOwner) { updateBanner(it) }
            interstitialAdData.observe(viewLifecycleOwner) { showInterstitialAd(it) }
            benchPlayers.observe(viewLifecycleOwner) { updateBenchListAccess(it) }
            coachFeatureState.observe(viewLifecycleOwner) { teamScoreLineupFragment.setCoachPremiumFeatureState(it) }
            benchFeatureState.observe(viewLifecycleOwner) { teamScoreLineupFragment.setBenchPremiumFeatureState(it) }
        }
    }

    private fun setupLineupFragment() {
        teamScoreLineupFragment = childFragmentManager.findFragmentById(R.id.fTeamScoreLineup) as TeamScoreLineupFragmentForGarnoBex
        with(teamScoreLineupFragment) {
            // A null player from the child's bench card is ignored; non-null players go straight
            // to selectPlayer without a premium state check.
            setBenchCardClickListener { torreMex, transitionViewList ->
                if (torreMex != null) {
                    selectPlayer(torreMex, transitionViewList)
                }
            }
            // Coach taps are gated by coachFeatureState through handlePlayerPremiumState.
            setCoachCardClickListener { torreMex, transitionViewList ->
                handlePlayerPremiumState(torreMex, transitionViewList, "coach")
            }
        }
    }

    private fun initActivityViewModel() {
        with(activityViewModel) {
            tabIndex.observe(viewLifecycleOwner) { onPageSelected(it) }
        }
    }

    /**
     * Requests interstitial and banner data for the rival team points screen; the results come
     * back through interstitialAdData and bannerAdData.
     */
    private fun loadAds() = with(viewModel) {
        val screenType = ScreenType.STANDINGS_RIVAL_TEAM_POINTS
        loadAdvertisingData(screenType, AdType.INTERSTITIAL)
        loadAdvertisingData(screenType, AdType.BANNER)
    }

    private fun updateBanner(advertisingData: AppAdvertisingData) = with(binding) {
        // With a no-ads subscription the banner is hidden and the scroll view's bottom margin set
        // to 0, so the content fills the freed space.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            banner.loadAd(advertisingData)
            banner.visibility = View.VISIBLE
        } else {
            banner.visibility = View.GONE
            scrollView.setMarginBottom(0)
        }
    }

    private fun showInterstitialAd(advertisingData: AppAdvertisingData) {
        if (!advertisingData.isNoAdsSubscriptionActive) {
            // A new interstitial manager is made for each emission; the ad unit is saved only once
            // the ad is actually shown and only if it is non-null.
            AdManagerInterstitial(requireActivity()).apply {
                setInterstitialAdListener(object : AdManagerInterstitial.InterstitialListener {
                    override fun onInterstitialShown() {
                        advertisingData.adUnit?.let { viewModel.saveInterstitialAd(it) }
                    }
                })
                loadAd(advertisingData)
            }
        }
    }

    /**
     * A null player does nothing; otherwise the interaction is tracked before the detail screen
     * opens.
     */
    private fun selectPlayer(torreMex: TorreMex?, transitionViewList: Array<Pair<View, String>>) {
        torreMex?.let {
            activityViewModel.trackUserInteraction(SelectPlayerAction(playerId = it.id, playerName = it.nickname))
            openPlayerDetail(it, transitionViewList)
        }
    }

    // Bench cards are shown for every bench feature state except hidden
    private fun updateBenchListAccess(playersInBench: List<PlayerTeam?>) {
        // A null state, meaning none emitted yet, also skips the update. Because players and state
        // are separate LiveData, a bench list that arrives first is dropped until benchPlayers
        // emits again.
        if (viewModel.benchFeatureState.value != null && viewModel.benchFeatureState.value != PremiumFeatureStates.HIDDEN) {
            // One card per entry, including null entries, which become blank cards.
            val playersInBenchViewData = playersInBench.map { BenchPlayerViewData(createBenchCard(it)) }
            teamScoreLineupFragment.setBenchPlayers(playersInBenchViewData)
        }
    }

    /**
     * Builds a bench card; if playerTeam or its player is null the card stays blank and has no
     * click listener.
     */
    private fun createBenchCard(playerTeam: PlayerTeam?): PlayerCardView {

        val bestPlayerKeeperView = PlayerCardView(requireContext(), PlayerCardView.CardType.FANTASY_PLAYER_BENCH_CARD)

        with(bestPlayerKeeperView) {
            playerTeam?.torreMex?.let { player ->
                this.torreMex = player
                this.playerName = player.nickname
                this.playerStatus = PlayerStatus.fromString(player.playerStatus)

                // Compared with true so that a null mvp flag counts as not MVP.
                if (player.mvp == true) {
                    this.highlightPurple()
                }

                this.setPlayerPhotoUrl(player.playerImages?.transparent?.image256x256)
                this.loadBadge(player.club?.badgeColorUrl, player.club?.name)
                // The second argument is false when this bench player came on as a substitute for
                // a lineup player.
                this.updatePoints(player.weekPoints, playerTeam.wasASubstituteForAPlayerInLineup.not())
                this.setCardClickListener { _, transitionViewList ->
                    handlePlayerPremiumState(player, transitionViewList, "bench")
                }

                // Applied after the purple MVP highlight, so for a player who is both, the yellow
                // call comes last.
                if (playerTeam.isInIdealEleven) {
                    this.highlightYellow()
                }
            }
        }

        return bestPlayerKeeperView
    }

    private fun handlePlayerPremiumState(torreMex: TorreMex?, transitionViewList: Array<Pair<View, String>>, premiumFeatureKey: String) = with(viewModel) {
        // The key selects which state to check: "coach" reads coachFeatureState, "bench" reads
        // benchFeatureState, and any other key yields null and does nothing. For example, a bench
        // tap while the state is FEATURE_DISABLED calls handleEditLeagueFeature("bench").
        when (if (premiumFeatureKey == "coach") coachFeatureState.value else if (premiumFeatureKey == "bench") benchFeatureState.value else null) {
            PremiumFeatureStates.NO_PREMIUM -> handlePremiumUpgradeFeature(premiumFeatureKey)
            PremiumFeatureStates.FEATURE_DISABLED -> handleEditLeagueFeature(premiumFeatureKey)
            PremiumFeatureStates.FEATURE_ENABLED -> selectPlayer(torreMex, transitionViewList)
            else -> {
                // no-op
            }
        }
    }

    /**
     * Admins get a dialog whose confirmation opens league configurations with the feature key to
     * auto-activate; non-admins only see an informational dialog.
     */
    private fun handleEditLeagueFeature(premiumFeatureKey: String) {
        if (activityViewModel.isLeagueAdmin) {
            val intent = Intent().apply {
                putExtra("KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE", arrayListOf(premiumFeatureKey))
            }

            val activityNavigationData = ActivityNavigationData(
                activityResultLauncher = editLeagueConfigurationsActivityResultLauncher,
                input = intent,
                optionsCompat = null,
            )

            AppDialogs.showLeagueFeatureDisabledDialog(requireContext()) {
                activityViewModel.navigateTo(NavigationTarget.BRIREFEN_CONFIGURATIONS, activityNavigationData)
            }
        } else {
            AppDialogs.showOnlyAdminActivateDialog(requireContext())
        }
    }

    private fun handlePremiumUpgradeFeature(premiumFeatureKey: String) {
        val intent = Intent().apply {
            putExtra("KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE", arrayListOf(premiumFeatureKey))
            putExtra("KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE", true)
        }

        // Example: an admin with an upgrade count of 2 gets a dialog, then league configurations.
        // An admin with a count of 0, or any non-admin, is tracked as a conversion and sent
        // straight to the premium suggestion screen. Both paths carry the same intent extras.
        if (activityViewModel.isLeagueAdmin && activityViewModel.premiumLeaguesUpgradeCount > 0) {
            AppDialogs.showPremiumLeagueActionDialog(requireContext()) {
                val activityNavigationData = ActivityNavigationData(
                    activityResultLauncher = editLeagueConfigurationsActivityResultLauncher,
                    input = intent,
                    optionsCompat = null,
                )
                activityViewModel.navigateTo(NavigationTarget.BRIREFEN_CONFIGURATIONS, activityNavigationData)
            }
        } else {
            val activityNavigationData = ActivityNavigationData(
                activityResultLauncher = upgradeToPremiumSuggestActivityResultLauncher,
                input = intent,
                optionsCompat = null,
            )

            activityViewModel.trackPremiumConversion(ScreenType.STANDINGS_RIVAL_TEAM_POINTS, premiumFeatureKey)
            activityViewModel.navigateTo(NavigationTarget.BRALETRA, activityNavigationData)
        }
    }

    private fun updateLastSnapshotDate(lineup: Lineup) {
        teamScoreLineupFragment.setSaveDate(lineup.lastTeamSnapshotDate)
    }

    private fun onPageSelected(pageIndex: Int) {
        // Any index other than 1 clears the flag. Each time this page is selected again, the bench
        // is reset if needed and ads are requested again.
        isPageSelected = pageIndex == 1
        if (isPageSelected) {
            viewModel.resetBenchIfNeeded(activityViewModel.hasLeagueContext)
            loadAds()
        }
    }

    private fun refreshWeekData(weekNumber: Int) {
        // Reloads the lineup for the given week, using the rival id and league context held by the
        // activity view model.
        viewModel.loadLineupAfterPremium(
            comesFromScreenWithoutLeagueContext = activityViewModel.hasLeagueContext,
            selectedWeekNumber = weekNumber,
            garnoBexId = activityViewModel.garnoBexId,
        )
    }

    private fun openPlayerDetail(torreMex: TorreMex, transitionViewList: Array<Pair<View, String>>) {
        val intent = Intent().apply {
            putExtra("KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID", torreMex.id)
            putExtra("KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN", OriginScreen.RIVAL_TEAM)
            putExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_NAME", activityViewModel.garnoBexName)
        }

        // Builds a shared-element transition from the views the tapped card supplied; the spread
        // operator passes the array as varargs.
        val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            *transitionViewList,
        )

        val activityNavigationData = ActivityNavigationData(
            activityResultLauncher = playerDetailActivityResultLauncher,
            input = intent,
            optionsCompat = activityOptionsCompat,
        )
        // Goes through navigateToActivity with scene transition options, unlike the other
        // launches, which use navigateTo with null options.
        activityViewModel.navigateToActivity(NavigationTarget.PLAYER_DETAIL, activityNavigationData)
    }

    private fun registerActivityResultLaunchers() {
        // The result is ignored; returning from league configurations always resets the bench if
        // needed and reloads the rival lineup.
        editLeagueConfigurationsActivityResultLauncher = registerForActivityResult(StartActivityForResult()) { _ ->
            viewModel.resetBenchIfNeeded(activityViewModel.hasLeagueContext)
            viewModel.loadLineupForRival(
                comesFromScreenWithoutLeagueContext = activityViewModel.hasLeagueContext,
                garnoBexId = activityViewModel.garnoBexId,
            )
        }

        playerDetailActivityResultLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                val data = activityResult.data
                val needsToNavigateToMarketMyOperations =
                    data?.getBooleanExtra("KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", false) ?: false
                if (needsToNavigateToMarketMyOperations) {
                    activityViewModel.navigateTo(NavigationTarget.MARKET_MY_OPERATIONS)
                }
            }
        }

        // Returning from the premium suggestion screen performs the same bench reset and rival
        // lineup reload as the configurations launcher, whatever the result.
        upgradeToPremiumSuggestActivityResultLauncher = registerForActivityResult(StartActivityForResult()) { _ ->
            viewModel.resetBenchIfNeeded(activityViewModel.hasLeagueContext)
            viewModel.loadLineupForRival(
                comesFromScreenWithoutLeagueContext = activityViewModel.hasLeagueContext,
                garnoBexId = activityViewModel.garnoBexId,
            )
        }
    }

}
