/*
 * Shows a team score page that hosts a lineup child fragment, fills its bench with player cards,
 * manages an ideal-eleven reward box, and displays banner and interstitial ads. The parent
 * LeagueHomeViewModel supplies the selected page index and the coach, bench and ideal-eleven
 * premium feature states. ObleZoViewModel supplies the week, lineup, bench players, rewards and ad
 * data. Taps on premium-gated cards or the reward box go, by feature state, to player detail,
 * league configuration or premium upgrade screens, and their activity results feed back through
 * launchers registered in onCreate. The flags isIdealElevenPageSelected and
 * shouldRefreshAfterReturn decide when a lineup load or reload runs.
 */
package com.zenvivex.laligafantasy.app.main.my_team.my_team_score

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
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog.ButtonStyle
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerInterstitial
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.app.main.activity.TeamScoreLineupFragmentForObleZo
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
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import app.actions.SelectPlayerAction
import app.binding.TeamScoreBinding
import app.dialogs.AppDialogs
import app.forms.getStringWithParam
import app.forms.hideStatusBar
import app.forms.setDebouncedClickAction
import app.forms.setMarginBottom
import app.fantasy.ui.PlayerCardView
import ui.fragment.BaseActivityViewModelFragment
import app.league.LeagueHomeViewModel
import app.league.MyTeamViewModelFactory
import oblezo.ObleZoViewModelFactory
import app.util.AppStoreNavigator
import app.util.TextFormatUtils
import javax.inject.Inject

class ObleZoFragment : BaseActivityViewModelFragment() {

    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var teamScoreLineupFragment: TeamScoreLineupFragmentForObleZo
    private lateinit var parentViewModel: LeagueHomeViewModel
    private lateinit var viewModel: ObleZoViewModel
    private lateinit var editLeagueConfigurationsActivityLauncher: ActivityResultLauncher<Intent>
    private lateinit var upgradeToPremiumSuggestActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var playerDetailActivityResultLauncher: ActivityResultLauncher<Intent>
    private var _binding: TeamScoreBinding? = null
    /**
     * Set only by onPageSelected; true while the parent's selected index is 2, and it gates lineup
     * loads and resource clearing.
     */
    private var isIdealElevenPageSelected = false
    /**
     * Set by the edit-configuration and upgrade result callbacks, then consumed and cleared by the
     * next bindIdealElevenState call.
     */
    private var shouldRefreshAfterReturn = false

    @Inject
    lateinit var parentViewModelFactory: MyTeamViewModelFactory

    @Inject
    lateinit var viewModelFactory: ObleZoViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the fragment is started, so the
        // launchers are created here rather than when the view exists.
        registerActivityResultLaunchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = TeamScoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar is hidden again after returning from another
        // screen.
        activity?.hideStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers registered here use viewModel and teamScoreLineupFragment, which are
        // assigned by the two calls that follow. LiveData dispatches only once viewLifecycleOwner
        // is started, so both lateinit fields are set before any callback runs.
        observeParentViewModel()
        initActivityViewModel()
        observeViewModel()
        setupLineupFragment()
    }

    private fun observeParentViewModel() {
        // Scopes LeagueHomeViewModel to the parent fragment when there is one, otherwise to the
        // fragment the activity view model returns, so this page shares its state with the team
        // screen.
        val myTeamViewModelOwner = (parentFragment ?: activityViewModel.getMyTeamFragment())
        parentViewModel =
            ViewModelProvider(myTeamViewModelOwner, parentViewModelFactory)[LeagueHomeViewModel::class.java]
        parentViewModel.selectedIndex.observe(viewLifecycleOwner) { selectedIndex ->
            onPageSelected(selectedIndex)
        }
        parentViewModel.coachState.observe(viewLifecycleOwner) { coachState ->
            teamScoreLineupFragment.setCoachPremiumFeatureState(coachState)
        }
        parentViewModel.benchState.observe(viewLifecycleOwner) { benchState ->
            teamScoreLineupFragment.setBenchPremiumFeatureState(benchState)
        }
        parentViewModel.idealElevenState.observe(viewLifecycleOwner) { idealElevenPremiumFeatureState ->
            bindIdealElevenState(idealElevenPremiumFeatureState)
        }
    }

    private fun bindIdealElevenState(idealElevenPremiumFeatureState: PremiumFeatureStates) {
        // All three listeners are bound again on each emission of idealElevenState, replacing the
        // previous ones.
        with(binding.claimRewardBox) {
            setSeeIdealElevenButtonListener {
                showIdealElevenDialog()
            }
            bindFeatureState(idealElevenPremiumFeatureState, parentViewModel.isLeagueAdmin) {
                showIdealElevenWarningDialog()
            }
            // NO_PREMIUM and FEATURE_DISABLED both ask whether the info box should show and differ
            // only in where the claim button leads. FEATURE_ENABLED makes the claim button collect
            // rewards. HIDDEN binds nothing.
            when (idealElevenPremiumFeatureState) {
                PremiumFeatureStates.NO_PREMIUM -> {
                    viewModel.loadShouldShowInfoDialog()
                    setClaimRewardButtonListener {
                        openUpgradeToPremiumSuggest("ideal")
                    }
                    setupIdealElevenButton()
                }

                PremiumFeatureStates.FEATURE_DISABLED -> {
                    viewModel.loadShouldShowInfoDialog()
                    setClaimRewardButtonListener {
                        openEditLeagueConfigurations("ideal")
                    }
                    setupIdealElevenButton()
                }

                PremiumFeatureStates.FEATURE_ENABLED -> {
                    setClaimRewardButtonListener {
                        viewModel.collectAllRewards()
                    }
                    setupIdealElevenButton()
                }

                PremiumFeatureStates.HIDDEN -> {}
            }
        }
        // Reload once after returning from a premium or league configuration screen
        if (shouldRefreshAfterReturn) {
            // Cleared before reloading so a later state emission does not trigger another reload.
            shouldRefreshAfterReturn = false
            viewModel.reloadCurrentLineup(
                idealElevenPremiumFeatureState == PremiumFeatureStates.FEATURE_ENABLED,
            )
        }
    }

    private fun setupIdealElevenButton() {
        // The container is made visible and its button bound only when this flavor check passes;
        // otherwise their visibility is left as the layout sets it.
        if (AppStoreNavigator.isMarca(AppStoreNavigator.BuildFlavor.MARCA)) {
            binding.idealElevenContainer.visibility = View.VISIBLE
            binding.showIdealElevenButton.setDebouncedClickAction { showIdealElevenDialog() }
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, not to the parent, so each instance of this page has its own
        // ObleZoViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)[ObleZoViewModel::class.java]
        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        viewModel.error.observe(viewLifecycleOwner) { showError(it) }
        viewModel.selectedWeekNumber.observe(viewLifecycleOwner) { selectedWeek ->
            updateIdealElevenWeek(selectedWeek)
        }
        viewModel.lineup.observe(viewLifecycleOwner) { lineup ->
            updateLastSnapshotDate(lineup)
        }
        viewModel.bannerAdData.observe(viewLifecycleOwner) { showBannerAd(it) }
        viewModel.interstitialAdData.observe(viewLifecycleOwner) { showInterstitialAd(it) }
        viewModel.idealElevenPlayers.observe(viewLifecycleOwner) { playerTeams ->
            updateBenchPlayers(playerTeams)
        }
        viewModel.idealElevenReward.observe(viewLifecycleOwner) { idealElevenReward ->
            showIdealElevenReward(idealElevenReward)
        }
        viewModel.totalReward.observe(viewLifecycleOwner) { totalReward ->
            showRewardObtainedMessage(totalReward)
        }
        viewModel.shouldShowIdealElevenInformationDialog.observe(viewLifecycleOwner) {
            setClaimRewardBoxVisible(it)
        }
    }

    private fun setClaimRewardBoxVisible(shouldShowClaimRewardBox: Boolean) {
        // claimRewardBox visibility is also written by showIdealElevenReward,
        // showRewardObtainedMessage, the upgrade paths and the warning dialog, so whichever runs
        // last decides it.
        binding.claimRewardBox.visibility = if (shouldShowClaimRewardBox) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
    }

    private fun showBannerAd(advertisingData: AppAdvertisingData) {
        // With a no-ads subscription the banner is hidden and the scroll view's bottom margin is
        // set to zero.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            binding.teamScoreAd.loadAd(advertisingData)
            binding.teamScoreAd.visibility = View.VISIBLE
        } else {
            binding.teamScoreAd.visibility = View.GONE
            binding.infoScrollView.setMarginBottom(0)
        }
    }

    private fun showInterstitialAd(advertisingData: AppAdvertisingData) {
        if (!advertisingData.isNoAdsSubscriptionActive) {
            // A new interstitial is created for each emission of interstitialAdData; nothing is
            // loaded when a no-ads subscription is active.
            val adManagerInterstitial = AdManagerInterstitial(requireActivity())
            adManagerInterstitial.setInterstitialAdListener(object :
                AdManagerInterstitial.InterstitialListener {
                override fun onInterstitialShown() {
                    // Reports the ad unit back only once the ad has actually been shown, not when
                    // it is loaded.
                    viewModel.saveInterstitialAdShown(advertisingData.adUnit)
                }
            })
            adManagerInterstitial.loadAd(advertisingData)
        }
    }

    private fun requestAds() {
        // Both results return through the bannerAdData and interstitialAdData observers.
        viewModel.loadAd(ScreenType.MY_TEAM_SCORE, AdType.BANNER)
        viewModel.loadAd(ScreenType.MY_TEAM_SCORE, AdType.INTERSTITIAL)
    }

    private fun updateIdealElevenWeek(selectedWeekNumber: Int) {
        // Week changes while another page is selected are ignored; onPageSelected loads the
        // current week when the page is reached.
        if (isIdealElevenPageSelected) {
            // The second argument is true only when idealElevenState is FEATURE_ENABLED; a null
            // state counts as false.
            viewModel.loadLineup(
                selectedWeekNumber, parentViewModel.idealElevenState.value == PremiumFeatureStates.FEATURE_ENABLED
            )
        }
    }

    private fun updateLastSnapshotDate(lineup: Lineup) {
        teamScoreLineupFragment.setSaveDate(lineup.lastTeamSnapshotDate)
    }

    private fun showIdealElevenReward(idealElevenWeekReward: ObleZoViewModel.IdealElevenReward) {
        // The box shows only when at least one of the week's player team ids is in the ideal
        // eleven; an empty list hides it.
        if (idealElevenWeekReward.weekPlayerTeamIdsInIdealEleven.isNotEmpty()) {
            binding.claimRewardBox.setUpClaimRewardMessageText(idealElevenWeekReward)
            binding.claimRewardBox.visibility = View.VISIBLE
        } else {
            binding.claimRewardBox.visibility = View.GONE
        }
    }

    private fun updateBenchPlayers(playersInBench: List<PlayerTeam?>) {
        // No cards are built while benchState is null or HIDDEN. Null entries still produce a
        // card, so a list of three with one null gives three cards, one left blank.
        parentViewModel.benchState.value?.let { benchState ->
            if (benchState != PremiumFeatureStates.HIDDEN) {
                val benchPlayerCards = playersInBench.map {
                    BenchPlayerViewData(createBenchPlayerCard(it))
                }
                teamScoreLineupFragment.setBenchPlayers(benchPlayerCards)
            }
        }
    }

    private fun openPlayerDetailIfNeeded(
        torreMex: TorreMex?, transitionViewList: Array<Pair<View, String>>
    ) {
        // A null player is ignored, so taps on blank cards do nothing.
        if (torreMex != null) {
            openPlayerDetail(torreMex, transitionViewList)
        }
    }

    private fun openPlayerDetail(
        torreMex: TorreMex?, transitionViewList: Array<Pair<View, String>>
    ) {
        // Builds a shared-element transition from the tapped card's views paired with their
        // transition names.
        val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(), *transitionViewList
        )
        val intent = Intent()
        // The id is read through a safe call, but callers pass a non-null player, so a real id is
        // sent.
        intent.putExtra(
            "KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID", torreMex?.id
        )
        intent.putExtra(
            "KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN", OriginScreen.MY_SCORE
        )
        val navigationData = ActivityNavigationData(
            playerDetailActivityResultLauncher, intent, activityOptions
        )
        // The interaction is tracked before navigation, using the same id and nickname sent to the
        // detail screen.
        activityViewModel.trackUserInteraction(
            SelectPlayerAction(playerId = torreMex?.id, playerName = torreMex?.nickname)
        )
        // Passing playerDetailActivityResultLauncher makes the detail screen's result return to
        // the callback registered in registerActivityResultLaunchers.
        activityViewModel.navigateToActivity(MainViewModel.MainScreen.PLAYER_DETAIL, navigationData)
    }

    private fun initActivityViewModel() {
        // Any emission, whatever its value, resets the page.
        activityViewModel.isLeagueDeleted.observe(viewLifecycleOwner) { resetIdealElevenWeek() }
    }

    private fun resetIdealElevenWeek() {
        // Resources are cleared only while the ideal-eleven page is selected.
        if (isIdealElevenPageSelected) {
            viewModel.clearResources()
        }
    }

    private fun registerActivityResultLaunchers() {
        // Clears view model resources, marks the page for a reload on the next idealElevenState
        // binding, and refreshes the league.
        editLeagueConfigurationsActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Relies on viewModel and parentViewModel being assigned in onViewCreated before
                // any result arrives.
                viewModel.clearResources()
                shouldRefreshAfterReturn = true
                parentViewModel.refreshLeague()
            }
        upgradeToPremiumSuggestActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Differs from the configuration callback by reloading the dashboard instead of
                // clearing view model resources.
                parentViewModel.loadDashboard()
                shouldRefreshAfterReturn = true
                parentViewModel.refreshLeague()
            }
        // The player detail screen may ask to continue to the market operations screen
        playerDetailActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    // A missing result intent or a missing extra both count as false.
                    val needsToNavigateToMarketMyOperations = result.data?.getBooleanExtra(
                        "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS",
                        false
                    ) ?: false
                    // Acted on only for RESULT_CANCELED; an OK result does nothing here.
                    if (needsToNavigateToMarketMyOperations) {
                        activityViewModel.navigateTo(MainViewModel.MainScreen.MARKET_MY_OPERATIONS)
                    }
                }
            }
    }

    private fun openUpgradeToPremiumSuggest(premiumFeatureKey: String) {
        // Both branches send this intent: the feature key as a single-item list plus the
        // auto-upgrade flag.
        val createLeagueIntent = Intent().apply {
            putExtra("KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE", arrayListOf(premiumFeatureKey))
            putExtra("KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE", true)
        }
        // Admins with at least one premium league upgrade confirm in a dialog and go to league
        // configurations. Everyone else goes to BRALETRA with the upgrade launcher. For example,
        // an admin with 0 upgrades or a non-admin with 3 takes the else branch.
        if (parentViewModel.isLeagueAdmin && parentViewModel.premiumLeagueUpgrades > 0) {
            AppDialogs.showPremiumLeagueActionDialog(requireContext()) {
                val navigationData = ActivityNavigationData(
                    editLeagueConfigurationsActivityLauncher, createLeagueIntent, null
                )
                activityViewModel.navigateTo(MainViewModel.MainScreen.BRIREFEN_CONFIGURATIONS, navigationData)
            }
            // Hidden right away, not after the dialog closes, so it stays hidden even if the
            // dialog is dismissed.
            binding.claimRewardBox.visibility = View.GONE
        } else {
            val navigationData = ActivityNavigationData(
                upgradeToPremiumSuggestActivityResultLauncher, createLeagueIntent, null
            )
            activityViewModel.trackPremiumConversion(ScreenType.MY_TEAM_SCORE, premiumFeatureKey)
            activityViewModel.navigateTo(MainViewModel.MainScreen.BRALETRA, navigationData)
            binding.claimRewardBox.visibility = View.GONE
        }
    }

    private fun openEditLeagueConfigurations(premiumFeatureKey: String) {
        // Admins get a confirmation dialog and then league configurations, without the
        // auto-upgrade flag. Non-admins only see a dialog and are not navigated.
        if (parentViewModel.isLeagueAdmin) {
            val createLeagueIntent = Intent().apply {
                putExtra("KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE", arrayListOf(premiumFeatureKey))
            }
            val navigationData = ActivityNavigationData(
                editLeagueConfigurationsActivityLauncher, createLeagueIntent, null
            )
            AppDialogs.showLeagueFeatureDisabledDialog(requireContext()) {
                activityViewModel.navigateTo(
                    MainViewModel.MainScreen.BRIREFEN_CONFIGURATIONS, navigationData
                )
            }
        }
        else {
            AppDialogs.showOnlyAdminActivateDialog(requireContext())
        }
    }

    private fun onPlayerPremiumFeatureTapped(
        torreMex: TorreMex?, transitionViewList: Array<Pair<View, String>>,
        premiumFeatureKey: String
    ) {
        // Picks the state by key: "coach" reads coachState and "bench" reads benchState. For
        // example, a bench tap with benchState FEATURE_DISABLED calls
        // openEditLeagueConfigurations("bench").
        when (if (premiumFeatureKey == "coach") {
            parentViewModel.coachState.value
        } else if (premiumFeatureKey == "bench") {
            parentViewModel.benchState.value
        } else {
            // Any other key yields null, which, like HIDDEN or a not-yet-set state, falls to the
            // empty else branch and does nothing.
            null
        }) {
            PremiumFeatureStates.FEATURE_ENABLED -> {
                openPlayerDetailIfNeeded(torreMex, transitionViewList)
            }

            PremiumFeatureStates.FEATURE_DISABLED -> {
                openEditLeagueConfigurations(premiumFeatureKey)
            }

            PremiumFeatureStates.NO_PREMIUM -> {
                openUpgradeToPremiumSuggest(premiumFeatureKey)
            }

            else -> {}
        }
    }

    private fun setupLineupFragment() {
        // The cast throws if the child in fTeamScoreLineup is not a
        // TeamScoreLineupFragmentForObleZo.
        teamScoreLineupFragment = childFragmentManager.findFragmentById(R.id.fTeamScoreLineup)
                as TeamScoreLineupFragmentForObleZo
        teamScoreLineupFragment.apply {
            // Bench taps from the lineup fragment open the player detail with no feature check,
            // whereas coach taps go through the coach premium state.
            setBenchCardClickListener { torreMex, transitionViewList ->
                openPlayerDetailIfNeeded(torreMex, transitionViewList)
            }
            setCoachCardClickListener { torreMex, transitionViewList ->
                onPlayerPremiumFeatureTapped(
                    torreMex, transitionViewList, "coach"
                )
            }
        }
    }

    private fun showIdealElevenDialog() {
        val intent = Intent()
        // Sends the selected week number, which may be null before a week has been emitted, under
        // this key.
        intent.putExtra(
            "key_extra_input_fantastic_league_definition_id", viewModel.selectedWeekNumber.value
        )
        // The dialog's callback is empty, so nothing on this page reacts when it closes.
        activityViewModel.navigateToDialog(
            MainViewModel.MainScreen.IDEAL_ELEVEN_PLAYERS_DIALOG,
            DialogNavigationData(intent) { }
        )
    }

    private fun showIdealElevenWarningDialog() {
        // The checkbox callback turns off the notification when given true and hides the claim box
        // when given false. The primary button runs the dialog's dismiss callbacks before
        // dismissing; cancel only dismisses.
        CustomInformationDialog(requireContext())
            .setTitleText(getString(R.string.team_week_warning_ideal_title))
            .setBodyText("${getString(R.string.team_week_warning_sms)}\n\n${getString(R.string.team_week_close_sure)}")
            .addCheckbox(getString(R.string.dont_show_again_anymore), false) { isChecked ->
                if (isChecked) {
                    viewModel.updateShouldShowNotification(false)
                } else {
                    binding.claimRewardBox.visibility = View.GONE
                }
            }
            .addButton(getString(R.string.team_week_delete_warning), ButtonStyle.PRIMARY) { dialog ->
                dialog.runDismissCallbacks()
                dialog.dismiss()
            }
            .addButton(getString(R.string.cancel), ButtonStyle.OUTLINE) { dialog ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showRewardObtainedMessage(amountRewarded: Int) {
        // Formats the amount with formatMoney, inserts it into the success string, and lets the
        // parent view model post the message.
        parentViewModel.postMessage2(
            getStringWithParam(
                R.string.team_week_success_obtain_rewards, TextFormatUtils.formatMoney(amountRewarded)
            )
        )
        // The box is hidden once rewards are collected.
        binding.claimRewardBox.visibility = View.GONE
    }

    private fun createBenchPlayerCard(playerTeam: PlayerTeam?): PlayerCardView {
        val fantasyPlayerCard =
            PlayerCardView(requireContext(), PlayerCardView.CardType.FANTASY_PLAYER_BENCH_CARD)
        // If playerTeam or its torreMex is null, the card is returned with no data and no click
        // listener.
        playerTeam?.torreMex?.let { torreMex ->
            fantasyPlayerCard.torreMex = torreMex
            fantasyPlayerCard.playerName = torreMex.nickname
            fantasyPlayerCard.playerStatus = PlayerStatus.fromString(torreMex.playerStatus)

            // The explicit comparison with true treats a null mvp as false.
            if (torreMex.mvp == true) {
                fantasyPlayerCard.highlightPurple()
            }
            fantasyPlayerCard.setPlayerPhotoUrl(torreMex.playerImages?.transparent?.image256x256)
            fantasyPlayerCard.loadBadge(torreMex.club?.badgeColorUrl, torreMex.club?.name)

            // A player who came on for a lineup player is shown as not having stayed on the bench.
            fantasyPlayerCard.updatePoints(
                points = torreMex.weekPoints,
                playerRemainedInBench = !playerTeam.wasASubstituteForAPlayerInLineup
            )
            // Bench card taps are checked against benchState before any player detail opens.
            fantasyPlayerCard.setCardClickListener { _, transitionViewList ->
                onPlayerPremiumFeatureTapped(
                    torreMex, transitionViewList, "bench"
                )
            }
            // Applied after the purple highlight, so a player who is both MVP and in the ideal
            // eleven gets both calls, yellow last.
            if (playerTeam.isInIdealEleven) {
                fantasyPlayerCard.highlightYellow()
            }
        }
        return fantasyPlayerCard
    }

    private fun onPageSelected(pageIndex: Int) {
        // Index 2 selects this page; 0 or 1 only clear the flag and load nothing.
        isIdealElevenPageSelected = pageIndex == 2
        if (isIdealElevenPageSelected) {
            viewModel.clearResources()
            requestAds()
            // If no week is known yet, nothing loads here; the later selectedWeekNumber emission
            // loads it through updateIdealElevenWeek.
            viewModel.selectedWeekNumber.value?.let { selectedWeek ->
                viewModel.loadLineup(
                    selectedWeek, parentViewModel.idealElevenState.value == PremiumFeatureStates.FEATURE_ENABLED
                )
            }
        }
    }
}
