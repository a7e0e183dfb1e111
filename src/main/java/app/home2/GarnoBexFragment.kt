/*
 * Displays a rival manager's squad as a recycler list and turns taps on its rows into market
 * operations: paying a buyout clause, making or editing buy and loan offers, cancelling offers and
 * ending loans. Two view models drive it. The per-screen MarketViewModel supplies rival players,
 * fixtures, ads, feature states and operation outcomes, while the shared activityViewModel holds
 * the selected tab, the rival's id and name, the league flags and the navigation calls. A row tap
 * builds an Intent of extras and hands it, with a dialog callback or an activity result launcher,
 * to activityViewModel. The returned result then reloads the rival data, shows a feedback message
 * or opens the user's market operations, while launchers are registered in onCreate and observers
 * and the list are wired in onViewCreated.
 */
package app.home2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair as Pair2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.GarnoBexViewModel.NavigationTarget
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanReturnedOwnedTeamNotInLeagueBelnoVioException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResultCallback
import app.actions.RemoveOfferAction
import app.actions.SelectPlayerAction
import app.binding.MainGarnoBexSquadFragmentBinding
import app.dialogs.AppDialogs
import app.forms.toSpannedText
import app.fantasy.ui.ButtonDialog
import app.ui.messages.BelnoVioMessages
import app.ui.messages.BelnoVioSuccessData
import app.util.TextFormatUtils
import di.hub.BaseGarnoBexFragment
import javax.inject.Inject

/**
 * activityViewModel, showDialog, showDialogWithButton and showThrowableError are used here without
 * being declared or imported, so they come from BaseGarnoBexFragment.
 */
class GarnoBexFragment : BaseGarnoBexFragment() {
    companion object {}

    // region Variables auxiliares de gestión de Rival Team Squad Screen
    private var isSquadScreenSelected = false
    /**
     * Stays null until premiumLoanState first emits, so a renew-loan tap before then does nothing.
     * Each emission replaces it with a lambda that captures that emission's feature state.
     */
    private var loanNavigationCallback: ((PlayerTeam) -> Unit)? = null
    // endregion


    // region Activity Launchers
    private lateinit var playerDetailActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var editLeagueConfigurationsActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var upgradeToPremiumSuggestActivityResultLauncher: ActivityResultLauncher<Intent>
    // endregion

    // region Variables de View Binding y ViewModels
    private var _binding: MainGarnoBexSquadFragmentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is non-null only between those two calls.
     */
    private val binding get() = _binding!!


    @field:Inject
    lateinit var viewModelFactory: HomeViewModelFactory
    /**
     * Assigned in observeViewModel, so reading it before onViewCreated has run throws an
     * uninitialized lateinit error.
     */
    private lateinit var viewModel: MarketViewModel

    /**
     * Turns a BelnoVioSuccessData into the text shown after an operation, both for dialog results
     * and for viewModel.operationResult.
     */
    @field:Inject
    lateinit var marketOperationsFeedbackHelper: BelnoVioMessages

    // endregion

    // region Propiedades de la Lista de Jugadores

    @field:Inject
    lateinit var rvAdapter: GarnoBexSquadAdapter
    // endregion

    // region Dialog Callbacks
    private val payPrivoRaCallback = DialogResultCallback { result ->
        onPayPrivoRaResult(result)
    }

    /**
     * Each dialog callback is a field, so a single instance is passed in DialogNavigationData. All
     * of them end in handleBelnoVioResult with their own operation type. This one receives the
     * MAKE_DIRECT_BUY_OFFER result opened from onCancelSaleClick.
     */
    private val makeDirectBuyOfferCallback = DialogResultCallback { result ->
        onMakeDirectBuyOfferResult(result)
    }

    /**
     * Receives the MAKE_BUY_OFFER dialog result opened from onSellClick.
     */
    private val makeBuyOfferCallback = DialogResultCallback { result ->
        onMakeBuyOfferResult(result)
    }

    /**
     * Receives the EDIT_BUY_OFFER dialog result opened from onRemoveLoanClick.
     */
    private val editBuyOfferCallback = DialogResultCallback { result ->
        onEditBuyOfferResult(result)
    }

    /**
     * Receives the MAKE_LOAN_OFFER dialog result, opened through loanNavigationCallback when the
     * loan feature state is enabled.
     */
    private val makeLoanOfferCallback = DialogResultCallback { result ->
        onMakeLoanOfferResult(result)
    }

    /**
     * Receives the EDIT_LOAN_OFFER dialog result opened from onSwapClick.
     */
    private val editLoanOfferCallback = DialogResultCallback { result ->
        onEditLoanOfferResult(result)
    }
    // endregion

    private fun applyAdvertising(advertisingData: AppAdvertisingData) {
        // With a no-ads subscription active, no new ad data reaches the adapter at all.
        if (advertisingData.isNoAdsSubscriptionActive) return
        rvAdapter.updateAdData(advertisingData)
    }

    private fun applyPrivoRaState(privoRaEnablingState: EnablingState) {
        rvAdapter.privoRaEnablingState = privoRaEnablingState
    }

    private fun onScreenIndexChanged(currentScreenIndex: Int) {
        // Only index 0 sets the flag. Any other index clears it and changes nothing else, so ads
        // stay as onPause or setupRecyclerView last left them.
        this.isSquadScreenSelected = currentScreenIndex == 0
        if (isSquadScreenSelected) {
            // Entering index 0 re-enables the ads that onPause and setupRecyclerView switch off.
            // It then reloads the players for garnoBexId and requests the ROBA ad for this screen
            // type.
            rvAdapter.setAdEnabled(true)
            viewModel.loadRivalData(
                activityViewModel.hasLeagueContext, activityViewModel.garnoBexId
            )
            viewModel.loadAdvertising(
                ScreenType.STANDINGS_RIVAL_TEAM_SQUAD, AdType.ROBA
            )
        }
    }

    private fun handleBelnoVioResult(
        result: DialogResult,
        operationType: BelnoVioTypes
    ) {
        // Shared end point for every dialog callback; the operation type only changes the success
        // message. Result codes other than OK and CANCELED are ignored.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // On success, activityViewModel is notified first. The success message is then
                // shown through showError, and a missing player name extra becomes "-".
                activityViewModel.onUpgradeSuggestShown()

                val intent = result.data
                val playerName = intent?.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME")
                val successData = BelnoVioSuccessData(
                    operationType = operationType, playerName = playerName ?: "-"
                )
                activityViewModel.showError(marketOperationsFeedbackHelper.toSuccessMessage(successData))
            }

            Activity.RESULT_CANCELED -> {
                val intent = result.data
                // A cancelled dialog can still request follow-up. If both extras are true,
                // navigating to market operations wins over the reload flag; with neither extra,
                // nothing happens.
                if (intent?.getBooleanExtra(
                        "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", false
                    ) == true
                ) {
                    activityViewModel.navigateTo(NavigationTarget.MARKET_MY_OPERATIONS)
                } else if (intent?.getBooleanExtra(
                        "KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA", false
                    ) == true
                ) {
                    activityViewModel.onUpgradeSuggestShown()
                }
            }
        }
    }

    private fun onEditBuyOfferResult(result: DialogResult) {
        handleBelnoVioResult(result, BelnoVioTypes.EDIT_BUY_OFFER)
    }

    private fun onEditLoanOfferResult(result: DialogResult) {
        handleBelnoVioResult(result, BelnoVioTypes.EDIT_LOAN_OFFER)
    }

    private fun showFixtures(fixturesList: List<Int>) {
        rvAdapter.setAvailableFixtures(fixturesList)
    }

    private fun handleTeamUpdate(team: Team) {
        // Auto-scrolls to the player named by pending push parameters. This happens only for the
        // three favourite-player push types and only when the push's team id equals this team's
        // id.
        activityViewModel.navigationParams?.pushParams?.let { pushParams ->
            with(pushParams) {
                when (pushType) {
                    AutoNavigationTypes.FAV_PLAYER_ASSIGNED_TO_NEW_TEAM,
                    AutoNavigationTypes.FAV_PLAYER_CLAUSE_LOCK_ENDED, AutoNavigationTypes.FAV_PLAYER_BOUGHT_BY_OTHER_TEAM -> {
                        if (pushTeamId == team.id) {
                            // indexOfFirst returns -1 when no player's torreMex id matches, and a
                            // null playerTeams list also falls back to -1, which skips the scroll.
                            var findPlayerPosition = team.playerTeams?.indexOfFirst {
                                it.torreMex?.id == pushTorreMexId
                            } ?: -1
                            // Indexes above zero are shifted by one before scrolling. For example,
                            // a match at index 3 scrolls to position 4, while a match at index 0
                            // scrolls to 0.
                            if (findPlayerPosition > 0) findPlayerPosition += 1

                            if (findPlayerPosition != -1) binding.recyclerView.scrollToPosition(
                                findPlayerPosition
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
        // Params are cleared after every team emission, matched or not. A push scroll is therefore
        // tried at most once, and later reloads don't move the list again.
        activityViewModel.clearNavigationParams()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerActivityResultLaunchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = MainGarnoBexSquadFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initActivityViewModel() {
        // This drives the same progressView as viewModel.showState, so whichever of the two emits
        // last decides what it shows.
        activityViewModel.showState.observe(viewLifecycleOwner) {
            binding.progressView.setShowState(it)
        }

        // LiveData delivers only once the view lifecycle is started, which is after
        // observeViewModel has assigned viewModel in onViewCreated. onScreenIndexChanged can
        // therefore use viewModel safely.
        activityViewModel.tabIndex.observe(viewLifecycleOwner) { onScreenIndexChanged(it) }
        // A true value reloads the squad only while tab 0 is current; false, or any other tab,
        // does nothing.
        activityViewModel.showUpgradeSuggest.observe(viewLifecycleOwner) {
            reloadTeamDataIfNeeded(it)
        }
    }

    private fun registerActivityResultLaunchers() {
        playerDetailActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onPlayerDetailResult(result)
        }
        editLeagueConfigurationsActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onEditLeagueResult(result)
        }
        upgradeToPremiumSuggestActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onUpgradeToPremiumResult(result)
        }
    }

    private fun onPlayerDetailResult(result: ActivityResult) {
        // After player detail returns OK, the squad is reloaded only if that screen flags that a
        // market operation was made. A cancel can instead redirect to the user's market
        // operations, and any other outcome is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.getBooleanExtra(
                    "key_extra_intent_a_market_operation_has_been_made",
                    false
                ) == true
            ) {
                viewModel.loadRivalData(
                    activityViewModel.hasLeagueContext, activityViewModel.garnoBexId
                )
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            if (result.data?.getBooleanExtra(
                    "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", false
                ) == true
            ) {
                activityViewModel.navigateTo(NavigationTarget.MARKET_MY_OPERATIONS)
            }
        }
    }

    private fun onEditLeagueResult(result: ActivityResult) {
        // The result code is not read. League data and viewModel.start() run however the
        // configurations screen was closed.
        activityViewModel.loadLeagueData()
        viewModel.start()
    }

    private fun onUpgradeToPremiumResult(result: ActivityResult) {
        // Same refresh as onEditLeagueResult, run whatever the upgrade screen returned.
        activityViewModel.loadLeagueData()
        viewModel.start()
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the instance survives configuration changes with it, and
        // viewModelFactory supplies its dependencies.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(MarketViewModel::class.java)

        viewModel.showState.observe(viewLifecycleOwner) {
            binding.progressView.setShowState(it)
        }
        // Every error goes to handleError, which picks the dialog's close action by exception
        // type.
        viewModel.error.observe(viewLifecycleOwner) { handleError(it) }

        viewModel.appAdvertisingData.observe(viewLifecycleOwner) {
            applyAdvertising(it)
        }
        viewModel.privoRaState.observe(viewLifecycleOwner) {
            applyPrivoRaState(it)
        }
        viewModel.favoritePlayerActive.observe(viewLifecycleOwner) {
            applyFavoritePlayerState(it)
        }
        viewModel.premiumLoanState.observe(viewLifecycleOwner) {
            applyLoansPremiumState(it)
        }
        // Team emissions only drive the push scroll in handleTeamUpdate, while rivalPlayers
        // supplies the rows themselves.
        viewModel.team.observe(viewLifecycleOwner) { handleTeamUpdate(it) }
        viewModel.fixtures.observe(viewLifecycleOwner) { showFixtures(it) }
        viewModel.rivalPlayers.observe(viewLifecycleOwner) { updateSquadPlayers(it) }
        // Successes reported by viewModel go to onBelnoVioSuccess, which reloads the squad only
        // for offer cancellations.
        viewModel.operationResult.observe(viewLifecycleOwner) {
            onBelnoVioSuccess(it)
        }
        viewModel.leaguePrivate.observe(viewLifecycleOwner) {
            applyLeaguePrivacy(it)
        }

    }

    private fun applyLeaguePrivacy(isCurrentLeaguePrivate: Boolean) {
        rvAdapter.setAdLoaded(isCurrentLeaguePrivate)
    }

    private fun applyFavoritePlayerState(isFavoritePlayerActive: Boolean) {
        rvAdapter.setFavoritePlayerEnabled(isFavoritePlayerActive)
    }

    private fun applyLoansPremiumState(loansPremiumFeatureState: PremiumFeatureStates) {
        // The lambda is rebuilt on every emission, so a renew-loan tap acts on the newest state.
        // Enabled opens the loan offer dialog, disabled routes to league configurations, no
        // premium starts the upgrade flow, and any other state does nothing.
        loanNavigationCallback = { playerTeam ->
            when (loansPremiumFeatureState) {
                PremiumFeatureStates.FEATURE_ENABLED -> openMakeLoanOffer(playerTeam)
                PremiumFeatureStates.FEATURE_DISABLED -> openEditLeagueConfigurations("loan")
                PremiumFeatureStates.NO_PREMIUM -> openUpgradeOrAutoActivate("loan")
                else -> Unit
            }
        }
        rvAdapter.setLoansPremiumFeatureState(loansPremiumFeatureState)
    }

    private fun openMakeLoanOffer(playerTeam: PlayerTeam) {
        // Without a playerTeam id no dialog opens. The id, nickname and rival manager name travel
        // as extras, and the result returns through makeLoanOfferCallback.
        playerTeam.id?.let {
            val intent = android.content.Intent().apply {
                putExtra("PLAYER_ID_KEY_EXTRA", it)
                putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerTeam.torreMex?.nickname)
                putExtra(
                    "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME", activityViewModel.garnoBexName
                )
            }
            val data = DialogNavigationData(intent, makeLoanOfferCallback)
            activityViewModel.navigateToDialog(NavigationTarget.MAKE_LOAN_OFFER, data)
        }
    }

    private fun openEditLeagueConfigurations(premiumFeature: String) {
        // Only a league admin is offered a route: confirming the feature-disabled dialog opens
        // configurations through editLeagueConfigurationsActivityResultLauncher, with the feature
        // as a one-element list extra. Anyone else only sees a dialog saying an admin must
        // activate it.
        if (activityViewModel.isLeagueAdmin) {
            val navData = ActivityNavigationData(
                activityResultLauncher = editLeagueConfigurationsActivityResultLauncher, input = android.content.Intent().apply {
                    putExtra(
                        "KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE", arrayListOf(premiumFeature)
                    )
                })
            AppDialogs.showLeagueFeatureDisabledDialog(requireContext()) {
                activityViewModel.navigateTo(
                    NavigationTarget.BRIREFEN_CONFIGURATIONS, navData
                )
            }
        } else {
            AppDialogs.showOnlyAdminActivateDialog(requireContext())
        }
    }

    private fun openUpgradeOrAutoActivate(premiumFeature: String) {
        val intent = android.content.Intent().apply {
            putExtra("KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE", arrayListOf(premiumFeature))
            putExtra("KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE", true)
        }

        // An admin whose premiumLeaguesUpgradeCount is above 0 is offered league configurations
        // after a confirmation dialog. Everyone else, including an admin with a count of 0, is
        // tracked as a premium conversion and sent to BRALETRA through the upgrade launcher. Both
        // routes send the same intent with the auto-upgrade flag set.
        if (activityViewModel.isLeagueAdmin && activityViewModel.premiumLeaguesUpgradeCount > 0) {
            AppDialogs.showPremiumLeagueActionDialog(requireContext()) {
                val navData = ActivityNavigationData(
                    activityResultLauncher = editLeagueConfigurationsActivityResultLauncher, input = intent
                )
                activityViewModel.navigateTo(NavigationTarget.BRIREFEN_CONFIGURATIONS, navData)
            }
        } else {
            val navData = ActivityNavigationData(
                activityResultLauncher = upgradeToPremiumSuggestActivityResultLauncher, input = intent
            )
            activityViewModel.trackPremiumConversion(
                screen = ScreenType.STANDINGS_RIVAL_TEAM_SQUAD, premiumFeatureKey = premiumFeature
            )
            activityViewModel.navigateTo(NavigationTarget.BRALETRA, navData)
        }
    }

    private fun onMakeBuyOfferResult(result: DialogResult) {
        handleBelnoVioResult(result, BelnoVioTypes.MAKE_BUY_OFFER)
    }

    private fun onMakeLoanOfferResult(result: DialogResult) {
        handleBelnoVioResult(result, BelnoVioTypes.MAKE_LOAN_OFFER)
    }

    private fun onMakeDirectBuyOfferResult(result: DialogResult) {
        handleBelnoVioResult(result, BelnoVioTypes.MAKE_DIRECT_BUY_OFFER)
    }

    private fun onBelnoVioSuccess(belnoVioSuccessData: BelnoVioSuccessData
    ) {
        // Cancelled buy or loan offers reload the rival squad directly, while every other
        // operation type only notifies activityViewModel. In both cases the success message is
        // shown afterwards.
        when (belnoVioSuccessData.operationType) {
            BelnoVioTypes.CANCEL_BUY_OFFER, BelnoVioTypes.CANCEL_LOAN_OFFER -> {
                viewModel.loadRivalData(
                    activityViewModel.hasLeagueContext, activityViewModel.garnoBexId
                )
            }

            else -> {
                activityViewModel.onUpgradeSuggestShown()
            }
        }
        activityViewModel.showError(
            marketOperationsFeedbackHelper.toSuccessMessage(belnoVioSuccessData)
        )
    }

    private fun reloadTeamDataIfNeeded(needsToReloadTeamData: Boolean) {
        // Both conditions must hold, so a reload request from the activity while another tab is
        // showing is dropped, not queued.
        if (needsToReloadTeamData && isSquadScreenSelected) {
            viewModel.loadRivalData(
                activityViewModel.hasLeagueContext, activityViewModel.garnoBexId
            )
        }
    }

    private fun onPayPrivoRaResult(result: DialogResult) {
        // A successful payment also triggers checkBuyoutClauses before the shared handling shows
        // its message; other result codes skip that check.
        if (result.resultCode == Activity.RESULT_OK) {
            activityViewModel.checkBuyoutClauses()
        }
        handleBelnoVioResult(result, BelnoVioTypes.PAY_BUYOUT_CLAUSE)
    }

    private fun updateSquadPlayers(
        playersSquadData: List<Pair<PlayerTeam, MarketDataForPlayer>>
    ) {
        // Each pair couples a squad entry with its market data, and the adapter receives the whole
        // list in one call.
        rvAdapter.setMarketData(playersSquadData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be collected while the fragment instance lives on, so
        // binding must not be read after this point.
        _binding = null
    }

    override fun onPause() {
        // Ads are turned off before pausing, and only onScreenIndexChanged turns them back on when
        // index 0 is reported.
        rvAdapter.setAdEnabled(false)
        super.onPause()
    }

    private fun setupSwipeRefresh() = with(binding.swipeRefresh) {
        setOnRefreshListener {
            viewModel.loadRivalData(
                activityViewModel.hasLeagueContext, activityViewModel.garnoBexId
            )
            // The spinner stops as soon as the reload is requested, not when it finishes. Any
            // further loading feedback comes from progressView through showState.
            isRefreshing = false
        }
    }

    /**
     * Handles errors and shows appropriate dialog with error message
     * @param throwable The error to handle
     */
    private fun handleError(throwable: Throwable) {
        // API operation errors get a close action that depends on the exception. The
        // loan-returned, team-not-in-league case notifies activityViewModel, and all other API
        // errors reload the squad. Any other throwable is shown with a close action that does
        // nothing.
        when (throwable) {
            is FantasyApiBelnoVioException -> {
                showThrowableError(throwable = throwable, closeButtonAction = {
                    if (throwable is LoanReturnedOwnedTeamNotInLeagueBelnoVioException) {
                        activityViewModel.onUpgradeSuggestShown()
                    } else {
                        viewModel.loadRivalData(
                            activityViewModel.hasLeagueContext,
                            activityViewModel.garnoBexId
                        )
                    }
                })
            }

            else -> {
                showThrowableError(throwable, closeButtonAction = { })
            }
        }
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        // The listener, league context flag and SQUAD empty state are set before the adapter is
        // attached. Ads start disabled and are enabled only when tab 0 is selected.
        setHasFixedSize(false)
        layoutManager = LinearLayoutManager(this@GarnoBexFragment.context)
        adapter = rvAdapter.apply {
            setListener(playerTeamActionListener)
            setWithoutLeagueContext(activityViewModel.hasLeagueContext)
            setEmptyStateType(EmptyStateType.SQUAD)
            setAdEnabled(false)
        }
    }

    /**
     * Each callback is identified by what it opens: buyout payment, buy, direct buy and loan
     * offers, offer edits, offer cancellations or loan finalizing.
     */
    private val playerTeamActionListener =
        object : GarnoBexSquadAdapter.GarnoBexSquadItemListener {
            override fun onItemClick(playerTeam: PlayerTeam) {
                // An information-only dialog whose single button dismisses it, so no action is
                // taken on the player.
                ButtonDialog(requireContext()).apply {
                    setDialogTitle(getString(R.string.title_player_loaned))
                    setDescription(getString(R.string.noaction_on_player_loaned))
                    addButton(getString(R.string.close), { dismiss() })
                    show()
                }
            }

            override fun onItemTransition(playerTeam: PlayerTeam, vararg transitionViewList: Pair2<View, String>) {
                // Records a SelectPlayerAction with the player's id and nickname, then opens
                // player detail with the row's shared views.
                activityViewModel.trackUserInteraction(
                    SelectPlayerAction(playerId = playerTeam.torreMex?.id, playerName = playerTeam.torreMex?.nickname)
                )
                startPlayerDetailActivity(playerTeam, transitionViewList)
            }

            override fun onInfoClick(playerTeam: PlayerTeam) {
                // Confirming hands this entry to viewModel.finalizeLoan, and its outcome arrives
                // later through operationResult or error.
                showDialog(
                    title = getString(R.string.end_loan), message = getString(
                        R.string.return_loaned_player_alert, playerTeam.torreMex?.nickname!!
                    ), onClickListener = { viewModel.finalizeLoan(playerTeam) })
            }

            override fun onBuyoutBlocked() {
                // Warning-only dialog with no listener, so confirming it changes nothing.
                showDialog(
                    title = getString(R.string.warning),
                    message = getString(R.string.pay_clause_disable_player_clause_locked_warning),
                    onClickListener = null,
                )
            }

            override fun onBuyoutOpen() {
                // Warning-only dialog with no listener, like onBuyoutBlocked but with a different
                // message.
                showDialog(
                    title = getString(R.string.warning),
                    message = getString(R.string.pay_clause_disable_24_warning),
                    onClickListener = null,
                )
            }

            override fun onBuyClick(playerTeam: PlayerTeam) {
                // Opens the buyout clause payment dialog keyed by playerTeam.id, and a null id
                // ignores the tap. The result reaches onPayPrivoRaResult.
                playerTeam.id?.let {
                    val intent = Intent().apply {
                        putExtra("PLAYER_ID_KEY_EXTRA", it)
                        putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerTeam.torreMex?.nickname)
                        putExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME", activityViewModel.garnoBexName)
                    }

                    val data = DialogNavigationData(
                        input = intent,
                        resultCallback = payPrivoRaCallback
                    )
                    activityViewModel.navigateToDialog(NavigationTarget.PAY_BUYOUT_CLAUSE, data)
                }
            }

            override fun onMakeOfferClick(playerTeam: PlayerTeam) {
                // Asks for confirmation before cancelling the loan offer. The cancel runs only
                // when both the nickname and the entry id exist, and a missing loan offer id is
                // still passed on as null.
                showDialogWithButton(
                    title = getString(R.string.remove_market_request),
                    message = getString(R.string.loan_delete_confirmation, playerTeam.torreMex?.nickname),
                    buttonText = getString(R.string.delete),
                    onClickListener = {
                        // Extract values from playerTeam
                        val playerName = playerTeam.torreMex?.nickname
                        val playerId = playerTeam.id

                        if (playerName != null && playerId != null) {
                            val loanOfferId = playerTeam.loanData?.playerLoanMarketData?.loanOffer?.id
                            viewModel.cancelLoanOffer(
                                playerName = playerName,
                                playerTeamId = playerId,
                                offerId = loanOfferId,
                                playerOwnerManagerName = playerTeam.ownerManager?.name
                            )
                        }
                    }
                )
            }

            override fun onSwapClick(playerTeam: PlayerTeam) {
                // Edit loan offer
                playerTeam.id?.let {
                    // Opens the loan offer editor, and the result goes to onEditLoanOfferResult.
                    // The offer id extra is null when the entry holds no loan offer.
                    val intent = Intent().apply {
                        putExtra("PLAYER_ID_KEY_EXTRA", it)
                        putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerTeam.torreMex?.nickname)
                        putExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME", activityViewModel.garnoBexName)
                        val offerId = playerTeam.loanData?.playerLoanMarketData?.loanOffer?.id
                        putExtra("KEY_INTENT_EXTRA_LOAN_OFFER_ID", offerId)
                    }

                    val data = DialogNavigationData(
                        input = intent,
                        resultCallback = editLoanOfferCallback
                    )
                    activityViewModel.navigateToDialog(NavigationTarget.EDIT_LOAN_OFFER, data)
                }
            }

            override fun onSellClick(playerTeam: PlayerTeam) {
                // Make buy offer
                playerTeam.id?.let {
                    // Here PLAYER_ID_KEY_EXTRA carries the market entry id, not playerTeam.id.
                    // Both ids must be non-null for the buy offer dialog to open.
                    val playerMarketId = playerTeam.playerMarket?.id
                    if (playerMarketId != null) {
                        val intent = Intent().apply {
                            putExtra("PLAYER_ID_KEY_EXTRA", playerMarketId)
                            putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerTeam.torreMex?.nickname)
                            putExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME", activityViewModel.garnoBexName)
                        }

                        val data = DialogNavigationData(
                            input = intent,
                            resultCallback = makeBuyOfferCallback
                        )
                        activityViewModel.navigateToDialog(NavigationTarget.MAKE_BUY_OFFER, data)
                    }
                }
            }

            override fun onLoanClick(playerTeam: PlayerTeam) {
                // Remove buy offer
                showDialogWithButton(
                    title = getString(R.string.remove_market_request),
                    message = buildRemoveBuyOfferMessage(playerTeam),
                    buttonText = getString(R.string.delete),
                    onClickListener = {
                        val playerNickname = playerTeam.torreMex?.nickname
                        val playerMarketId = playerTeam.playerMarket?.id

                        if (playerNickname != null && playerMarketId != null) {
                            // Removing the buy offer needs both the nickname and the market id.
                            // The interaction is tracked just before the cancel request, and a
                            // missing buy offer id is passed as null.
                            activityViewModel.trackUserInteraction(
                                RemoveOfferAction(playerId = playerTeam.torreMex?.id, playerName = playerTeam.torreMex?.nickname)
                            )
                            val buyOfferId = playerTeam.playerMarket?.buyOffer?.id
                            viewModel.cancelBuyOffer(
                                playerName = playerNickname,
                                playerMarketId = playerMarketId,
                                offerId = buyOfferId,
                                playerOwnerManagerName = playerTeam.ownerManager?.name
                            )
                        }
                    }
                )
            }

            override fun onCancelSaleClick(playerTeam: PlayerTeam) {
                // Make direct buy offer
                playerTeam.id?.let {
                    // Opens the direct buy offer dialog keyed by playerTeam.id, and the result
                    // reaches onMakeDirectBuyOfferResult.
                    val intent = Intent().apply {
                        putExtra("PLAYER_ID_KEY_EXTRA", it)
                        putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerTeam.torreMex?.nickname)
                        putExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME", activityViewModel.garnoBexName)
                    }

                    val data = DialogNavigationData(
                        input = intent,
                        resultCallback = makeDirectBuyOfferCallback
                    )
                    activityViewModel.navigateToDialog(NavigationTarget.MAKE_DIRECT_BUY_OFFER, data)
                }
            }

            override fun onRenewLoanClick(playerTeam: PlayerTeam) {
                // Delegates to the lambda built by applyLoansPremiumState. It is null before the
                // first premium state, which makes the tap a no-op.
                loanNavigationCallback?.invoke(playerTeam)
            }

            override fun onRemoveLoanClick(playerTeam: PlayerTeam) {
                // Edit buy offer
                playerTeam.playerMarket?.id?.let {
                    // Opens the buy offer editor keyed by the market entry id, and with no market
                    // entry nothing opens. The buy offer id extra may be null.
                    val intent = Intent().apply {
                        putExtra("PLAYER_ID_KEY_EXTRA", playerTeam.playerMarket?.id)
                        putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerTeam.torreMex?.nickname)
                        putExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME", activityViewModel.garnoBexName)
                        val buyOfferId = playerTeam.playerMarket?.buyOffer?.id
                        putExtra("KEY_INTENT_EXTRA_BUY_OFFER_ID", buyOfferId)
                    }

                    val data = DialogNavigationData(
                        input = intent,
                        resultCallback = editBuyOfferCallback
                    )
                    activityViewModel.navigateToDialog(NavigationTarget.EDIT_BUY_OFFER, data)
                }
            }
        }

    private fun buildRemoveBuyOfferMessage(it: PlayerTeam): SpannedString {
        // A missing nickname leaves the name slot of the confirmation text blank, and the offer
        // value goes through TextFormatUtils.formatNumber.
        val playerName = it.torreMex?.nickname ?: ""
        val offerValue = it.playerMarket?.buyOffer?.offerValue
        return getString(
            R.string.remove_market_buying_offer_confirmation,
            playerName,
            TextFormatUtils.formatNumber(offerValue)
        ).toSpannedText()
    }

    /**
     * Opens player detail for the player's id with RIVAL_TEAM as origin and the rival's name. The
     * row's shared views form the scene transition, and the result returns through
     * playerDetailActivityResultLauncher to onPlayerDetailResult.
     */
    private fun startPlayerDetailActivity(
        playerTeam: PlayerTeam, transitionViewList: Array<out Pair2<View, String>>
    ) {
        val intent = Intent().apply {
            putExtra(
                "KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID",
                playerTeam.torreMex?.id
            )
            putExtra("KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN", OriginScreen.RIVAL_TEAM)
            putExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_NAME", activityViewModel.garnoBexName)
        }
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(), *transitionViewList
        )
        val data = ActivityNavigationData(
            activityResultLauncher = playerDetailActivityResultLauncher, input = intent, optionsCompat = options
        )
        activityViewModel.navigateToActivity(NavigationTarget.PLAYER_DETAIL, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActivityViewModel()
        // observeViewModel must run before setupSwipeRefresh and start(), because it is where
        // viewModel is assigned.
        observeViewModel()
        setupRecyclerView()
        setupSwipeRefresh()
        // Called last, so every observer and the configured adapter are already in place when it
        // runs.
        viewModel.start()
    }
}
