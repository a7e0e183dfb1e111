/*
 * Shows the transfer market list and turns taps on its rows into dialogs, screens and cancel
 * requests. The fragment's own MarketViewModel supplies players, ads, errors, premium states and
 * operation results. A MarketBubbleViewModel shared with the owning fragment supplies the tab
 * index, PrivoRa state and favourite filter, and receives success messages and page switches.
 * activityViewModel handles navigation, league counters and pending push navigation. Dialog
 * results all pass through handleDialogResult. The launchers must be registered in onCreate, and
 * the view models must be created in onViewCreated before anything reads them.
 */
package app.home.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair as CorePair
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerInterstitial
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel.MainScreen
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResultCallback
import app.binding.MarketFragmentBinding
import app.dialogs.AppDialogs
import app.forms.hideStatusBar
import app.forms.toStyledText
import app.ui.messages.BelnoVioSuccessData
import app.ui.messages.BelnoVioMessages
import app.util.MoneyFormatter
import ui.fragment.BaseActivityViewModelFragment
import app.market2.HomeViewModelFactory
import app.home.viewmodel.HomeViewModelFactory as MarketViewModelFactory
import app.market2.MarketBubbleViewModel
import app.actions.RemoveOfferAction
import app.actions.SelectPlayerAction
import javax.inject.Inject

class MarketFragment : BaseActivityViewModelFragment() {

    /**
     * This is the alias for app.home.viewmodel.HomeViewModelFactory, not the app.market2 factory
     * below. It builds MarketViewModel in observeViewModel, so swapping the two would request a
     * view model type the factory was not given.
     */
    @Inject
    lateinit var viewModelFactory: MarketViewModelFactory

    /**
     * This is app.market2.HomeViewModelFactory. It is used only in observeParentViewModel to build
     * the shared MarketBubbleViewModel.
     */
    @Inject
    lateinit var parentViewModelFactory: HomeViewModelFactory
    /**
     * Assigned in observeParentViewModel. Any read before onViewCreated has run that method throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentViewModel: MarketBubbleViewModel

    /**
     * Injected once per fragment instance, so it outlives each view. setupRecyclerView configures
     * it for every new view and onDestroyView detaches it from the list.
     */
    @Inject
    lateinit var rvAdapter: MarketPlayerAdapter

    /**
     * Converts a BelnoVioSuccessData into the message passed to parentViewModel.showMessage, for
     * both dialog results and viewModel.operationResult.
     */
    @Inject
    lateinit var marketOperationsFeedbackHelper: BelnoVioMessages

    /**
     * Scoped to this fragment, not to the parent, in observeViewModel, so it survives view
     * recreation but not removal of the fragment.
     */
    private lateinit var viewModel: MarketViewModel

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: MarketFragmentBinding? = null

    /**
     * Throws NullPointerException if read outside that window, for example from a callback that
     * fires after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Rebuilt by setupLoansPremiumState on every loansPremiumState emission. It stays null until
     * the first emission, so counter-offer taps before then do nothing.
     */
    private var onPlayerMarketSelectedListener: ((PlayerMarket) -> Unit)? = null

    /**
     * Its results go to onPlayerDetailResult. Player detail is opened through this launcher, not
     * through navigateToDialog.
     */
    private lateinit var playerDetailActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Used by both openPremiumFeatureEdit and the admin branch of openPremiumFeatureUpgrade. Any
     * result reloads everything.
     */
    private lateinit var editLeagueConfigurationsActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Used by the non-admin branch of openPremiumFeatureUpgrade. Any result, cancelled included,
     * triggers viewModel.loadAll.
     */
    private lateinit var upgradeToPremiumSuggestActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Each isLeagueSaved emission refreshes the parent's features and reloads the market players.
     * It needs both parentViewModel and viewModel set, so onViewCreated calls it after
     * observeParentViewModel and observeViewModel.
     */
    private fun initActivityViewModel() = with(activityViewModel) {
        isLeagueSaved.observe(viewLifecycleOwner) {
            parentViewModel.refreshFeatures()
            viewModel.loadMarketPlayers()
        }
    }

    /**
     * Receives the parent's cyvaVanEnabled value and passes it straight to the adapter. The
     * adapter decides how favourites are filtered or marked.
     */
    private fun setFavoriteFilterActive(enabled: Boolean) {
        rvAdapter.setFavoritePlayerEnabled(enabled)
    }

    // ---------------------- DialogResultCallbacks ----------------------
    private val payPrivoRaResultCallback = DialogResultCallback { onPayPrivoRaResult(it) }
    /**
     * Each callback forwards a DialogResult to its handler below. Except for the PrivoRa one, the
     * handlers differ only in the BelnoVioTypes they pass to handleDialogResult, and that type
     * picks the success message. Kept as fields so each navigation reuses the same instance. This
     * one serves openMakeBidScreen.
     */
    private val makeBidResultCallback = DialogResultCallback { onMakeBidResult(it) }
    /**
     * Serves openQuadeLorScreen (MainScreen.EDIT_BID). Its result is reported as
     * BelnoVioTypes.EDIT_BID.
     */
    private val quadeLorResultCallback = DialogResultCallback { onQuadeLorResult(it) }
    /**
     * Serves onOfferAccepted, which opens MainScreen.MAKE_BUY_OFFER.
     */
    private val makeBuyOfferResultCallback = DialogResultCallback { onMakeBuyOfferResult(it) }
    /**
     * Serves onBidClicked, which opens MainScreen.EDIT_BUY_OFFER with the buy offer id.
     */
    private val editBuyOfferResultCallback = DialogResultCallback { onEditBuyOfferResult(it) }
    /**
     * Serves openMakeLoanOffer, which is reached through onPlayerMarketSelectedListener when loans
     * are enabled.
     */
    private val makeLoanOfferResultCallback = DialogResultCallback { onMakeLoanOfferResult(it) }
    /**
     * Serves onWithdrawClicked, which opens MainScreen.EDIT_LOAN_OFFER.
     */
    private val editLoanOfferResultCallback = DialogResultCallback { onEditLoanOfferResult(it) }

    // -------------------------------------------------------------------

    private fun onEditLeagueConfigurationsResult() {
        // The ActivityResult is ignored, so returning from the configuration screen reloads
        // everything even when it was cancelled.
        viewModel.loadAll()
    }

    /**
     * Runs from onCreate. registerForActivityResult must be called before the fragment is created,
     * so moving this into onViewCreated would throw IllegalStateException.
     */
    private fun registerActivityResultLaunchers() {
        editLeagueConfigurationsActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onEditLeagueConfigurationsResult()
            }

        upgradeToPremiumSuggestActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onUpgradeToPremiumResult()
            }

        // This is the only launcher whose callback reads the result code and data instead of
        // ignoring them.
        playerDetailActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                onPlayerDetailResult(activityResult)
            }
    }

    private fun onUpgradeToPremiumResult() {
        viewModel.loadAll()
    }

    /**
     * Shares one MarketBubbleViewModel with the owning fragment, so tab changes and messages go
     * through a common instance.
     */
    private fun observeParentViewModel() {
        // Uses the parent fragment when nested, otherwise the fragment from
        // activityViewModel.getMarketFragment(). If both are null, the !! below throws
        // NullPointerException.
        val targetViewModelOwner = parentFragment ?: activityViewModel.getMarketFragment()
        parentViewModel = ViewModelProvider(
            targetViewModelOwner!!,
            parentViewModelFactory
        )[MarketBubbleViewModel::class.java].also {
            // The !! on each emission means a null value throws. Only index 0 does anything in
            // onTabSelected.
            it.selectedIndex.observe(viewLifecycleOwner) { index -> onTabSelected(index!!) }
            // Forwards the state to the adapter, which stores it in privoRaEnablingState for its
            // rows.
            it.privoRaState.observe(viewLifecycleOwner) { state -> updatePrivoRaState(state!!) }
            it.cyvaVanEnabled.observe(viewLifecycleOwner) { enabled -> setFavoriteFilterActive(enabled!!) }
        }
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.apply {
            setOnRefreshListener {
                // Inside apply, this is the SwipeRefreshLayout, which is passed on so its spinner
                // can be stopped.
                onSwipeRefresh(this)
            }
        }
    }

    /**
     * RESULT_OK with the operation flag refreshes league counters. RESULT_CANCELED with the
     * navigate flag switches the parent to page 1. A null Intent, a flag that is absent or false,
     * or any other result code does nothing.
     */
    private fun onPlayerDetailResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                activityResult.data?.let { intent ->
                    if (intent.getBooleanExtra(
                            "key_extra_intent_a_market_operation_has_been_made",
                            false
                        )
                    ) {
                        // A market operation was made inside player detail, so counters shown
                        // elsewhere in the league are refreshed.
                        activityViewModel.refreshAllLeagueCounters()
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                activityResult.data?.let { intent ->
                    if (intent.getBooleanExtra(
                            "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS",
                            false
                        )
                    )
                        // Page index 1 of the parent pager, the same index that handleDialogResult
                        // and handleAutoNavigation use.
                        parentViewModel.setPageIndex(1)
                }
            }
        }
    }

    /**
     * Reloading happens through activityViewModel.postLeagueSaved. The spinner is cleared right
     * away, not when the reload finishes.
     */
    private fun onSwipeRefresh(swipe: SwipeRefreshLayout) {
        activityViewModel.postLeagueSaved()
        swipe.isRefreshing = false
    }

    /**
     * The lambda captures the state at the time of the emission, so a counter-offer tap acts on
     * the latest state. For example, NO_PREMIUM opens the upgrade flow for "loan" and
     * FEATURE_DISABLED opens the edit flow. Any other state makes the tap a no-op. The adapter
     * receives the same state.
     */
    private fun setupLoansPremiumState(loansPremiumFeatureState: PremiumFeatureStates) {
        onPlayerMarketSelectedListener = { playerMarket ->
            when (loansPremiumFeatureState) {
                PremiumFeatureStates.FEATURE_ENABLED -> openMakeLoanOffer(playerMarket)
                PremiumFeatureStates.FEATURE_DISABLED -> openPremiumFeatureEdit(FEATURE_KEY_LOAN)
                PremiumFeatureStates.NO_PREMIUM -> openPremiumFeatureUpgrade(FEATURE_KEY_LOAN)
                else -> {}
            }
        }
        rvAdapter.setPremiumFeatureState(loansPremiumFeatureState)
    }

    /**
     * Without a playerTeam id nothing happens, and no showError is shown, unlike the listener
     * methods.
     */
    private fun openMakeLoanOffer(playerMarket: PlayerMarket) {
        if (playerMarket.playerTeam?.id != null) {
            // Falls back to the loan offer's source team manager when there is no seller team manager
            val ownerManagerName = playerMarket.sellerTeam?.manager?.name
                ?: playerMarket.loanOffer?.sourceTeam?.manager?.name
            val intent = Intent().apply {
                // Here the key carries the playerTeam id, while onBidClicked and openMakeBidScreen
                // put playerMarket.id under the same key.
                putExtra("PLAYER_ID_KEY_EXTRA", playerMarket.playerTeam?.id)
                putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerMarket.torreMex?.nickname)
                putExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME", ownerManagerName)
            }
            activityViewModel.navigateToDialog(
                MainScreen.MAKE_LOAN_OFFER,
                DialogNavigationData(intent, makeLoanOfferResultCallback)
            )
        }
    }

    private fun observeViewModel() {
        // Passing this@MarketFragment as owner keeps one MarketViewModel per fragment across view
        // recreation.
        viewModel =
                ViewModelProvider(this@MarketFragment, viewModelFactory)[MarketViewModel::class.java]
        viewModel.let {
            // Every observer below unwraps its value with !!, so a null emission throws
            // NullPointerException instead of being skipped.
            it.error.observe(viewLifecycleOwner) { throwable -> handleError(throwable!!) }
            it.showState.observe(viewLifecycleOwner) { showState ->
                binding.progressView.setShowState(showState!!)
            }
            // Each emission builds and loads a new AdManagerInterstitial.
            it.interstitialAdData.observe(viewLifecycleOwner) { adData ->
                showInterstitialAd(adData!!)
            }
            it.bannerAdData.observe(viewLifecycleOwner) { bannerAdData ->
                updateBannerAd(bannerAdData!!)
            }
            // Rebuilds onPlayerMarketSelectedListener and updates the adapter's premium state.
            it.loansPremiumState.observe(viewLifecycleOwner) { state -> setupLoansPremiumState(state!!) }
            // Feeds both the adapter and the pending push auto-navigation check.
            it.marketPlayers.observe(viewLifecycleOwner) { players -> handlePlayersOnMarket(players!!) }
            // Results from viewModel-driven operations get the same counter refresh and message as
            // dialog results.
            it.operationResult.observe(viewLifecycleOwner){ operationSuccess ->
                handleBelnoVioSuccess(operationSuccess!!)
            }

        }
    }

    /**
     * Requests two ad types for the MARKET_MAIN screen. The data comes back through the
     * bannerAdData and interstitialAdData observers. Called only when tab index 0 is selected.
     */
    private fun loadMarketAds() {
        viewModel.loadAd(ScreenType.MARKET_MAIN, AdType.ROBA)
        viewModel.loadAd(ScreenType.MARKET_MAIN, AdType.INTERSTITIAL)
    }

    /**
     * Skipped for users with an active no-ads subscription. markInterstitialShown is called with
     * data.adUnit only once the listener reports the ad as shown, not when loading starts.
     */
    private fun showInterstitialAd(data: AppAdvertisingData) {
        val isNoAdsSubscriptionActive = data.isNoAdsSubscriptionActive
        if (isNoAdsSubscriptionActive.not()) {
            val activity = requireActivity()
            AdManagerInterstitial(activity).apply {
                setInterstitialAdListener(object : AdManagerInterstitial.InterstitialListener {
                    override fun onInterstitialShown() {
                        viewModel.markInterstitialShown(data.adUnit)
                    }
                })
                loadAd(data)
            }
        }
    }

    /**
     * The body runs with activityViewModel as receiver, so navigateToActivity resolves on it. The
     * transition list is optional. Auto-navigation calls this without it, and the list listener
     * passes views to animate.
     */
    private fun openPlayerDetail(playerMarket: PlayerMarket , transitionViewList:List<Pair<View , String>>? = null) = with(activityViewModel) {
        val intent = Intent().apply {
            putExtra(
                "KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN",
                OriginScreen.MARKET
            )
            putExtra(
                "KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID",
                playerMarket.torreMex?.id!!
            )
            putExtra(
                "KEY_INTENT_EXTRA_PLAYER_OWNER_NAME",
                playerMarket.sellerTeam?.manager?.name
            )
        }

        // Converts each android.util.Pair into the androidx.core.util.Pair that
        // ActivityOptionsCompat expects. A null list gives null options, meaning no shared-element
        // transition.
        val tranOpts = if(transitionViewList != null) ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity() , *transitionViewList.map {
            CorePair(it.first , it.second)
        }.toTypedArray()) else null

        // Going through playerDetailActivityResultLauncher is what routes the result to
        // onPlayerDetailResult.
        navigateToActivity(
            MainScreen.PLAYER_DETAIL, ActivityNavigationData(
                playerDetailActivityResultLauncher,
                intent,
                tranOpts
            )
        )
    }

    /**
     * Only index 0 is handled. It turns list ads back on (setupRecyclerView and onPause turn them
     * off), reloads players and requests ads. Any other index leaves the fragment unchanged.
     */
    private fun onTabSelected(currentScreenIndex: Int) {
        when (currentScreenIndex) {
            0 -> {
                rvAdapter.setAdEnabled(true)
                viewModel.loadMarketPlayers()
                loadMarketAds()
            }
        }
    }

    /**
     * For no-ads subscribers the update is dropped, and the adapter keeps whatever ad data it
     * already had.
     */
    private fun updateBannerAd(advertisingData: AppAdvertisingData) {
        if (advertisingData.isNoAdsSubscriptionActive.not())
            rvAdapter.updateAdData(advertisingData)
    }

    private fun updatePrivoRaState(privoRaEnablingState: EnablingState) {
        rvAdapter.privoRaEnablingState = privoRaEnablingState
    }

    /**
     * Handles results that arrive through viewModel.operationResult rather than through a dialog
     * callback.
     */
    private fun handleBelnoVioSuccess(belnoVioSuccessData: BelnoVioSuccessData){
        activityViewModel.refreshAllLeagueCounters()
        parentViewModel.showMessage(marketOperationsFeedbackHelper.toSuccessMessage(belnoVioSuccessData))
    }

    /**
     * Example: RESULT_OK with player name "X" after a MAKE_BID dialog refreshes counters and shows
     * the message for (MAKE_BID, "X"). A missing name becomes "-". On RESULT_CANCELED the navigate
     * flag takes priority over the reload flag. With neither flag, or with any other result code,
     * nothing happens.
     */
    private fun handleDialogResult(result: DialogResult, operationType: BelnoVioTypes) = with(result) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                activityViewModel.refreshAllLeagueCounters()
                val playerNickname = data?.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME") ?: "-"

                parentViewModel.showMessage(marketOperationsFeedbackHelper.toSuccessMessage(BelnoVioSuccessData(operationType, playerNickname)))
            }
            Activity.RESULT_CANCELED -> {
                // Comparing with == true treats a null Intent the same as a flag that is false.
                if (data?.getBooleanExtra("KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", false) == true) {
                    parentViewModel.setPageIndex(1)
                } else if (data?.getBooleanExtra("KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA" , false) == true){
                    activityViewModel.refreshAllLeagueCounters()
                }
            }
        }
    }

    private fun onMakeBidResult(result: DialogResult) {
        handleDialogResult(result, BelnoVioTypes.MAKE_BID)
    }

    private fun onMakeBuyOfferResult(result: DialogResult) {
        handleDialogResult(result, BelnoVioTypes.MAKE_BUY_OFFER)
    }

    /**
     * On success the buyout clauses are reloaded first. The shared handling then refreshes
     * counters and shows the PAY_BUYOUT_CLAUSE message.
     */
    private fun onPayPrivoRaResult(result: DialogResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activityViewModel.loadBuyoutClauses()
        }
        handleDialogResult(result, BelnoVioTypes.PAY_BUYOUT_CLAUSE)
    }

    private fun onQuadeLorResult(result: DialogResult) {
        handleDialogResult(result, BelnoVioTypes.EDIT_BID)
    }

    private fun onEditBuyOfferResult(result: DialogResult) {
        handleDialogResult(result, BelnoVioTypes.EDIT_BUY_OFFER)
    }

    private fun onMakeLoanOfferResult(result: DialogResult) {
        handleDialogResult(result, BelnoVioTypes.MAKE_LOAN_OFFER)
    }

    private fun onEditLoanOfferResult(result: DialogResult){
        handleDialogResult(result, BelnoVioTypes.EDIT_LOAN_OFFER)
    }

    /**
     * unzip splits the pairs, and only the PlayerMarket half is used for auto-navigation. The
     * MarketDataForPlayer half reaches just the adapter.
     */
    private fun handlePlayersOnMarket(playersOnMarketData: List<kotlin.Pair<PlayerMarket , MarketDataForPlayer?>>) {
        rvAdapter.updateCollection(playersOnMarketData)
        handleAutoNavigation(playersOnMarketData.unzip().first)
    }

    @Suppress("unused")
    private val marketListener = object : MarketPlayerAdapter.MarketItemInteractionsListener {
        override fun openPlayerDetail(playerMarket: PlayerMarket , transitionViewList: List<Pair<View, String>>) {
            // The interaction is tracked before navigation, with whatever id and nickname are
            // present, including nulls.
            activityViewModel.trackUserInteraction(SelectPlayerAction(playerId = playerMarket.torreMex?.id , playerName = playerMarket.torreMex?.nickname))
            openPlayerDetailFromMarket(playerMarket = playerMarket , transitionViewList = transitionViewList)
        }

        // Opens MainScreen.EDIT_BUY_OFFER with playerMarket.id and the buy offer id. The buy offer
        // id may be null because only playerMarket.id is checked.
        override fun onBidClicked(playerMarket: PlayerMarket) {
            if (playerMarket.id != null) {
                val intent = Intent().apply {
                    putExtra("PLAYER_ID_KEY_EXTRA", playerMarket.id)
                    putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerMarket.torreMex?.nickname)
                    putExtra(
                        "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
                        playerMarket.sellerTeam?.manager?.name
                    )
                    putExtra("KEY_INTENT_EXTRA_BUY_OFFER_ID", playerMarket.buyOffer?.id)
                }
                activityViewModel.navigateToDialog(
                    MainScreen.EDIT_BUY_OFFER,
                    DialogNavigationData(intent, editBuyOfferResultCallback)
                )
            } else {
                showError()
            }
        }

        override fun onBuyoutBlocked() {
            val dialogTitle = getString(R.string.warning)
            val dialogMessage = getString(R.string.pay_clause_disable_player_clause_locked_warning)
            showDialog(dialogTitle, dialogMessage, null)
        }

        override fun onBuyoutAvailable() {
            val dialogTitle = getString(R.string.warning)
            val dialogMessage = getString(R.string.pay_clause_disable_24_warning)

            showDialog(dialogTitle, dialogMessage, null)
        }

        // isMarketOpened is a one-shot flag. The first update after it is set clears it and the
        // navigation params and jumps to page 1, skipping handleAutoNavigation for that update.
        override fun onPlayersUpdated(players: List<PlayerMarket>) {
            if (activityViewModel.isMarketOpened) {
                activityViewModel.isMarketOpened = false
                activityViewModel.clearNavigationParams()

                parentViewModel.setPageIndex(1)
            } else {
                handleAutoNavigation(players)
            }
        }

        // Both the market id and the playerTeam id must be present, but only the playerTeam id is
        // sent. The result goes through onPayPrivoRaResult.
        override fun onBidDeclined(playerMarket: PlayerMarket) {
            if (playerMarket.id != null && playerMarket.playerTeam?.id != null) {
                val intent = Intent().apply {
                    putExtra("PLAYER_ID_KEY_EXTRA", playerMarket.playerTeam?.id)
                    putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerMarket.torreMex?.nickname)
                    putExtra(
                        "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
                        playerMarket.sellerTeam?.manager?.name
                    )
                }

                activityViewModel.navigateToDialog(
                    MainScreen.PAY_BUYOUT_CLAUSE,
                    DialogNavigationData(intent, payPrivoRaResultCallback)
                )
            } else {
                showError()
            }
        }

        override fun onOfferAccepted(playerMarket: PlayerMarket) {
            if (playerMarket.id != null) {
                val intent = Intent().apply {
                    putExtra("PLAYER_ID_KEY_EXTRA", playerMarket.id)
                    putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerMarket.torreMex?.nickname)
                    putExtra(
                        "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
                        playerMarket.sellerTeam?.manager?.name
                    )
                }
                activityViewModel.navigateToDialog(MainScreen.MAKE_BUY_OFFER, DialogNavigationData(intent, makeBuyOfferResultCallback))
            } else {
                showError()
            }
        }

        override fun onDetailsClicked(playerMarket: PlayerMarket) {
            // Checking the nickname here is what the nickname!! inside the confirm lambda depends
            // on. The lambda reads the same captured playerMarket later.
            if (playerMarket.id != null && playerMarket.torreMex?.nickname != null) {
                showDialogWithButton(
                    getString(R.string.remove_market_request),
                    buildRemoveBidMessage(playerMarket),
                    getString(R.string.delete)
                ) {
                    activityViewModel.trackUserInteraction(RemoveOfferAction(playerId = playerMarket.torreMex?.id, playerName = playerMarket.torreMex?.nickname))

                    viewModel.cancelBid(
                        playerName = playerMarket.torreMex!!.nickname!!,
                        playerMarketId = playerMarket.id,
                        bidId = playerMarket.bid?.id
                    )
                }

            } else {
                showError()
            }

        }

        // Coaches go through the premium and out-of-league gates. Other positions open the bid
        // screen directly.
        override fun onHireClicked(playerMarket: PlayerMarket) {
            if (playerMarket.id != null) {
                if (playerMarket.torreMex?.positionId == PlayerPosition.COACH.code) {
                    checkPremiumThenRun(playerMarket) {
                        openMakeBidScreen(playerMarket)
                    }
                } else {
                    openMakeBidScreen(playerMarket)
                }
            } else {
                showError()
            }
        }

        override fun onSellClicked(playerMarket: PlayerMarket) {
            // Only the id is checked. The confirm lambda's torreMex!!.nickname!! throws if the
            // nickname is missing when the user confirms.
            if (playerMarket.id != null) {

                showDialogWithButton(
                    getString(R.string.remove_market_request),
                    buildRemoveBuyOfferMessage(playerMarket),
                    getString(R.string.delete)
                ) {
                    activityViewModel.trackUserInteraction(RemoveOfferAction(playerId = playerMarket.torreMex?.id, playerName = playerMarket.torreMex?.nickname))

                    viewModel.cancelBuyOffer(
                        playerName = playerMarket.torreMex!!.nickname!!,
                        playerMarketId = playerMarket.id,
                        playerOwnerManagerName = playerMarket.sellerTeam?.manager?.name,
                        offerId = playerMarket.buyOffer?.id
                    )
                }
            } else {
                showError()
            }
        }

        // Same gating as onHireClicked, but opens the EDIT_BID screen.
        override fun onOfferClicked(playerMarket: PlayerMarket) {
            if (playerMarket.id != null) {
                if (playerMarket.torreMex?.positionId == PlayerPosition.COACH.code) {
                    checkPremiumThenRun(playerMarket) {
                        openQuadeLorScreen(playerMarket)
                    }

                } else {
                    openQuadeLorScreen(playerMarket)
                }
            } else {
                showError()
            }
        }

        // The confirmation is shown before any validation. Ids are checked only after the user
        // confirms, so showError appears after the dialog.
        override fun onRemoveClicked(playerMarket: PlayerMarket) {
            showDialogWithButton(
                getString(R.string.remove_market_request),
                getString(R.string.loan_delete_confirmation, playerMarket.torreMex?.nickname),
                getString(R.string.delete)
            ) {
                // Prefers the market row's loan offer and falls back to the one nested in the
                // player's loan data. Null only when both are null.
                val offerId = playerMarket.loanOffer?.id ?: playerMarket.playerTeam?.loanData?.playerLoanMarketData?.loanOffer?.id
                if (playerMarket.torreMex?.nickname != null && playerMarket.playerTeam?.id != null && offerId != null) {
                    viewModel.cancelLoanOffer(
                        playerName = playerMarket.torreMex!!.nickname!!,
                        playerTeamId = playerMarket.playerTeam!!.id!!,
                        playerOwnerManagerName = playerMarket.loanOffer?.sourceTeam?.manager?.name,
                        offerId = offerId
                    )
                }else{
                    showError()
                }
            }
        }

        override fun onWithdrawClicked(playerMarket: PlayerMarket) {
            // Same two-level offer id fallback as onRemoveClicked. The owner manager name comes
            // from the loan offer's source team, not from the seller team.
            val offerId = playerMarket.loanOffer?.id ?: playerMarket.playerTeam?.loanData?.playerLoanMarketData?.loanOffer?.id
            if (playerMarket.playerTeam?.id != null && offerId != null) {
                val intent = Intent().apply {
                    putExtra("PLAYER_ID_KEY_EXTRA", playerMarket.playerTeam?.id)
                    putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerMarket.torreMex?.nickname)
                    putExtra(
                        "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
                        playerMarket.loanOffer?.sourceTeam?.manager?.name
                    )
                    putExtra("KEY_INTENT_EXTRA_LOAN_OFFER_ID", offerId)
                }
                activityViewModel.navigateToDialog(
                    MainScreen.EDIT_LOAN_OFFER,
                    DialogNavigationData(intent, editLoanOfferResultCallback)
                )
            }else{
                showError()
            }
        }

        override fun onCounterOfferClicked(playerMarket: PlayerMarket) {
            // Delegates to the listener built from the latest loansPremiumState. The call is a
            // no-op while that listener is null.
            val safeLoanDialogCallback = onPlayerMarketSelectedListener
            safeLoanDialogCallback?.invoke(playerMarket)
        }

        // ---------------- Helpers privados ----------------

        private fun openPlayerDetailFromMarket(playerMarket: PlayerMarket , transitionViewList: List<Pair<View, String>>) {
            // The qualifier is required. Unqualified, the call would resolve to this object's own
            // openPlayerDetail and recurse instead of navigating.
            this@MarketFragment.openPlayerDetail(playerMarket , transitionViewList)
        }

        // Reads coachPremiumState.value at tap time. A null value (not loaded yet) or an unlisted
        // state falls into else and the tap does nothing. Example: FEATURE_ENABLED with an
        // out-of-league coach shows a warning instead of running goToDialog.
        private fun checkPremiumThenRun(playerMarket: PlayerMarket, goToDialog: () -> Unit) {
            when (viewModel.coachPremiumState.value) {
                PremiumFeatureStates.NO_PREMIUM -> openPremiumFeatureUpgrade(FEATURE_KEY_COACH)
                PremiumFeatureStates.FEATURE_DISABLED -> openPremiumFeatureEdit(FEATURE_KEY_COACH)
                PremiumFeatureStates.FEATURE_ENABLED -> checkOutOfLeagueThenRun(
                    playerMarket,
                    goToDialog
                )

                else -> {}
            }
        }

        private fun checkOutOfLeagueThenRun(playerMarket: PlayerMarket, function: () -> Unit) {
            // A null playerStatus is passed to PlayerStatus.fromString as is. The action runs
            // whenever the result is not OUT_OF_LEAGUE.
            if (PlayerStatus.fromString(playerMarket.torreMex?.playerStatus) == PlayerStatus.OUT_OF_LEAGUE) {
                val title = getString(R.string.warning)
                val message = getString(R.string.coach_out_of_league_reason)

                showDialog(title, message, null)
            } else {
                function.invoke()
            }
        }

        // A missing nickname becomes "". The possibly null offer value goes to
        // MoneyFormatter.format unchanged. The formatted string is then styled against the current
        // context.
        private fun buildRemoveBuyOfferMessage(playerMarket: PlayerMarket): SpannedString {
            val offerText = getString(
                R.string.remove_market_buying_offer_confirmation,
                playerMarket.torreMex?.nickname ?: "",
                MoneyFormatter.format(playerMarket.buyOffer?.offerValue)
            )

            return offerText.toStyledText(requireContext())
        }

        // Same construction as buildRemoveBuyOfferMessage, using the bid amount and the bid
        // confirmation string.
        private fun buildRemoveBidMessage(playerMarket: PlayerMarket): SpannedString {
            val remove = getString(
                R.string.remove_market_bid_confirmation,
                playerMarket.torreMex?.nickname ?: "",
                MoneyFormatter.format(playerMarket.bid?.money)
            )

            return remove.toStyledText(requireContext())
        }

        // Sends only the market id and nickname. Unlike the buy-offer dialogs, no owner manager
        // name is included.
        private fun openMakeBidScreen(playerMarket: PlayerMarket) {
            Intent().apply {
                putExtra("PLAYER_ID_KEY_EXTRA", playerMarket.id)
                putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerMarket.torreMex?.nickname)
            }.also {
                activityViewModel.navigateToDialog(MainScreen.MAKE_BID, DialogNavigationData(it, makeBidResultCallback))
            }
        }

        private fun openQuadeLorScreen(playerMarket: PlayerMarket) {
            Intent().apply {
                putExtra("PLAYER_ID_KEY_EXTRA", playerMarket.id)
                putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerMarket.torreMex?.nickname)
                // The bid id may be null because only playerMarket.id is checked before this is
                // called.
                putExtra("KEY_INTENT_EXTRA_BID_ID", playerMarket.bid?.id)
            }.also {
                activityViewModel.navigateToDialog(MainScreen.EDIT_BID, DialogNavigationData(it, quadeLorResultCallback))
            }
        }
    }
    /**
     * Handles a pending push. Offer received or updated jumps to page 1 and keeps the params. A
     * favourite in sale or in market opens that player's detail when present in the list, and the
     * params are cleared either way. Sold to system opens search without clearing. Null params or
     * any other type just clears.
     */
    private fun handleAutoNavigation(playersList: List<PlayerMarket>) = with(activityViewModel) {
        when (navigationParams?.pushParams?.pushType) {
            AutoNavigationTypes.BUY_OFFER_RECEIVED, AutoNavigationTypes.BUY_OFFER_UPDATED, AutoNavigationTypes.LOAN_OFFER_RECEIVED, AutoNavigationTypes.LOAN_OFFER_UPDATED -> {
                parentViewModel.setPageIndex(1)
            }
            AutoNavigationTypes.FAV_PLAYER_IS_IN_SALE, AutoNavigationTypes.FAV_PLAYER_IN_MARKET -> {
                // Players with a null master id are dropped first, so the !! and
                // openPlayerDetail's own !! cannot hit null here.
                playersList.filter { it.torreMex?.id != null }.find { it.torreMex!!.id == navigationParams?.pushParams?.pushTorreMexId }?.let {
                    openPlayerDetail(it)
                    clearNavigationParams()
                } ?: run {
                    clearNavigationParams()
                }
            }
            AutoNavigationTypes.FAV_PLAYER_SOLD_TO_SYSTEM -> {
                navigateTo(MainScreen.SEARCH_PLAYERS)
            }
            else -> {
                clearNavigationParams()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.marketList.apply {
            // The list is not fixed-size because rows and ads change with each update.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@MarketFragment.context)
        }
        rvAdapter.apply {
            // The listener object is built once per fragment, while this registration repeats for
            // every new view.
            setInteractionsListener(marketListener)
            setEmptyStateType(EmptyStateType.MARKET)
            // Ads stay off until the parent reports tab 0 through onTabSelected.
            setAdEnabled(false)
        }
        binding.marketList.adapter = rvAdapter
    }

    // ---------------------- Error handling ----------------------
    private fun handleError(throwable: Throwable) {
        // For this exception type, league counters are refreshed once the error is shown. Other
        // errors are only shown.
        if (throwable is FantasyApiBelnoVioException) {
            showError(throwable) {
                activityViewModel.refreshAllLeagueCounters()
            }
        } else {
            showError(throwable) {
                //Do nothing
            }
        }
    }

    /**
     * Admins confirm a dialog and then go to BRIREFEN_CONFIGURATIONS with the feature key listed
     * for auto-activation. The return reloads everything. Non-admins only get the admin-only
     * dialog.
     */
    fun openPremiumFeatureEdit(premiumFeatureKey: String) {
        if (viewModel.isLeagueAdmin) {
            val launcher = editLeagueConfigurationsActivityResultLauncher
            val intent = Intent().apply {
                putExtra("KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE", arrayListOf(premiumFeatureKey))
            }
            val navigationData = ActivityNavigationData(launcher, intent, null)
            AppDialogs.showLeagueFeatureDisabledDialog(requireContext()) {
                activityViewModel.navigateToActivity(MainScreen.BRIREFEN_CONFIGURATIONS, navigationData)
            }
        } else {
            AppDialogs.showOnlyAdminActivateDialog(requireContext())
        }
    }

    /**
     * Example: an admin with 2 activations left goes to BRIREFEN_CONFIGURATIONS after a dialog. An
     * admin with 0 or a null count, and any non-admin, is tracked as a premium conversion and sent
     * to BRALETRA. Both intents carry the feature key and the auto-upgrade flag.
     */
    fun openPremiumFeatureUpgrade(premiumFeatureKey: String) {
        val intent = Intent().apply {
            putExtra("KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE", arrayListOf(premiumFeatureKey))
            putExtra("KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE", true)
        }
        val premiumActivationsCount = viewModel.consumablesCount.value
        if (viewModel.isLeagueAdmin && premiumActivationsCount != null && premiumActivationsCount > 0) {
            AppDialogs.showPremiumLeagueActionDialog(requireContext()) {
                val navigationData = ActivityNavigationData(editLeagueConfigurationsActivityResultLauncher, intent, null)
                activityViewModel.navigateToActivity(MainScreen.BRIREFEN_CONFIGURATIONS, navigationData)
            }
        } else {
            val navigationData = ActivityNavigationData(upgradeToPremiumSuggestActivityResultLauncher, intent, null)
            activityViewModel.trackPremiumConversion(ScreenType.MARKET_MAIN, premiumFeatureKey)
            activityViewModel.navigateToActivity(MainScreen.BRALETRA, navigationData)
        }
    }

    // ---------------------- Lifecycle ----------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration has to happen here, before the fragment is created, for the launchers to be
        // usable.
        registerActivityResultLaunchers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = MarketFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Order matters. parentViewModel and viewModel must exist before initActivityViewModel and the
     * observers can use them, and the adapter must be set up before the players arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeParentViewModel()
        observeViewModel()
        initActivityViewModel()
        setupRecyclerView()
        setupSwipeRefresh()
        // The initial load. Later reloads come from the isLeagueSaved, tab and activity-result
        // paths.
        viewModel.loadAll()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so returning from another screen hides the status bar again.
        activity?.hideStatusBar()
    }

    override fun onPause() {
        // Ads are turned off before pausing and come back only when the parent emits tab index 0
        // again.
        rvAdapter.setAdEnabled(false)
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapter drops its hold on the old view before the binding is
        // cleared.
        binding.marketList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * These keys go into KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE and into
         * trackPremiumConversion. "coach" gates hiring and bid editing for coaches, and "loan"
         * gates counter-offers.
         */
        private const val FEATURE_KEY_COACH = "coach"
        private const val FEATURE_KEY_LOAN = "loan"
    }
}
