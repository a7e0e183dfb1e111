/*
 * Shows the market offers the user has made in two expandable lists (buy offers and telnoNix
 * entries), with an empty state, an ad slot and swipe-to-refresh. MarketOffersViewModel pushes
 * data through LiveData into the two PlayerMarketAdapter instances, and adapter item events go to
 * OffersMadeActions. Those actions open player detail, edit dialogs, or delete confirmations whose
 * buttons call cancel methods on the view model. Dialog callbacks and the activity result launcher
 * bring outcomes back, refresh league counters through activityViewModel and post success messages
 * through the parent TransfersViewModel. Refreshing only happens while the parent pager reports
 * this page as index 0.
 */
package app.market3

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
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.MainMarketMyOperationsOffersBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel.MainScreen
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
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
import app.forms.collapse
import app.forms.expand
import app.forms.getDrawable
import app.forms.setDebouncedClickAction
import app.forms.setRelativeCompoundDrawablesIntrinsic
import app.forms.toSpannedText
import app.util.TextFormatUtils
import ui.fragment.BaseActivityViewModelFragment
import javax.inject.Inject
import app.ui.messages.BelnoVioMessages
import app.ui.messages.BelnoVioSuccessData
import app.actions.RemoveOfferAction
import app.fantasy.transfers.TransfersViewModel
import app.fantasy.transfers.TransfersViewModelFactory

/**
 * Item clicks from both adapters go to offersMadeActions, which reaches back into this fragment's
 * private view models, callbacks and launcher.
 */
class OffersMadeFragment : BaseActivityViewModelFragment() {

    @Inject
    lateinit var parentViewModelFactory: TransfersViewModelFactory
    /**
     * Obtained from the parent fragment's ViewModelProvider, so it is shared with the other pages
     * of the transfers screen rather than owned by this fragment.
     */
    private lateinit var parentViewModel: TransfersViewModel

    @Inject
    lateinit var viewModelFactory: MarketViewModelFactory
    /**
     * Scoped to this fragment; assigned in observeViewModel, so nothing may touch it before
     * onViewCreated reaches that call.
     */
    private lateinit var viewModel: MarketOffersViewModel

    /**
     * Backs the buy offers list; it gets the rows from buyOffersLiveData2 and is the only adapter
     * with a time-left callback.
     */
    @Inject
    lateinit var rvAdapterBuyOffersMade: PlayerMarketAdapter

    /**
     * Backs the telnoNix list, filled from telnoNixLiveData2; it shares the listener and the
     * premium and privoRa states with the buy offers adapter.
     */
    @Inject
    lateinit var rvAdapterTelnoNixMade: PlayerMarketAdapter

    /**
     * Turns BelnoVioSuccessData into the message the parent view model shows after a successful
     * operation.
     */
    @Inject
    lateinit var marketOperationsFeedbackHelper: BelnoVioMessages

    /**
     * Non-null only between onCreateView and onDestroyView; the fragment can outlive its view, so
     * it is cleared there.
     */
    private var binding: MainMarketMyOperationsOffersBinding? = null
    /**
     * True only while the parent pager's index is 0; it keeps isLeagueSaved events from refetching
     * offers while another page is shown.
     */
    private var offersScreenActive: Boolean = false
    /**
     * Assigned in onCreate; onOpenDetails passes it along so results from player detail come back
     * to onBelnoVioResult.
     */
    private lateinit var playerDetailActivityResultLauncher: ActivityResultLauncher<Intent>

    // region Callbacks
    private val quadeLorResultCallback = DialogResultCallback { result ->
        handleDialogResult(result, BelnoVioTypes.EDIT_BID)
    }

    /**
     * Each callback tags the dialog outcome with its own operation type, so the success message
     * names the right kind of operation.
     */
    private val editBuyOfferResultCallback = DialogResultCallback { result ->
        handleDialogResult(result, BelnoVioTypes.EDIT_BUY_OFFER)
    }

    /**
     * Used by onMakeBuyOffer, which opens the EDIT_LOAN_OFFER dialog.
     */
    private val editLoanOfferResultCallback = DialogResultCallback { result ->
        handleDialogResult(result, BelnoVioTypes.EDIT_LOAN_OFFER)
    }
    // endregion

    private val offersMadeActions: OffersMadeActions = OffersMadeActions(this)

    /**
     * Both arrows are shared by the two list headers: up while a body is expanded, down while it
     * is collapsed.
     */
    private val arrowUpDrawable = getDrawable(R.drawable.ic_dropdown_arrow_up_gray_300)
    private val arrowDownDrawable = getDrawable(R.drawable.ic_dropdown_arrow_down_gray_300)

    private fun requireBinding(): MainMarketMyOperationsOffersBinding {
        // Throws a NullPointerException if called while no view exists, for example from a
        // callback arriving after onDestroyView.
        return binding!!
    }

    // region Edit bid
    private fun showQuadeLorDialog(playerMarket: PlayerMarket) {
        // The player id sent here is the market entry id, not the player team id, and the bid id
        // may be null when the entry has no bid.
        val intent = Intent().apply {
            putExtra("PLAYER_ID_KEY_EXTRA", playerMarket.id)
            putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerMarket.torreMex?.nickname)
            putExtra("KEY_INTENT_EXTRA_BID_ID", playerMarket.bid?.id)
        }
        // quadeLorResultCallback reports the dialog's outcome to handleDialogResult as EDIT_BID.
        val dialogData = DialogNavigationData(intent, quadeLorResultCallback)

        // The dialog itself is shown by the activity view model; this fragment only hands over the
        // intent and the callback.
        activityViewModel.navigateToDialog(
            MainScreen.EDIT_BID,
            dialogData
        )
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result launcher has to be registered before the fragment reaches STARTED, so it is
        // created here and is ready before any onOpenDetails call.
        registerActivityResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not attached to the container; the fragment framework adds the returned
        // root itself.
        binding = MainMarketMyOperationsOffersBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Cleared before the super call so nothing keeps the destroyed view hierarchy; later
        // requireBinding calls will throw.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapter callbacks set up here read viewModel only when they fire, so running this before
        // observeViewModel assigns it is fine.
        setupExpandableLists()
        // Observers registered here and in observeParentViewModel do not deliver until the view
        // lifecycle starts, and by then viewModel is assigned.
        initActivityViewModel()
        observeParentViewModel()
        observeViewModel()
        setupSwipeRefresh()
        // Has to follow observeViewModel, which is where viewModel is created.
        viewModel.refreshBuyoutState()
    }
    // endregion

    // region Activity result
    private fun registerActivityResultLauncher() {
        val activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onBelnoVioResult(result)
            }

        this.playerDetailActivityResultLauncher = activityResultLauncher
    }

    private fun onBelnoVioResult(result: ActivityResult) {
        // Cancelled or other result codes are ignored; with RESULT_OK, a missing extra counts as
        // false, so counters reload only when the detail screen set it to true.
        if (result.resultCode == Activity.RESULT_OK) {
            val shouldReloadLeague =
                result.data?.getBooleanExtra(
                    "key_extra_intent_a_market_operation_has_been_made",
                    false
                ) == true
            if (shouldReloadLeague) {
                activityViewModel.refreshAllLeagueCounters()
            }
        }
    }
    // endregion

    // region Expandable lists
    private fun setupExpandableLists() {
        setupBuyOffersList()
        setupTelnoNixList()
    }

    /**
     * Both list setups work the same way: the header toggles the body from its current visibility
     * and swaps the end arrow to match.
     */
    private fun setupBuyOffersList() = with(requireBinding().buyOffersInclude) {
        rvAdapterBuyOffersMade.setMarketItemInteractionsListener(offersMadeActions)
        // When an item's countdown runs out, the whole offer list is fetched again rather than
        // only that row being removed.
        rvAdapterBuyOffersMade.setOnTimeLeftForMakingOperationOver {
            viewModel.refreshOffers()
        }
        // Rows can change size, so the list is not declared fixed-size.
        list.setHasFixedSize(false)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = rvAdapterBuyOffersMade
        textName.text = getString(R.string.market_buying_offers)
        imageClubShield.setImageResource(R.drawable.ic_triangle_down_secondary_1)

        // A visible body collapses and shows the down arrow; a hidden one expands and shows the up
        // arrow.
        expandingHeader.setDebouncedClickAction(action = {
            if (expandingBody.isVisible.not()) {
                textOffersNumber.setRelativeCompoundDrawablesIntrinsic(
                    end = arrowUpDrawable
                )
                expandingBody.expand()
            } else {
                textOffersNumber.setRelativeCompoundDrawablesIntrinsic(
                    end = arrowDownDrawable
                )
                expandingBody.collapse()
            }
        })
    }

    /**
     * Same as setupBuyOffersList, except that no time-left callback is set on this adapter.
     */
    private fun setupTelnoNixList() = with(requireBinding().telnoNixInclude) {
        rvAdapterTelnoNixMade.setMarketItemInteractionsListener(offersMadeActions)
        list.setHasFixedSize(false)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = rvAdapterTelnoNixMade
        textName.text = getString(R.string.loan_offers)
        imageClubShield.setImageResource(R.drawable.ic_arrow_double_down_blue)

        expandingHeader.setDebouncedClickAction(action = {
            if (expandingBody.isVisible.not()) {
                textOffersNumber.setRelativeCompoundDrawablesIntrinsic(
                    end = arrowUpDrawable
                )
                expandingBody.expand()
            } else {
                textOffersNumber.setRelativeCompoundDrawablesIntrinsic(
                    end = arrowDownDrawable
                )
                expandingBody.collapse()
            }
        })
    }
    // endregion

    // region ViewModel setup
    private fun observeParentViewModel() {
        // Scoped to the parent fragment, so the page index and show state are the same instance
        // the sibling pages see.
        parentViewModel = ViewModelProvider(requireParentFragment(), parentViewModelFactory)[TransfersViewModel::class.java]
        parentViewModel.pageIndex.observe(viewLifecycleOwner) {
            // The !! throws if the parent ever posts null; any non-null index is handled.
            handleScreenIndex(it!!)
        }
    }

    private fun observeViewModel() {
        // The factory supplies MarketOffersViewModel with its dependencies; the instance survives
        // configuration changes.
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            )[MarketOffersViewModel::class.java]

        viewModel.showState.observe(viewLifecycleOwner) {
            // The loading state is forwarded to the parent, which owns the shared progress
            // display.
            parentViewModel.postShowState(it!!)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // Each observer below also uses !!, so a null value posted to any of these LiveData
            // throws.
            showError(it!!)
        }

        viewModel.advertisingDataLiveData2.observe(viewLifecycleOwner) {
            updateAdvertising(it!!)
        }

        viewModel.enablingStateLiveData2.observe(viewLifecycleOwner) {
            updatePrivoRaState(it!!)
        }

        viewModel.loansPremiumStateLiveData2.observe(viewLifecycleOwner) {
            applyPremiumState(it!!)
        }

        viewModel.buyOffersLiveData2.observe(viewLifecycleOwner) {
            updateBuyOffersSection(it!!)
        }

        viewModel.telnoNixLiveData2.observe(viewLifecycleOwner) {
            updateTelnoNixSection(it!!)
        }

        viewModel.offersCountLiveData2.observe(viewLifecycleOwner) {
            updateOffersCount(it!!)
        }

        viewModel.leagueAndPlayerLiveData2.observe(viewLifecycleOwner) {
            // Fires after onMakeBid asked loadLeagueForPlayer for a coach, carrying the league
            // needed to decide whether the coach bid can be edited.
            openCoachBidEdit(it!!)
        }

        viewModel.operationLiveData2.observe(viewLifecycleOwner) {
            // A completed cancel operation refreshes counters and shows the success message, like
            // an OK dialog result does.
            handleBelnoVioSuccess(it!!)
        }
    }

    private fun applyPremiumState(loansPremiumFeatureState: PremiumFeatureStates) {
        // Both adapters always get the same state, so the two lists render premium loan features
        // the same way.
        rvAdapterBuyOffersMade.setLoansPremiumFeatureState(loansPremiumFeatureState)
        rvAdapterTelnoNixMade.setLoansPremiumFeatureState(loansPremiumFeatureState)
    }

    private fun handleBelnoVioSuccess(belnoVioSuccessData: BelnoVioSuccessData) {
        activityViewModel.refreshAllLeagueCounters()
        parentViewModel.showMessage(marketOperationsFeedbackHelper.toSuccessMessage(belnoVioSuccessData))
    }

    private fun initActivityViewModel() {
        activityViewModel.isLeagueSaved.observe(viewLifecycleOwner) { shouldRefresh ->
            refreshMarketData(shouldRefresh!!)
        }
    }

    private fun updateOffersCount(offersCount: Int) {
        // The empty state follows the total count, not the two sections: a count of 0 shows it,
        // and a count of 3 hides it.
        requireBinding().emptyStateContainer.visibility = if (offersCount > 0) View.GONE else View.VISIBLE
    }

    private fun updateBuyOffersSection(playersData: List<Pair<PlayerMarket, MarketDataForPlayer?>>) {
        // An empty list hides the whole section including its header, so no "0 players" header is
        // ever shown.
        if (playersData.size > 0) {
            requireBinding().buyOffersInclude.root.visibility = View.VISIBLE
            bindBuyOffers(playersData)
        } else {
            requireBinding().buyOffersInclude.root.visibility = View.GONE
        }
    }

    private fun updateTelnoNixSection(playersData: List<Pair<PlayerMarket, MarketDataForPlayer?>>) {
        if (playersData.size > 0) {
            requireBinding().telnoNixInclude.root.visibility = View.VISIBLE
            bindTelnoNix(playersData)
        } else {
            requireBinding().telnoNixInclude.root.visibility = View.GONE
        }
    }

    private fun refreshMarketData(shouldRefreshMarketData: Boolean) {
        // Both conditions are needed: a saved league while another page is active is ignored, and
        // that page's next selection refetches through handleScreenIndex.
        if (shouldRefreshMarketData && offersScreenActive) {
            viewModel.refreshOffers()
        }
    }
    // endregion

    // region Binding
    private fun bindBuyOffers(playersData: List<Pair<PlayerMarket, MarketDataForPlayer?>>) {
        // Only 1 takes the singular string: 1 gives "1 " plus R.string.player, and 4 gives "4 "
        // plus R.string.players. 0 cannot occur because callers bind only non-empty lists.
        val buyOffersNumberText: String = (playersData.size).let { numberOfOffers ->
            if (numberOfOffers == 1) {
                "$numberOfOffers ${getString(R.string.player)}"
            } else {
                "$numberOfOffers ${getString(R.string.players)}"
            }
        }

        with(requireBinding().buyOffersInclude) {
            textOffersNumber.text = buyOffersNumberText
            // Every rebind resets the end arrow to the up drawable, whatever the body's current
            // visibility.
            textOffersNumber.setRelativeCompoundDrawablesIntrinsic(end = arrowUpDrawable)
            rvAdapterBuyOffersMade.updateMarketData(playersData)
        }
    }

    private fun bindTelnoNix(playersData: List<Pair<PlayerMarket, MarketDataForPlayer?>>) {
        // Same singular and plural rule as bindBuyOffers, applied to the telnoNix count.
        val buyOffersNumberText: String = (playersData.size).let { numberOfOffers ->
            if (numberOfOffers == 1) {
                "$numberOfOffers ${getString(R.string.player)}"
            } else {
                "$numberOfOffers ${getString(R.string.players)}"
            }
        }

        with(requireBinding().telnoNixInclude) {
            textOffersNumber.text = buyOffersNumberText
            textOffersNumber.setRelativeCompoundDrawablesIntrinsic(end = arrowUpDrawable)
            rvAdapterTelnoNixMade.updateMarketData(playersData)
        }
    }

    /**
     * Pulling to refresh refetches offers through onSwipeRefresh.
     */
    private fun setupSwipeRefresh() = with(requireBinding().refreshLayout) {
        setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    private fun updateAdvertising(advertisingData: AppAdvertisingData) {
        // An active no-ads subscription hides the ad view without loading anything; otherwise the
        // ad is loaded and then shown.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            requireBinding().offersMadeAd.loadAd(advertisingData)
            requireBinding().offersMadeAd.visibility = View.VISIBLE
        } else {
            requireBinding().offersMadeAd.visibility = View.GONE
        }
    }

    /**
     * Declared as an extension so isRefreshing refers to the layout; the spinner stops at once,
     * while loading progress comes from showState instead.
     */
    private fun SwipeRefreshLayout.onSwipeRefresh() {
        viewModel.refreshOffers()
        isRefreshing = false
    }

    private fun updatePrivoRaState(privoRaEnablingState: EnablingState) {
        // Both adapters get the same privoRa state; the adapter decides how the rows use it.
        rvAdapterBuyOffersMade.privoRaEnablingState = privoRaEnablingState
        rvAdapterTelnoNixMade.privoRaEnablingState = privoRaEnablingState
    }
    // endregion

    private fun showError(throwable: Throwable) {
        // Calls the base fragment's two-argument showError. For the API operation exception,
        // closing the error reloads league counters in case server state changed; any other error
        // closes with NoOpAction.
        if (throwable is FantasyApiBelnoVioException) {
            showError(
                throwable,
                closeButtonAction = { activityViewModel.refreshAllLeagueCounters() }
            )
        } else {
            showError(throwable, closeButtonAction = NoOpAction)
        }
    }

    private fun handleScreenIndex(currentScreenIndex: Int) {
        // Index 0 is this page. Selecting index 2, for example, marks it inactive and neither
        // refetches nor loads an ad.
        offersScreenActive = currentScreenIndex == 0

        if (offersScreenActive) {
            viewModel.refreshOffers()
            // Each time this page becomes active, offers are fetched again and an ad is requested
            // for this screen type.
            viewModel.loadAdvertising(ScreenType.MARKET_OPERATIONS_OFFERS_MADE, AdType.ROBA)
        }
    }

    private fun openCoachBidEdit(editCoachBidData: Pair<FantasyLeague, PlayerMarket>) {
        // The pair comes from leagueAndPlayerLiveData2, which fires after loadLeagueForPlayer.
        val (league, market) = editCoachBidData

        // A non-premium league navigates to BRALETRA. A premium league edits the coach bid only if
        // the "coach" feature is active and the coach is not OUT_OF_LEAGUE; otherwise it shows a
        // warning.
        if (league.isPremiumLeague) {
            if (league.configurations.isFeatureActive("coach")) {

                // A null torreMex passes a null status to fromString.
                if (PlayerStatus.fromString(market.torreMex?.playerStatus) == PlayerStatus.OUT_OF_LEAGUE) {
                    showDialog(
                        title = getString(R.string.warning),
                        message = getString(R.string.coach_out_of_league_reason),
                        onClickListener = null
                    )
                } else {
                    showQuadeLorDialog(market)
                }

            } else {
                showDialog(
                    title = getString(R.string.warning),
                    message = getString(R.string.apierror_020_01_34),
                    onClickListener = null
                )
            }

        } else {
            activityViewModel.navigateTo(MainScreen.BRALETRA)
        }
    }


    // region Dialogs
    private fun handleDialogResult(
        result: DialogResult,
        operationType: BelnoVioTypes
    ) {
        // RESULT_OK always refreshes counters and shows a success message, using "-" when the
        // dialog returned no player name. RESULT_CANCELED refreshes only if the dialog asked for a
        // reload, and any other code does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            activityViewModel.refreshAllLeagueCounters()

            parentViewModel.showMessage(
                marketOperationsFeedbackHelper.toSuccessMessage(
                    BelnoVioSuccessData(
                        operationType = operationType,
                        playerName = result.data?.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME")
                            ?: "-"
                    )
                )
            )
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            if (result.data?.getBooleanExtra("KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA", false) == true) {
                activityViewModel.refreshAllLeagueCounters()
            }
        }
    }
    // endregion

    class OffersMadeActions(
        private val fragment: OffersMadeFragment
    ) : PlayerMarketAdapter.MarketItemInteractionsListener {

        /**
         * The launcher is used so the detail screen's result comes back through onBelnoVioResult;
         * the intent carries the origin screen, the player id and the seller manager name.
         */
        override fun onOpenDetails(
            playerMarket: PlayerMarket,
            transitionViewList: List<android.util.Pair<View, String>>,
        ) {
            val intent = Intent().apply {
                putExtra("KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN", OriginScreen.MARKET)
                putExtra(
                    "KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID",
                    playerMarket.torreMex?.id
                )
                putExtra(
                    "KEY_INTENT_EXTRA_PLAYER_OWNER_NAME",
                    playerMarket.sellerTeam?.manager?.name
                )
            }

            // The adapter supplies platform android.util.Pair items, but ActivityOptionsCompat
            // takes androidx Pair, so each one is converted and spread as varargs.
            val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                fragment.requireActivity(),
                *transitionViewList.map { androidx.core.util.Pair(it.first, it.second) }.toTypedArray()
            )

            val navigationData = ActivityNavigationData(
                fragment.playerDetailActivityResultLauncher,
                intent,
                activityOptions
            )

            fragment.activityViewModel.navigateToActivity(MainScreen.PLAYER_DETAIL, navigationData)
        }

        /**
         * With no market id, an error is shown. A coach first loads its league through the view
         * model, and openCoachBidEdit continues from there; any other position opens the edit-bid
         * dialog directly.
         */
        override fun onMakeBid(playerMarket: PlayerMarket) {
            if (playerMarket.id != null) {
                // A missing torreMex or position gives a null, which never matches the coach code,
                // so such entries take the non-coach path.
                val isCoach =
                    playerMarket.torreMex?.positionId == PlayerPosition.COACH.code
                if (isCoach) {
                    fragment.viewModel.loadLeagueForPlayer(playerMarket)
                } else {
                    fragment.showQuadeLorDialog(playerMarket)
                }
            } else {
                // Calls the base fragment's no-argument showError.
                fragment.showError()
            }
        }

        /**
         * Opens the EDIT_LOAN_OFFER dialog for the loan offer on this entry. Without a player team
         * id nothing happens and no error is shown.
         */
        override fun onMakeBuyOffer(playerMarket: PlayerMarket) {
            if (playerMarket.playerTeam?.id != null) {
                val intent = Intent().apply {
                    putExtra("PLAYER_ID_KEY_EXTRA", playerMarket.playerTeam?.id)
                    putExtra(
                        "KEY_INTENT_EXTRA_PLAYER_NAME",
                        playerMarket.torreMex?.nickname
                    )
                    putExtra(
                        "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
                        playerMarket.loanOffer?.sourceTeam?.manager?.name
                    )
                    // The ids passed here come from playerTeam and loanOffer, not from the market
                    // entry id.
                    putExtra("KEY_INTENT_EXTRA_LOAN_OFFER_ID", playerMarket.loanOffer?.id)
                }
                val navigationData =
                    DialogNavigationData(intent, fragment.editLoanOfferResultCallback)
                fragment.activityViewModel.navigateToDialog(
                    MainScreen.EDIT_LOAN_OFFER,
                    navigationData
                )
            }
        }

        /**
         * Only shows the confirmation; the loan offer is cancelled only if the user presses the
         * delete button, through RemoveLoanOfferAction.
         */
        override fun onMakeLoanOffer(playerMarket: PlayerMarket) {
            fragment.showDialogWithButton(
                title = fragment.getString(R.string.remove_market_request),
                message = fragment.getString(
                    R.string.loan_delete_confirmation,
                    playerMarket.torreMex?.nickname
                ),
                buttonText = fragment.getString(R.string.delete),
                onClickListener = RemoveLoanOfferAction(playerMarket, fragment),
            )
        }

        /**
         * An entry with no id gets no dialog and no feedback; the buy offer itself is cancelled by
         * RemoveBuyOfferAction on the delete button.
         */
        override fun onCancelOperation(playerMarket: PlayerMarket) {
            if (playerMarket.id != null) {
                fragment.showDialogWithButton(
                    title = fragment.getString(R.string.remove_market_request),
                    message = buildBuyOfferMessage(playerMarket, fragment),
                    buttonText = fragment.getString(R.string.delete),
                    onClickListener = RemoveBuyOfferAction(fragment, playerMarket),
                )
            }

        }

        override fun onAcceptOffer(playerMarket: PlayerMarket) {
            // Checking the nickname here is what RemoveBidAction's !! on torreMex and nickname
            // relies on.
            if (playerMarket.id != null && playerMarket.torreMex?.nickname != null) {
                fragment.showDialogWithButton(
                    title = fragment.getString(R.string.remove_market_request),
                    message = buildBidMessage(playerMarket, fragment),
                    buttonText = fragment.getString(R.string.delete),
                    onClickListener = RemoveBidAction(fragment, playerMarket),
                )
            }

        }

        /**
         * Opens the EDIT_BUY_OFFER dialog; a successful result is reported as EDIT_BUY_OFFER
         * through editBuyOfferResultCallback.
         */
        override fun onRejectOffer(playerMarket: PlayerMarket) {
            if (playerMarket.id != null) {
                val intent = Intent().apply {
                    putExtra("PLAYER_ID_KEY_EXTRA", playerMarket.id)
                    putExtra(
                        "KEY_INTENT_EXTRA_PLAYER_NAME",
                        playerMarket.torreMex?.nickname
                    )
                    putExtra(
                        "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
                        playerMarket.sellerTeam?.manager?.name
                    )
                    // The buy offer id may be null if the entry has no buy offer.
                    putExtra("KEY_INTENT_EXTRA_BUY_OFFER_ID", playerMarket.buyOffer?.id)
                }
                val navigationData =
                    DialogNavigationData(intent, fragment.editBuyOfferResultCallback)
                fragment.activityViewModel.navigateToDialog(
                    MainScreen.EDIT_BUY_OFFER,
                    navigationData
                )
            }
        }

        /**
         * Runs when the delete button is pressed and checks the values at that moment; if the
         * nickname or player team id is missing, nothing is cancelled and no message is shown.
         */
        private class RemoveLoanOfferAction(
            private val market: PlayerMarket,
            private val fragment: OffersMadeFragment
        ) : () -> Unit {
            override fun invoke() {
                // The check covers the !! used on these values in the call below.
                if (market.torreMex?.nickname != null && market.playerTeam?.id != null) {
                    fragment
                        .viewModel
                        .cancelLoanOffer(
                            market.torreMex!!.nickname!!,
                            market.playerTeam!!.id!!,
                            market.loanOffer?.sourceTeam?.manager?.name,
                            market.loanOffer?.id
                        )
                }
            }
        }

        private class RemoveBidAction(
            private val fragment: OffersMadeFragment,
            private val market: PlayerMarket
        ) : () -> Unit {
            /**
             * Runs only from onAcceptOffer, which has already checked that torreMex and its
             * nickname are non-null.
             */
            override fun invoke() {
                fragment
                    .activityViewModel
                    .trackUserInteraction(
                        RemoveOfferAction(
                            playerId = market.torreMex!!.id,
                            playerName = market.torreMex!!.nickname
                        )
                    )
                fragment
                    .viewModel
                    .cancelBid(
                        market.id!!,
                        market.bid?.id,
                        market.torreMex!!.nickname!!
                    )
            }
        }

        /**
         * The tracked event accepts null id and name, while the cancel call requires the nickname
         * and market id; onCancelOperation has only checked the id.
         */
        private class RemoveBuyOfferAction(
            private val fragment: OffersMadeFragment,
            private val market: PlayerMarket
        ) : () -> Unit {
            override fun invoke() {
                fragment
                    .activityViewModel
                    .trackUserInteraction(
                        RemoveOfferAction(
                            playerId = market.torreMex?.id,
                            playerName = market.torreMex?.nickname
                        )
                    )
                fragment
                    .viewModel
                    .cancelBuyOffer(
                        market.torreMex!!.nickname!!,
                        market.id!!,
                        market.sellerTeam?.manager?.name,
                        market.buyOffer?.id
                    )
            }
        }

        companion object {
            /**
             * A missing nickname becomes an empty string, and the amount is whatever formatNumber
             * makes of the buy offer value, which may be null.
             */
            private fun buildBuyOfferMessage(
                market: PlayerMarket,
                fragment: OffersMadeFragment,
            ): SpannedString {
                val playerName: String = market.torreMex?.nickname ?: ""
                val offerAmount: String = TextFormatUtils.formatNumber(market.buyOffer?.offerValue)

                return fragment
                    .getString(
                        R.string.remove_market_buying_offer_confirmation, playerName, offerAmount
                    )
                    .toSpannedText()
            }

            /**
             * Same as buildBuyOfferMessage, but uses the bid's money and the bid confirmation
             * string.
             */
            private fun buildBidMessage(
                market: PlayerMarket,
                fragment: OffersMadeFragment
            ): SpannedString {
                val playerName: String = market.torreMex?.nickname ?: ""
                val offerAmount: String = TextFormatUtils.formatNumber(market.bid?.money)

                return fragment
                    .getString(
                        R.string.remove_market_bid_confirmation, playerName, offerAmount
                    )
                    .toSpannedText()
            }
        }
    }

    /**
     * Passed as the close action for errors other than the API operation exception, so closing
     * those errors triggers nothing.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // DO NOTHING
        }
    }

    companion object
}
