/*
 * Shows the user's market listings as a list of player and market-data pairs, with an empty-state
 * view when there are none, and routes item actions to detail screens, confirmation dialogs and
 * view-model calls. The list loads only while the parent's page index is 1, and again whenever the
 * activity view model reports a saved league during that time. Results from the two launched
 * detail activities decide whether league counters, the sales-count check and a feedback message
 * are refreshed. After each list update, any pending push-navigation request is consumed and may
 * open the offers detail screen.
 */
package app.market.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair as Pair2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.R
import app.forms.toSpannedText
import app.binding.MarketMyOperationsSalesFragmentBinding
import app.fantasy.transfers.TransfersViewModel
import app.fantasy.transfers.TransfersViewModelFactory
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel.MainScreen
import ui.fragment.BaseActivityViewModelFragment
import app.ui.messages.BelnoVioMessages
import app.ui.messages.BelnoVioSuccessData
import app.util.TextFormatUtils
import app.actions.RemovePlayerFromSaleAction
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import javax.inject.Inject

class PlayerMarketFragment : BaseActivityViewModelFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; safeBinding throws outside that
     * window, so view access must stay inside the view lifecycle.
     */
    private var binding: MarketMyOperationsSalesFragmentBinding? = null
    private val safeBinding: MarketMyOperationsSalesFragmentBinding
        get() = binding!!

    @Inject
    lateinit var parentViewModelFactory: TransfersViewModelFactory
    private lateinit var parentViewModel: TransfersViewModel

    @Inject
    lateinit var viewModelFactory: MarketViewModelFactory
    private lateinit var viewModel: PlayerMarketViewModel

    @Inject
    lateinit var rvAdapter: MarketListAdapter

    @Inject
    lateinit var marketOperationsFeedbackHelper: BelnoVioMessages

    /**
     * Set by onScreenSelected from the parent's page index, and read by refreshMarketDataIfNeeded
     * so a league save reloads the list only while this page is showing.
     */
    private var isOffersScreenSelected: Boolean = false

    /**
     * Both launchers are registered in onCreate because registerForActivityResult must be called
     * before the fragment is started; the offers launcher is shared by manual taps and push
     * navigation.
     */
    private lateinit var playerDetailActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var playerOffersDetailActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * One listener instance, handed to the adapter in setupRecyclerView, so all item callbacks run
     * in this fragment's context.
     */
    private val marketListener = MarketListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerActivityLaunchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MarketMyOperationsSalesFragmentBinding.inflate(inflater, container, false)

        return safeBinding.root
    }

    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        initActivityViewModel()
        observeParentViewModel()
        observeViewModel()
        setupSwipeRefresh()
        // Called last so that every observer on viewModel and parentViewModel is already attached
        // when the reload emits.
        viewModel.reloadBuyoutState()
    }

    /**
     * The spinner is cleared at once rather than when loading ends, so it never waits on
     * invalidateAndReload finishing.
     */
    private fun setupSwipeRefresh() = with(safeBinding.srlMyOperations) {
        this.setOnRefreshListener {
            viewModel.invalidateAndReload()
            this.isRefreshing = false
        }
    }

    private fun setupRecyclerView() {
        rvAdapter.setMarketItemInteractionsListener(marketListener)
        safeBinding.rvMarketMyOperationsSalesItemOffersReceived.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
    }

    private fun observeParentViewModel() {
        // Scoped to the parent fragment, so this page shares the instance with its sibling pages
        // and reacts to the same pageIndex.
        parentViewModel =
            ViewModelProvider(requireParentFragment(), parentViewModelFactory)[TransfersViewModel::class.java]
        parentViewModel.pageIndex.observe(viewLifecycleOwner) { onScreenSelected(it) }
    }

    private fun registerActivityLaunchers() {
        playerDetailActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Counters are refreshed only for RESULT_OK with the flag present and true; a
                // missing intent or a false flag does nothing.
                if(it.resultCode == Activity.RESULT_OK){
                    it.data?.getBooleanExtra("key_extra_intent_a_market_operation_has_been_made", false)
                        ?.let { didBelnoVio ->
                        if(didBelnoVio){
                            activityViewModel.refreshAllLeagueCounters()
                        }
                    }
                }
            }

        playerOffersDetailActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                   // Every extra falls back to false or an empty string, so a result with no data
                   // counts as no sale, no operation and no message.
                   val saleMade = it.data?.getBooleanExtra(
                        "key_extra_intent_a_sale_has_been_made", false
                    ) ?: false
                     val operationMade = it.data?.getBooleanExtra(
                        "KEY_EXTRA_INTENT_A_MARKET_OPERATION_WAS_MADE", false
                    ) ?: false

                    val message = it.data?.getStringExtra(
                        "KEY_EXTRA_INTENT_MARKET_OPERATION_RESULT_MESSAGE"
                    ) ?: ""

                    // A sale triggers both loadSalesCountCheck and the counter refresh; a plain
                    // operation triggers only the counter refresh.
                    if(saleMade){
                        this.activityViewModel.loadSalesCountCheck()
                    }

                    if(saleMade || operationMade){
                        this.activityViewModel.refreshAllLeagueCounters()
                        // A blank message is skipped even when a sale or operation happened, so no
                        // empty snackbar-style message reaches the parent.
                        if (message.isNotBlank()) {
                            this.parentViewModel.showMessage(message)
                        }
                    }
                } else {
                    // Any non-OK result, such as backing out, still refreshes counters, since
                    // changes may have been made before leaving.
                    this.activityViewModel.refreshAllLeagueCounters()
                }
            }
    }

    /**
     * Example: index 1 sets the flag, loads players and requests the ad; index 0 clears the flag
     * and loads nothing, so later league saves are ignored until the page is selected again.
     */
    private fun onScreenSelected(currentScreenIndex: Int) {
        isOffersScreenSelected = currentScreenIndex == 1
        if (isOffersScreenSelected) {
            viewModel.loadPlayersOnMarket()
            viewModel.showAd(ScreenType.MARKET_OPERATIONS_OFFERS_RECEIVED, AdType.ROBA)
        }
    }

    private fun initActivityViewModel() {
        // Only a true value while the offers page is selected causes a reload; see
        // refreshMarketDataIfNeeded.
        activityViewModel.isLeagueSaved.observe(viewLifecycleOwner) { refreshMarketDataIfNeeded(it) }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, unlike parentViewModel; it must be assigned here before
        // onScreenSelected or refreshMarketDataIfNeeded use it.
        viewModel = ViewModelProvider(this, viewModelFactory)[PlayerMarketViewModel::class.java]

        viewModel.apply {
            // Display state is not rendered locally; it is forwarded so the parent can show it for
            // the whole screen.
            showState.observe(viewLifecycleOwner) { parentViewModel.postShowState(it) }
            error.observe(viewLifecycleOwner) { handleError(it) }
            advertisingData.observe(viewLifecycleOwner) { showAdvertising(it) }
            this.enablingState.observe(viewLifecycleOwner) { applyPrivoRaState(it) }
            this.premiumFeatureStates.observe(viewLifecycleOwner) { applyPremiumFeatureState(it) }
            marketPlayers.observe(viewLifecycleOwner) { showPlayersData(it) }
            belnoVio.observe(viewLifecycleOwner) { handleBelnoVioSuccess(it) }
        }
    }

    private fun showAdvertising(advertisingData: AppAdvertisingData){
        // With the no-ads subscription active, the banner is hidden and the adapter's ad data is
        // left unchanged.
        if(advertisingData.isNoAdsSubscriptionActive){
            safeBinding.darMarketMyOperationsOffersReceived.visibility = View.GONE
        } else {
            safeBinding.darMarketMyOperationsOffersReceived.loadAd(advertisingData)
            safeBinding.darMarketMyOperationsOffersReceived.visibility = View.VISIBLE
            rvAdapter.updateAdData(advertisingData)
        }
    }

    private fun refreshMarketDataIfNeeded(shouldRefreshMarketData: Boolean) {
        if (shouldRefreshMarketData && isOffersScreenSelected) {
            viewModel.loadPlayersOnMarket()
        }
    }

    private fun handleError(throwable: Throwable) {
        // Only FantasyApiBelnoVioException refreshes the league counters when the error is
        // dismissed; every other error closes with no further action.
        when (throwable) {
            is FantasyApiBelnoVioException -> {
                showError(throwable, closeButtonAction = { activityViewModel.refreshAllLeagueCounters() })
            }
            else -> {
                showError(throwable, closeButtonAction = {})
            }
        }
    }

    private fun handleBelnoVioSuccess(belnoVioSuccessData: BelnoVioSuccessData) {
        // Counters are refreshed before the message is posted, and the message text comes from the
        // injected feedback helper.
        activityViewModel.refreshAllLeagueCounters()
        parentViewModel.showMessage(
            marketOperationsFeedbackHelper.toSuccessMessage(belnoVioSuccessData)
        )
    }

    private fun showPlayersData(playersData: List<kotlin.Pair<PlayerMarket, MarketDataForPlayer>>) {
        // An empty list shows the empty-state container and hides the list without touching the
        // adapter, so the adapter keeps its previous data.
        if (playersData.isNotEmpty()) {
            safeBinding.svMarketMyOperationsOffersReceivedEmptyStateContainer.visibility = View.GONE
            safeBinding.rvMarketMyOperationsSalesItemOffersReceived.visibility = View.VISIBLE
            rvAdapter.setMarketDataForPlayers(playersData)
        } else {
            safeBinding
                .svMarketMyOperationsOffersReceivedEmptyStateContainer
                .visibility = View.VISIBLE
            safeBinding
                .rvMarketMyOperationsSalesItemOffersReceived
                .visibility = View.GONE
        }

        // Runs after every emission, empty or not, so a pending push is handled once the list has
        // been rendered.
        handlePushNavigation()
    }

    /**
     * Example: BUY_OFFER_RECEIVED with player id 42 opens the offers detail with 42 under the
     * market id key, while LOAN_OFFER_UPDATED passes it under the master id key instead.
     */
    private fun handlePushNavigation(){
        val pushType = activityViewModel.navigationParams?.pushParams?.pushType
        if(pushType != null){
            when(pushType){
                AutoNavigationTypes.BUY_OFFER_RECEIVED,
                AutoNavigationTypes.BUY_OFFER_UPDATED -> {
                    val playerId = activityViewModel.navigationParams?.pushParams?.pushPlayerId
                    if(playerId != null){
                        val intent = Intent()
                        intent.putExtra("key_extra_intent_player_market_id", playerId)
                        val activityNavigationData = ActivityNavigationData(
                            activityResultLauncher = playerOffersDetailActivityResultLauncher,
                            input = intent
                        )
                        activityViewModel.navigateToActivity(
                            MainScreen.PLAYER_OFFERS_DETAIL,
                            activityNavigationData
                        )
                    }
                }
                AutoNavigationTypes.LOAN_OFFER_RECEIVED,
                AutoNavigationTypes.LOAN_OFFER_UPDATED -> {
                    val playerId = activityViewModel.navigationParams?.pushParams?.pushPlayerId
                    if(playerId != null){
                        val intent = Intent()
                        intent.putExtra("key_extra_intent_player_master_id", playerId)
                        val activityNavigationData = ActivityNavigationData(
                            activityResultLauncher = playerOffersDetailActivityResultLauncher,
                            input = intent
                        )
                        activityViewModel.navigateToActivity(
                            MainScreen.PLAYER_OFFERS_DETAIL,
                            activityNavigationData
                        )
                    }

                }
                else -> {}
            }
            // Reached for any non-null push type, including unhandled types and a null player id,
            // so each push is consumed once and not replayed on the next list update.
            activityViewModel.clearNavigationParams()
        }
    }

    private fun applyPremiumFeatureState(loansPremiumFeatureState: PremiumFeatureStates) {
        rvAdapter.setLoansPremiumFeatureState(loansPremiumFeatureState)
    }

    private fun applyPrivoRaState(privoRaEnablingState: EnablingState) {
        // Stored on the adapter as a property, so only items bound after this call reflect the new
        // state.
        rvAdapter.privoRaEnablingState = privoRaEnablingState
    }

    private inner class MarketListener : MarketListAdapter.MarketItemInteractionsListener {

        /**
         * The transition views arrive as android.util.Pair and are rebuilt as androidx Pair,
         * because makeSceneTransitionAnimation takes the androidx type; the player id may be null
         * when torreMex is null.
         */
        override fun onItemClicked(
            playerMarket: PlayerMarket,
            transitionViewList: List<Pair<View, String>>
        ) {
            Intent().apply {
                putExtra(
                    "KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN",
                    OriginScreen.MARKET
                )
                putExtra(
                    "KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID",
                    playerMarket.torreMex?.id
                )
            }.let { intent ->
                val options: ActivityOptionsCompat? =
                    requireActivity().let { fragmentActivity ->
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            fragmentActivity,
                            *transitionViewList.map { Pair2(it.first, it.second) }.toTypedArray()
                        )
                    }

                // Uses the player-detail launcher, whose result handler refreshes counters only
                // when a market operation flag comes back true.
                activityViewModel
                    .navigateToActivity(
                        MainScreen.PLAYER_DETAIL,
                        ActivityNavigationData(
                            this@PlayerMarketFragment.playerDetailActivityResultLauncher,
                            intent,
                            options
                        )
                    )
            }
        }

        override fun onRemoveClicked(playerMarket: PlayerMarket) {
            // Tracking and removal happen only inside the confirm callback, so cancelling the
            // dialog neither logs the event nor removes the player.
            showDialog(
                title = getString(R.string.remove_from_market_dialog_title),
                message = buildRemoveMessage(playerMarket)
            ) {
                activityViewModel.trackUserInteraction(
                    actionEvent = RemovePlayerFromSaleAction(
                        playerId = playerMarket.torreMex?.id,
                        playerName = playerMarket.torreMex?.nickname
                    )
                )
                viewModel.removeFromSale(playerMarket)
            }
        }

        override fun onBuyoutClicked(playerMarket: PlayerMarket) {
            with(playerMarket) {
                // Without a market value, no dialog is shown and a generic error appears instead;
                // buildImmediateSellMessage depends on this check for its non-null assertion.
                if (torreMex?.marketValue != null) {
                    showDialog(
                        title = getString(R.string.immediate_sell),
                        message = buildImmediateSellMessage(playerMarket)
                    ) {
                        viewModel.immediateSell(playerMarket = playerMarket)
                    }
                } else {
                    showError()
                }
            }
        }

        /**
         * Passes the market entry id, playerMarket.id, rather than the torreMex id used by
         * onItemClicked.
         */
        override fun onOffersClicked(playerMarket: PlayerMarket) {
            Intent().apply {
                putExtra("key_extra_intent_player_market_id", playerMarket.id)
            }.let { intent ->
                activityViewModel.navigateToActivity(
                    MainScreen.PLAYER_OFFERS_DETAIL,
                    ActivityNavigationData(
                        playerOffersDetailActivityResultLauncher,
                        intent
                    )
                )
            }

        }

        /**
         * A missing nickname becomes an empty string, so the confirmation text is still built.
         */
        private fun buildRemoveMessage(playerMarket: PlayerMarket): SpannedString {
            return getString(
                R.string.remove_player_from_market_confirmation_mobile,
                playerMarket.torreMex?.nickname ?: ""
            ).toSpannedText()
        }

        /**
         * The amount shown is half the market value, so a value of 1000000 appears formatted as
         * 500000; the non-null assertion throws if this is ever called without the check in
         * onBuyoutClicked.
         */
        private fun buildImmediateSellMessage(playerMarket: PlayerMarket): SpannedString {
            return getString(
                R.string.immediate_sell_player_confirmation,
                playerMarket.torreMex?.nickname ?: "",
                TextFormatUtils.formatNumber(playerMarket.torreMex?.marketValue!! / 2)
            ).toSpannedText()
        }
    }
}
