/*
 * Shows the user's squad in a RecyclerView fed by MarketViewModel's squad-plus-market-data pairs,
 * and turns row interactions into confirmation dialogs, market dialogs or a player-detail activity
 * launch. Two view models drive it: the parent LeagueHomeViewModel supplies a progress state and
 * the selected tab index, which toggles ads and triggers squad reloads, while MarketViewModel
 * supplies the squad, feature flags, ad data, errors and operation outcomes. Results returning
 * from the detail launcher and from market dialogs become squad reloads, league counter refreshes
 * or success messages posted through the parent view model. Each squad delivery also applies any
 * pending push navigation and then clears it.
 */
package app.squad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel.MainScreen
import app.forms.toSpannedText
import app.util.TextFormatUtils
import app.league.LeagueHomeViewModel
import app.league.MyTeamViewModelFactory
import app.actions.RemovePlayerFromSaleAction
import app.actions.SelectPlayerAction
import databinding.FragmentSquadBinding
import app.fantasy.ui.ButtonDialog
import app.ui.messages.BelnoVioMessages
import app.ui.messages.BelnoVioSuccessData
import ui.fragment.BaseActivityViewModelFragment
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResultCallback
import javax.inject.Inject

class SquadFragment : BaseActivityViewModelFragment() {

    companion object {

        /**
         * Scrolls first so the row can be laid out, then posts the click so it runs after layout;
         * a view holder looked up straight after scrollToPosition may not exist yet, and the
         * null-safe chain simply skips the click if it is still missing.
         */
        private fun SquadFragment.scrollToPlayerAndClick(
            players: List<PlayerTeam>,
            torreMexId: String?
        ) {
            val position = players.indexOfPlayer(torreMexId)

            if (position != RecyclerView.NO_POSITION) {
                val recyclerView = requireBinding().recyclerView
                recyclerView.scrollToPosition(position)

                recyclerView.post {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                    viewHolder?.itemView?.performClick()
                }
            }
        }

        /**
         * Unlike scrollToPlayerAndClick, this only animates the list to the row and opens nothing.
         */
        private fun SquadFragment.scrollToPlayerByMasterId(
            players: List<PlayerTeam>,
            torreMexId: String?
        ) {
            val index = players.indexOfPlayer(torreMexId)
            if (index != RecyclerView.NO_POSITION) {
                requireBinding().recyclerView.smoothScrollToPosition(index)
            }
        }

        // Any index after the first one is shifted by one position
        private fun List<PlayerTeam>.indexOfPlayer(torreMexId: String?) = indexOfFirst {
            // Not found gives -1, which the shift leaves as -1 and so matches
            // RecyclerView.NO_POSITION; a match at index 3 becomes position 4 and index 0 stays 0.
            // A null torreMexId matches the first player whose master or master id is null.
            it.torreMex?.id == torreMexId
        }.let { if (it > 0) it + 1 else it }
    }

    /**
     * Non-null only from onCreateView until onDestroyView; every access goes through
     * requireBinding.
     */
    private var _binding: FragmentSquadBinding? = null

    @Inject
    lateinit var parentViewModelFactory: MyTeamViewModelFactory
    /**
     * Owned by the parent fragment rather than this one and assigned in observeParentViewModel;
     * onBelnoVioSuccess and handleMarketResult post their messages through it.
     */
    private lateinit var parentViewModel: LeagueHomeViewModel

    @Inject
    lateinit var viewModelFactory: SquadViewModelFactory
    /**
     * Assigned in observeViewModel with this fragment as owner, so it must be set before
     * loadLeagueStatus in onViewCreated and before any row callback or launcher result touches it.
     */
    private lateinit var viewModel: MarketViewModel

    @Inject
    lateinit var rvAdapter: MyTeamSquadAdapter

    @Inject
    lateinit var marketOperationsFeedbackHelper: BelnoVioMessages
    /**
     * True only while the parent's selected index is 1; gates the reload that follows a league
     * deletion.
     */
    private var isMarketScreen: Boolean = false

    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * is started.
     */
    private lateinit var playerDetailActivityResultLauncher: ActivityResultLauncher<Intent>


    /**
     * Both dialog callbacks share handleMarketResult; they differ only in the operation type put
     * into the success message.
     */
    private val addToMarketCallback = DialogResultCallback { result ->
        handleMarketResult(result, BelnoVioTypes.ADD_TO_MARKET)
    }

    private val increaseBuyoutCallback = DialogResultCallback { result ->
        handleMarketResult(result, BelnoVioTypes.INCREASE_BUYOUT_CLAUSE)
    }

    /**
     * Works on players in the same order the adapter received them; the branch decides whether the
     * row is also opened or only scrolled to.
     */
    private fun navigateFromPush(players: List<PlayerTeam>) {
        activityViewModel.navigationParams?.pushParams?.run {
            when (pushType) {
                // Offer, bid and loan outcomes match on pushPlayerId and open the player; the
                // clause-lock case matches on pushTorreMexId and only scrolls. Both are compared
                // with torreMex id.
                AutoNavigationTypes.BUY_OFFER_ACCEPTED,
                AutoNavigationTypes.BID_WON,
                AutoNavigationTypes.LOAN_OFFER_ACCEPTED,
                -> scrollToPlayerAndClick(
                    players,
                    pushPlayerId
                )

                AutoNavigationTypes.OWN_FAV_PLAYER_CLAUSE_LOCK_ENDED -> {
                    scrollToPlayerByMasterId(players, pushTorreMexId)
                }

                else -> Logger.d("pushType $pushType don't have proceed")
            }
        }
        // Runs whether or not push params were present or matched.
        activityViewModel.clearNavigationParams()
    }


    private val playerActionListener: MyTeamSquadAdapter.MyTeamSquadItemInteractionsListener =
        object : MyTeamSquadAdapter.MyTeamSquadItemInteractionsListener {
            // Shows a close-only dialog about a loaned player; the tapped playerTeam is not used.
            override fun onPlayerClick(playerTeam: PlayerTeam) {
                val dialog = ButtonDialog(requireContext())
                dialog.setDialogTitle(getString(R.string.title_player_loaned))
                dialog.setDescription(getString(R.string.noaction_on_player_loaned))
                dialog.addButton(getString(R.string.close), { it.dismiss() })
                dialog.show()
            }

            override fun onPlayerTransition(
                playerTeam: PlayerTeam,
                transitionViewList: Array<androidx.core.util.Pair<View, String>>,
            ) {
                // The view/name pairs become shared-element transitions into the detail screen.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    *transitionViewList
                )

                // Extras use string-literal keys, so the receiving activity has to read exactly
                // these keys.
                val intent = Intent().apply {
                    putExtra(
                        "KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID",
                        playerTeam.torreMex?.id
                    )
                    putExtra(
                        "KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN",
                        OriginScreen.MY_SQUAD
                    )
                }

                val data = ActivityNavigationData(
                    playerDetailActivityResultLauncher,
                    intent,
                    options
                )

                // The selection is tracked before navigating, with null id or name passed through
                // as is.
                activityViewModel.trackUserInteraction(
                    SelectPlayerAction(
                        playerId = playerTeam.torreMex?.id,
                        playerName = playerTeam.torreMex?.nickname
                    )
                )
                activityViewModel.navigateToActivity(MainScreen.PLAYER_DETAIL, data)
            }

            // The nickname is force-unwrapped, so it must be present for the confirmation text to
            // build.
            override fun onLoanRequested(playerTeam: PlayerTeam) {
                val title = getString(R.string.end_loan)
                val message = getString(
                    R.string.return_loaned_player_alert,
                    playerTeam.torreMex?.nickname!!
                )

                showDialog(
                    title = title,
                    message = message
                ) {
                    // Runs only when the user confirms the dialog.
                    viewModel.finalizeLoan(playerTeam)
                }
            }


            // Does nothing when the league player id is null; otherwise opens CYMELIO with id and
            // name and reports its result as INCREASE_BUYOUT_CLAUSE through
            // increaseBuyoutCallback.
            override fun onRemoveRequested(playerTeam: PlayerTeam) {
                playerTeam.id?.let { leaguePlayerId ->
                    val intent = Intent().apply {
                        putExtra(
                            "PLAYER_ID_KEY_EXTRA",
                            leaguePlayerId
                        )
                        putExtra(
                            "KEY_INTENT_EXTRA_PLAYER_NAME",
                            playerTeam.torreMex?.nickname
                        )
                    }

                    val data = DialogNavigationData(
                        intent,
                        increaseBuyoutCallback
                    )

                    activityViewModel.navigateToDialog(
                        MainScreen.CYMELIO,
                        data
                    )
                }
            }

            // An immediate sale is offered only when a market value is known; without one the user
            // just sees a generic error.
            override fun onAddRequested(playerTeam: PlayerTeam) {
                val marketValue = playerTeam.torreMex?.marketValue

                if (marketValue != null) {
                    val title = getString(R.string.immediate_sell)

                    showDialog(
                        title = title,
                        message = immediateSellMessage(playerTeam)
                    ) {
                        viewModel.immediateSell(playerTeam)
                    }
                } else showError()
            }

            // The quoted price is half the market value, e.g. a value of 2000000 is shown as
            // formatNumber(1000000). Precondition: called only after onAddRequested has checked
            // marketValue for null.
            private fun immediateSellMessage(playerTeam: PlayerTeam): SpannedString {
                return getString(
                    R.string.immediate_sell_player_confirmation,
                    playerTeam.torreMex?.nickname ?: "",
                    TextFormatUtils.formatNumber(playerTeam.torreMex?.marketValue!! / 2)
                ).toSpannedText()
            }

            // Same extras as onRemoveRequested, but opens ADD_PLAYER_TO_MARKET and reports through
            // addToMarketCallback as ADD_TO_MARKET.
            override fun onActionRequested(playerTeam: PlayerTeam) {
                playerTeam.id?.let { leaguePlayerId ->
                    val intent = Intent().apply {
                        putExtra(
                            "PLAYER_ID_KEY_EXTRA",
                            leaguePlayerId
                        )
                        putExtra(
                            "KEY_INTENT_EXTRA_PLAYER_NAME",
                            playerTeam.torreMex?.nickname
                        )
                    }

                    val data = DialogNavigationData(
                        intent,
                        addToMarketCallback
                    )

                    activityViewModel.navigateToDialog(
                        MainScreen.ADD_PLAYER_TO_MARKET,
                        data
                    )
                }
            }

            // Tracking and removal both sit inside the confirm lambda, so a dismissed dialog
            // records nothing.
            override fun onBuyoutRequested(playerTeam: PlayerTeam) {
                val title = getString(R.string.remove_from_market_dialog_title)

                showDialog(
                    title = title,
                    message = removeFromMarketMessage(playerTeam)
                ) {
                    activityViewModel.trackUserInteraction(
                        RemovePlayerFromSaleAction(
                            playerId = playerTeam.torreMex?.id,
                            playerName = playerTeam.torreMex?.nickname
                        )
                    )
                    viewModel.removeFromMarket(playerTeam)
                }
            }

            private fun removeFromMarketMessage(playerTeam: PlayerTeam) =
                getString(
                    R.string.remove_player_from_market_confirmation_mobile,
                    playerTeam.torreMex?.nickname ?: ""
                ).toSpannedText()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay in onCreate so the launcher exists before any row transition uses it.
        registerPlayerDetailLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSquadBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * The adapter is injected into a fragment field and outlives the view, so it is detached
     * before the binding is dropped; requireBinding would throw after the assignment below.
     */
    override fun onDestroyView() {
        requireBinding().recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Ads stay off after a pause until onScreenSelected enables them again for index 1.
        rvAdapter.setAdEnabled(false)
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: parentViewModel and viewModel are assigned by the observe calls, and
        // viewModel must exist before the load calls at the end.
        initActivityViewModel()
        observeParentViewModel()
        observeViewModel()
        setupRecyclerView()
        setupSwipeRefresh()
        viewModel.loadLeagueStatus()
        viewModel.loadAdvertisingData(
            screenType = ScreenType.MY_TEAM_SQUAD,
            adType = AdType.ROBA
        )
    }

    /**
     * A missing result Intent counts as false for both flags: RESULT_OK reloads only when a market
     * operation was made, RESULT_CANCELED navigates only when asked to, and other codes are
     * ignored.
     */
    private fun registerPlayerDetailLauncher() {
        playerDetailActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val hasBeenMade =
                        result.data?.getBooleanExtra(
                            "key_extra_intent_a_market_operation_has_been_made",
                            false
                        ) ?: false

                    if (hasBeenMade) {
                        viewModel.loadSquad()
                    }
                }

                Activity.RESULT_CANCELED -> {
                    val needsNavigationToMarket =
                        result.data?.getBooleanExtra(
                            "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS",
                            false
                        ) ?: false

                    if (needsNavigationToMarket) {
                        activityViewModel.navigateTo(MainScreen.MARKET_MY_OPERATIONS)
                    }
                }

                else -> {}
            }
        }
    }

    private fun observeParentViewModel() {
        // Without a parent fragment, the activity view model's my-team fragment is used as owner
        // instead.
        parentViewModel = ViewModelProvider(
            parentFragment ?: activityViewModel.getMyTeamFragment(),
            parentViewModelFactory
        )[LeagueHomeViewModel::class.java]
        // Both this observer and the one on viewModel.showState drive the same progressView, so
        // the latest emission from either decides what it shows.
        parentViewModel.showState.observe(viewLifecycleOwner) {
            requireBinding().progressView.setShowState(it)
        }

        parentViewModel.selectedIndex.observe(viewLifecycleOwner, ::onScreenSelected)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[MarketViewModel::class.java]
        viewModel.showState.observe(viewLifecycleOwner) {
            requireBinding().progressView.setShowState(it)
        }
        viewModel.error.observe(viewLifecycleOwner, ::onError)
        viewModel.getAppAdvertisingData().observe(viewLifecycleOwner, ::updateAdvertising)
        viewModel.getPrivoRa().observe(viewLifecycleOwner, ::updatePrivoRaState)
        viewModel.getFavoritePlayer().observe(viewLifecycleOwner, ::updateFavoritePlayerState)
        viewModel.getLoansPremium().observe(viewLifecycleOwner, ::updateLoansPremiumState)
        // Passed straight to the adapter with no handling in this fragment.
        viewModel.getLoanDuration().observe(viewLifecycleOwner, rvAdapter::setLoanDuration)
        viewModel.getAvailableWeeks().observe(viewLifecycleOwner, ::updateFixtures)
        viewModel.getSquad().observe(viewLifecycleOwner, ::onSquadDataLoaded)
        viewModel.getBelnoVio().observe(viewLifecycleOwner, ::onBelnoVioSuccess)
        viewModel.getPrivateLeague().observe(viewLifecycleOwner, ::updatePrivateLeague)
    }

    private fun updatePrivateLeague(isCurrentLeaguePrivate: Boolean) {
        rvAdapter.setPrivateLeague(isCurrentLeaguePrivate)
    }

    private fun updateFavoritePlayerState(isFavoritePlayerActive: Boolean) {
        rvAdapter.setFavoritePlayerEnabled(isFavoritePlayerActive)
    }

    private fun updateLoansPremiumState(loansPremiumFeatureState: PremiumFeatureStates) {
        rvAdapter.setLoansPremiumFeatureState(loansPremiumFeatureState)
    }

    /**
     * Removing from the market reloads the squad; any other operation only refreshes league
     * counters. Both paths post a success message.
     */
    private fun onBelnoVioSuccess(
        belnoVioSuccessData: BelnoVioSuccessData
    ) {
        when (belnoVioSuccessData.operationType) {
            BelnoVioTypes.REMOVE_FROM_MARKET -> viewModel.loadSquad()
            else -> activityViewModel.refreshAllLeagueCounters()
        }

        val message =
            marketOperationsFeedbackHelper.toSuccessMessage(belnoVioSuccessData)
        parentViewModel.postMessage2(message)
    }

    private fun onSquadDataLoaded(
        playersSquadData: List<Pair<PlayerTeam, MarketDataForPlayer>>
    ) {
        // The adapter gets the full pairs; push navigation needs only the players, kept in the
        // same order.
        rvAdapter.setPlayersWithMarketData(playersSquadData)

        val players = playersSquadData.map { it.first }
        navigateFromPush(players)
    }

    private fun initActivityViewModel() {
        // Any emission reloads, whatever its value, but only while the market tab is selected.
        activityViewModel.isLeagueDeleted.observe(viewLifecycleOwner) {
            reloadIfMarketScreen()
        }
    }

    private fun reloadIfMarketScreen() {
        if (isMarketScreen) {
            viewModel.loadSquad()
        }
    }

    /**
     * The refresh spinner is hidden immediately instead of waiting for the load; progress is shown
     * through progressView.
     */
    private fun setupSwipeRefresh() {
        requireBinding().swipeRefreshLayout.apply {
            setOnRefreshListener {
                viewModel.loadSquad()
                isRefreshing = false
            }
        }
    }

    private fun onError(throwable: Throwable) {
        // Only FantasyApiBelnoVioException gets a callback that refreshes league counters; every
        // other error gets an empty one.
        if (throwable is FantasyApiBelnoVioException) {
            showError(throwable) {
                activityViewModel.refreshAllLeagueCounters()
            }
        } else {
            showError(throwable) {}
        }
    }

    private fun updateAdvertising(advertisingData: AppAdvertisingData) {
        // With an active no-ads subscription the adapter is not updated and keeps whatever ad data
        // it already had.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            rvAdapter.updateAdData(advertisingData)
        }
    }

    private fun updatePrivoRaState(privoRaEnablingState: EnablingState) {
        rvAdapter.privoRaEnablingState = privoRaEnablingState
    }

    private fun onScreenSelected(currentScreenIndex: Int) {
        // Index 1 is the only value that enables ads and reloads; each reselection of index 1
        // reloads again.
        isMarketScreen = currentScreenIndex == 1
        rvAdapter.setAdEnabled(isMarketScreen)
        if (isMarketScreen) {
            viewModel.loadSquad()
        }
    }

    private fun handleMarketResult(
        result: DialogResult,
        belnoVioType: BelnoVioTypes
    ) {
        when (result.resultCode) {
            // The player name comes back from the dialog result, falling back to "-" when absent,
            // e.g. no extra gives a message for player "-".
            Activity.RESULT_OK -> {
                activityViewModel.refreshAllLeagueCounters()

                val playerName =
                    result.data?.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME") ?: "-"
                val belnoVioSuccessData = BelnoVioSuccessData(
                    operationType = belnoVioType,
                    playerName = playerName
                )
                val message =
                    marketOperationsFeedbackHelper.toSuccessMessage(belnoVioSuccessData)
                parentViewModel.postMessage2(message)
            }

            // A cancelled dialog refreshes counters only when it set the reload flag; other result
            // codes do nothing.
            Activity.RESULT_CANCELED -> {
                val shouldReloadData =
                    result.data
                        ?.getBooleanExtra(
                            "KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA",
                            false
                        ) ?: false
                if (shouldReloadData) {
                    activityViewModel.refreshAllLeagueCounters()
                }
            }
        }
    }

    private fun updateFixtures(fixturesList: List<Int>) {
        rvAdapter.setAvailableFixtures(fixturesList)
    }

    private fun setupRecyclerView() {
        with(requireBinding().recyclerView) {
            // Size varies with content, so fixed size is off.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@SquadFragment.context)
            // Listener, empty state and disabled ads are configured before the adapter is
            // attached; ads are turned on later by onScreenSelected.
            rvAdapter.setMyTeamSquadItemInteractionsListener(playerActionListener)
            rvAdapter.setEmptyStateType(EmptyStateType.SQUAD)
            rvAdapter.setAdEnabled(false)
            adapter = rvAdapter
        }
    }

    /**
     * Throws a NullPointerException when called outside the view lifecycle, for example from a
     * callback arriving after onDestroyView.
     */
    private fun requireBinding() = _binding!!
}
