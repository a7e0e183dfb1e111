/*
 * Shows one player that the user has on the market, together with the offers received for it. The
 * user can accept or reject each offer, reject all offers, or take the player off the market.
 * Setup runs in onPostCreate: views and listeners are wired, the view model is obtained and
 * observed, and the intent extras then choose which market entry to load. Data comes back through
 * LiveData: the player callback draws the card and requests the offers, which fill the adapter.
 * Operation results and errors record a last-operation result in the view model, then either
 * reload this screen or move to a finishing step through the navigator.
 */
package com.zenvivex.laligafantasy.app.main.market.player_offers_detail

import app.actions.AcceptBidOfferAction
import app.actions.DenyBidOfferAction
import app.actions.RemovePlayerFromSaleAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.PrivoRaData
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.MarketOffer
import com.zenvivex.laligafantasy.business.model.entities.MarketOfferType
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.LoanHasBeenAlreadyAnsweredBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanHasBeenAlreadyCancelledBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanHasBeenAlreadyOutdatedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.OfferMoneyHasBeenModifiedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.OfferNotFoundBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerAlreadySoldBelnoVioException
import app.binding.MarketPlayerOffersDetailBinding as ActivityPlayerOffersDetailBinding
import app.ui.messages.BelnoVioMessages
import app.binding.PlayerBelnoVioItemBinding
import app.forms.toStyledText
import app.util.MoneyFormatter
import app.ui.messages.BelnoVioSuccessData
import yf.PlayerOffersDetailViewModelFactory
import app.fantasy.ui.ButtonDialog
import app.fantasy.ui.OperationItemBinder
import app.fantasy.ui.OperationItemViewHolder
import app.fantasy.ui.PlayerMarketPopupMenu
import app.fantasy.ui.TransitionCallback
import javax.inject.Inject
import com.zenvivex.laligafantasy.app.main.market.player_offers_detail.PlayerOffersDetailViewModel.Step as PlayerOffersDetailStep

/**
 * The injected fields are first read in onPostCreate, so injection has to be complete by then;
 * reading any of these lateinit fields earlier throws.
 */
class PlayerOffersDetailActivity : LoadingStateActivity() {

    private lateinit var binding: ActivityPlayerOffersDetailBinding

    /**
     * Assigned only in observeViewModel, so any call that reaches the view model before that point
     * in onPostCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PlayerOffersDetailViewModel

    @Inject
    lateinit var viewModelFactory: PlayerOffersDetailViewModelFactory

    @Inject
    lateinit var navigator: PlayerOffersDetailNavigator

    @Inject
    lateinit var rvAdapter: PlayerOffersDetailAdapter

    @Inject
    lateinit var belnoVioMessageBuilder: BelnoVioMessages

    /**
     * Set from the market entry in onPlayerDataLoaded and null until then. Confirmation texts and
     * tracked actions use whatever value it holds when the dialog is opened or confirmed.
     */
    private var playerNickname: String? = null
    /**
     * Registered in onCreate. Every player-detail navigation started from the card uses this
     * launcher, so its result comes back to the handler built in registerActivityResultLauncher.
     */
    private lateinit var playerDetailActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers have to be registered before the activity reaches the started
        // state, so this call stays in onCreate rather than moving to onPostCreate.
        registerActivityResultLauncher()
        binding = ActivityPlayerOffersDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Back presses go to closeAction, which hands closing to the view model's onFinishOk instead
     * of finishing the activity here.
     */
    override fun getBackPressAction(): () -> Unit = closeAction

    /**
     * observeViewModel must run before readIntentExtras, loadMyTeamId and fetchAppAdvertisingData,
     * because it is the step that creates the view model those calls use.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        setupSwipeRefresh()
        observeViewModel()
        readIntentExtras()
        viewModel.loadMyTeamId()
        viewModel.fetchAppAdvertisingData(ScreenType.MARKET_RECEIVED_OFFERS, AdType.ROBA)
    }

    private fun setupSwipeRefresh() {
        with(binding.swipeRefreshLayout) {
            setOnRefreshListener {
                // The swipe spinner is cleared straight away instead of waiting for the reload, so
                // any loading display during the reload comes only from progressView through
                // showState.
                viewModel.invalidateMarketAndLoad()
                isRefreshing = false
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter reports offer expiry, accept and reject through offerActionListener. The
        // empty-state type selects what it shows when the offer list is empty.
        rvAdapter.setPlayerOffersDetailItemListener(offerActionListener)
        rvAdapter.setEmptyStateType(EmptyStateType.PLAYER_OFFERS)
        rvAdapter.setLifecycleOwner(this@PlayerOffersDetailActivity)
        binding.offersRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@PlayerOffersDetailActivity)
            adapter = rvAdapter
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setLeftButtonOnClickListener {
            // Routing through the back dispatcher, rather than calling finish, sends this button
            // through the same back handling as the system back gesture.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun registerActivityResultLauncher() {
        playerDetailActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only two outcomes act. RESULT_OK with the operation-made flag records the result
                // and finishes OK; RESULT_CANCELED with the navigate-to-my-operations flag
                // finishes KO. Null data, a missing flag or any other result code leaves the
                // screen as it is, because the safe call yields null and null == true is false.
                when (it.resultCode) {
                    Activity.RESULT_OK -> {
                        val prevData = it.data

                        if (prevData?.getBooleanExtra("key_extra_intent_a_market_operation_has_been_made", false) == true) {
                            viewModel.setLastOperationResult()
                            viewModel.navigateTo(PlayerOffersDetailStep.FINISH_OK)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        val prevData = it.data
                        if (prevData?.getBooleanExtra("KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", false) == true) {
                            viewModel.setLastOperationResult()
                            viewModel.navigateTo(PlayerOffersDetailStep.FINISH_KO)
                        }
                    }
                }
            }
    }

    private fun observeViewModel() {
        // ViewModelProvider gives back the same instance for this activity across configuration
        // changes, so LiveData values already held are delivered again to these new observers.
        viewModel =
            ViewModelProvider(this@PlayerOffersDetailActivity, viewModelFactory).get(PlayerOffersDetailViewModel::class.java)

        // Every screen emission is passed to the navigator with both the activity and the view
        // model, so navigation side effects stay out of this class.
        viewModel.screenLiveData.observe(this) {
            navigator.navigateToScreen(this, viewModel, it)
        }

        viewModel.showState.observe(this) {
            binding.progressView.setShowState(it)
        }

        viewModel.messageLiveData.observe(this) {
            displayMessage(it)
        }

        viewModel.error.observe(this) {
            handleError(it)
        }

        viewModel.advertisingDataLiveData.observe(this) {
            showAdvertising(it)
        }

        // The player arrives first; its handler starts the offers load, whose result reaches
        // offersLiveData and fills the list.
        viewModel.playerMarketLiveData.observe(this) {
            onPlayerDataLoaded(it)
        }

        viewModel.offersLiveData.observe(this) {
            showReceivedOfferList(it)
        }

        // Single-offer reject results come here rather than to belnoVioLiveData, because whether
        // the screen stays open depends on the remaining offer counts.
        viewModel.rejectResultLiveData.observe(this) {
            showOfferResult(it)
        }

        viewModel.belnoVioLiveData.observe(this) {
            handleBelnoVio(it)
        }
    }

    /**
     * Every branch records the success message and finishes OK. The only difference between
     * branches is that accepting a buy or loan offer marks aSaleWasMade as true.
     */
    private fun handleBelnoVio(belnoVioSuccessData: BelnoVioSuccessData) {
        when (belnoVioSuccessData.operationType) {
            BelnoVioTypes.ACCEPT_BUY_OFFER,
            BelnoVioTypes.ACCEPT_LOAN_OFFER -> {
                viewModel.setLastOperationResult(aSaleWasMade = true, resultMessage = textOf(belnoVioSuccessData))
                viewModel.navigateTo(PlayerOffersDetailStep.FINISH_OK)
            }
            BelnoVioTypes.REJECT_ALL_OFFERS,
            BelnoVioTypes.SELL_IMMEDIATELY,
            BelnoVioTypes.REMOVE_FROM_MARKET -> {
                viewModel.setLastOperationResult(aSaleWasMade = false, resultMessage = textOf(belnoVioSuccessData))
                viewModel.navigateTo(PlayerOffersDetailStep.FINISH_OK)
            }
            else -> {
                viewModel.setLastOperationResult(aSaleWasMade = false, resultMessage = textOf(belnoVioSuccessData))
                viewModel.navigateTo(PlayerOffersDetailStep.FINISH_OK)
            }

        }
    }

    private fun textOf(belnoVioSuccessData: BelnoVioSuccessData) =
        belnoVioMessageBuilder.toSuccessMessage(belnoVioSuccessData)

    /**
     * The pair holds the market entry first and the player's market data second. The screen is
     * tracked with the torreMex id, which may be null, and offers are requested by the market
     * entry id only after the card is drawn.
     */
    private fun onPlayerDataLoaded(data: Pair<PlayerMarket, MarketDataForPlayer>) {
        playerNickname = data.first.torreMex?.nickname
        trackReceivedOffersScreen(data.first.torreMex?.id)
        showPlayerCard(data)
        viewModel.loadOffers(data.first.id!!)
    }

    private fun readIntentExtras() {
        loadPlayerFromIntent(intent)
    }

    /**
     * The market id extra takes precedence when both extras are present; the master id is used
     * only when the market id is absent. With neither extra, the error is logged and dismissing
     * the dialog finishes with KO.
     */
    private fun loadPlayerFromIntent(intent: Intent) {
        when {
            intent.hasExtra("key_extra_intent_player_market_id") -> {
                viewModel.selectPlayerMarket(intent.getStringExtra("key_extra_intent_player_market_id")!!)
            }
            intent.hasExtra("key_extra_intent_player_master_id") -> {
                viewModel.loadTorreMexMarket(intent.getStringExtra("key_extra_intent_player_master_id")!!)
            }
            else -> {
                Logger.e(
                    FantasyElementNotFoundException(
                        "${this::class.java.simpleName} - getPlayerDataFromExtras() - No playerMarketId found. Have you included it yet in the ActivityNavigationData<Intent> object?"
                    )
                )
                showErrorDialog(onClickListener = {
                        viewModel.navigateTo(PlayerOffersDetailStep.FINISH_KO)
                    }
                )
            }
        }
    }

    /**
     * Created with the activity, but each callback reads viewModel only when the adapter invokes
     * it, by which time onPostCreate has created it.
     */
    private val offerActionListener =
        object : PlayerOffersDetailAdapter.PlayerOffersDetailItemListener {

            override fun onExpired() {
                // The expiry flag lets the view model treat this reload differently from a
                // user-started one.
                viewModel.loadOffers(isReloadingByAnOfferExpiration = true)
            }

            override fun onAccept(offer: MarketOffer) {
                // Loan offers pick the plural text when currentPage is above 1 (for example 3) and
                // the singular text for 1 or less. The arguments are nickname, currentPage, maker
                // name and formatted value. Buy offers use the shared template built by
                // buildConfirmationText.
                val acceptMessage =
                    if (offer.type == MarketOfferType.LOAN_OFFER) {
                        this@PlayerOffersDetailActivity.getString(
                            if (viewModel.currentPage > 1) {
                                R.string.accept_loan_offer_confirmation_plural
                            } else {
                                R.string.accept_loan_offer_confirmation_singular
                            },
                            playerNickname,
                            viewModel.currentPage,
                            offer.makerManager?.name,
                            MoneyFormatter.format(offer.value)
                        )
                    } else {
                        buildConfirmationText(
                            this@PlayerOffersDetailActivity.getString(R.string.accept_offer_description),
                            offer
                        )
                    }
                // On confirm, the action is tracked before acceptOffer is called. Its balance is
                // calculateMoneyAfterSale for the offer value and is null when that returns null.
                // Success arrives through belnoVioLiveData as an accept type, which marks a sale
                // and finishes OK.
                showCharSequenceInfo(
                    title = this@PlayerOffersDetailActivity.getString(R.string.accept_offer_title),
                    message = acceptMessage,
                    onClickListener = {
                        val selectedPlayer = viewModel.playerData
                        viewModel.trackUserInteraction(
                            AcceptBidOfferAction(
                                playerId = selectedPlayer?.torreMexId,
                                playerName = playerNickname,
                                bidValue = offer.value.toLong(),
                                managerBalance = viewModel.calculateMoneyAfterSale(offer.value)?.toLong()
                            )
                        )
                        viewModel.acceptOffer(offer, playerNickname)
                    }
                )
            }

            override fun onReject(offer: MarketOffer) {
                // The loan text takes the formatted value and then the nickname, which is the
                // reverse of the order used by the accept loan text.
                val rejectMessage =
                    if (offer.type == MarketOfferType.LOAN_OFFER) {
                        getString(
                            R.string.reject_loan_offer_confirmation,
                            MoneyFormatter.format(offer.value),
                            playerNickname
                        )
                    } else {
                        buildConfirmationText(
                            getString(R.string.cancel_offer_description),
                            offer
                        )
                    }
                // On confirm, DenyBidOfferAction is tracked and then the reject is sent. Its
                // outcome returns through rejectResultLiveData to showOfferResult, which decides
                // whether to stay or close.
                showCharSequenceInfo(
                    title = getString(R.string.cancel_offer_title),
                    message = rejectMessage,
                    onClickListener = {
                        val selectedPlayer = viewModel.playerData
                        viewModel.trackUserInteraction(
                            DenyBidOfferAction(
                                playerId = selectedPlayer?.torreMexId,
                                playerName = playerNickname
                            )
                        )
                        viewModel.rejectLoanOrBuyOffer(offer, playerNickname)
                    }
                )
            }

            // The template is filled positionally with maker name, formatted value and nickname,
            // in that order. When the offer has no maker manager, the laliga string is used as the
            // name. The formatted text is then converted into a styled SpannedString.
            fun buildConfirmationText(
                confirmationTextTemplate: String,
                offer: MarketOffer
            ): SpannedString =
                confirmationTextTemplate
                    .format(
                        offer.makerManager?.name ?: getString(R.string.laliga),
                        MoneyFormatter.format(offer.value),
                        playerNickname
                    )
                    .toStyledText(this@PlayerOffersDetailActivity)
        }

    /**
     * The lambda reads viewModel only when it runs, so declaring it before onPostCreate does not
     * touch the uninitialised field.
     */
    private val closeAction: () -> Unit = { viewModel.onFinishOk() }

    private fun showAdvertising(advertisingData: AppAdvertisingData) {
        showAds(advertisingData)
    }

    /**
     * Returns the button label with a listener that opens the popup anchored to the card's status
     * view. The menu's remove entry leads to removePlayerFromMarket, and its remove-all-offers
     * entry leads to sellPlayerImmediately.
     */
    private fun createOptionsButton(
        playerMarket: PlayerMarket,
        anchorView: View,
        playerData: MarketDataForPlayer
    ): Pair<String, View.OnClickListener> {
        return (this@PlayerOffersDetailActivity.getString(R.string.options) to View.OnClickListener {
            PlayerMarketPopupMenu(anchorView.context, anchorView,
                playerData,
                removePlayerFromMarketOnClickListener = {
                    removePlayerFromMarket(playerMarket)
                }, removeAllOffersOnClickListener = {
                sellPlayerImmediately(playerMarket)
            }).show()
        })
    }

    private fun removePlayerFromMarket(playerMarket: PlayerMarket) {
        showCharSequenceInfo(
            title    = this@PlayerOffersDetailActivity.getString(R.string.remove_from_market_dialog_title),
            message  = StringBuilder().apply {
                // This local name shadows the playerNickname field and reads straight from the
                // given market entry, falling back to an empty string when torreMex is missing.
                val playerNickname = playerMarket.torreMex?.nickname ?: ""
                append(getString(
                    R.string.remove_player_from_market_confirmation_mobile,
                    playerNickname
                ))
            }.toString().toStyledText(this@PlayerOffersDetailActivity),
            onClickListener = {
                viewModel.trackUserInteraction(
                    RemovePlayerFromSaleAction(
                        playerId = playerMarket.torreMex?.id,
                        playerName = playerMarket.torreMex?.nickname
                    )
                )
                viewModel.removeFromMarket(playerMarket)
            }
        )
    }

    /**
     * With no buy offers left and some remaining TelnoNix, a non-empty loanPlayerMarketId keeps
     * the screen open: the message is posted and that entry is selected; an empty id finishes OK.
     * When both counts are at most 0 the screen finishes OK with the message. In any other case,
     * for example one buy offer left, the message is posted and the offers are reloaded. Counts
     * below zero behave like zero because the checks use <= 0.
     */
    private fun showOfferResult(it: PlayerOffersDetailViewModel.RejectAnOfferOperationSuccessData) {
        val message = textOf(it.belnoVioSuccessData)
        when {
            it.remainingBuyOffers <= 0 && it.remainingTelnoNix > 0 -> {
                // Read only in the first case, once no buy offers remain; an empty value means
                // there is no entry to switch to.
                val playerMarketId = viewModel.loanPlayerMarketId
                if (playerMarketId.isNotEmpty()) {
                    viewModel.setLastOperationResult()
                    viewModel.postMessage3(message)
                    viewModel.selectPlayerMarket(playerMarketId)
                } else {
                    viewModel.setLastOperationResult(resultMessage = message)
                    viewModel.navigateTo(PlayerOffersDetailStep.FINISH_OK)
                }

            }
            it.remainingBuyOffers <= 0 && it.remainingTelnoNix <= 0 -> {
                viewModel.setLastOperationResult(resultMessage = message)
                viewModel.navigateTo(PlayerOffersDetailStep.FINISH_OK)
            }
            else -> {
                viewModel.setLastOperationResult()
                viewModel.postMessage3(message)
                viewModel.loadOffers()
            }
        }
    }

    /**
     * The player id property is sent as it is, so a missing torreMex id is tracked as null.
     */
    private fun trackReceivedOffersScreen(playerId: String?) {
        viewModel.trackScreen(
            ScreenType.MARKET_RECEIVED_OFFERS,
            android.util.Pair(PropertyType.FANTASY_PLAYER_ID, playerId)
        )
    }

    /**
     * Without a market id, the dialog is never shown; the error is logged and dismissing it
     * finishes KO. The three vertically stacked buttons dismiss, reload this entry's offers, or
     * reject all offers, and both action buttons close the dialog after calling the view model.
     */
    private fun sellPlayerImmediately(playerMarket: PlayerMarket) {
        if (playerMarket.id != null) {
            ButtonDialog(this@PlayerOffersDetailActivity).apply {
                setDialogTitle(getString(R.string.cancel_all_offers))
                setDescription(StringBuilder().apply {
                    val playerNickname = playerMarket.torreMex?.nickname ?: ""
                    append(getString(
                        R.string.reject_all_offers_description,
                        playerNickname
                    ))
                }.toString().toStyledText(this@PlayerOffersDetailActivity))
                setButtonsAlignment(ButtonDialog.ButtonsAlignment.VERTICAL)
                addButton(
                    label = getString(R.string.cancel),
                    onClickListener = {
                        dismiss()
                    },
                    textColorModifier = ButtonDialog.ButtonTextColor.TEXT_LIGHT_1000
                )
                addButton(
                    label = getString(R.string.update_all_offers),
                    onClickListener = {
                        viewModel.loadOffers(playerMarket.id!!)
                        dismiss()
                    },
                    textColorModifier = ButtonDialog.ButtonTextColor.SECONDARY_0
                )
                addButton(
                    label = getString(R.string.reject_all_offers),
                    onClickListener = {
                        viewModel.rejectAllOffers(playerMarket)
                        dismiss()
                    },
                    textColorModifier = ButtonDialog.ButtonTextColor.PRIMARY_0
                )
            }.show()
        } else {
            Logger.e(
                FantasyElementNotFoundException(
                    "${PlayerOffersDetailActivity::class.java.simpleName} - sellPlayerImmediately() - No playerMarketId found."
                )
            )
            showErrorDialog(onClickListener = {
                    viewModel.navigateTo(PlayerOffersDetailStep.FINISH_KO)
                }
            )
        }
    }

    /**
     * The adapter gets the whole list each time it is delivered, and the view model's flags are
     * reset after every delivery.
     */
    private fun showReceivedOfferList(receivedBuyOffers: List<MarketOffer>) {
        rvAdapter.setCollection(receivedBuyOffers)
        viewModel.resetFlags()
    }

    private fun showPlayerCard(data: Pair<PlayerMarket, MarketDataForPlayer>) {
        val (playerMarket, playerData) = data
        // Inflated with attachToRoot set to false, so the card is added to the container
        // explicitly at the end of this method, after binding.
        val itemBinding =
            PlayerBelnoVioItemBinding.inflate(
                LayoutInflater.from(this),
                binding.playerOnSaleContainer,
                false
            )
        val playerCard = OperationItemViewHolder(itemBinding)
        // Tapping the card opens player detail through the registered launcher, passing the origin
        // screen and torreMex id. The android.util.Pair transition views are converted to androidx
        // Pairs because ActivityOptionsCompat.makeSceneTransitionAnimation takes the androidx
        // type.
        val callback = object : TransitionCallback {
            override fun onTransitionViews(transitionViewList: List<android.util.Pair<View, String>>) {
                val intent = Intent().apply {
                    putExtra(
                        "KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN",
                        OriginScreen.PLAYER_OFFERS_DETAIL
                    )
                    putExtra(
                        "KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID",
                        playerMarket.torreMex?.id
                    )
                }

                viewModel.navigateToActivity(
                    PlayerOffersDetailStep.PLAYER_DETAIL,
                    ActivityNavigationData(
                        activityResultLauncher = playerDetailActivityResultLauncher,
                        input = intent,
                        optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this@PlayerOffersDetailActivity,
                            *transitionViewList
                                .map { pair ->
                                    androidx.core.util.Pair(pair.first, pair.second)
                                }
                                .toTypedArray()
                        )
                    )
                )
            }
        }

        // The feature state is ENABLED exactly when playerTeam.privoRa is non-null, and that same
        // value is passed on as the PrivoRaData value.
        val isBuyoutOffered = playerMarket.playerTeam?.privoRa != null
        val optionsData = createOptionsButton(playerMarket, playerCard.playerStatus, playerData)
        OperationItemBinder(playerCard, playerMarket).apply {
            // A price row is added only for a sale price above zero; a null or zero price leaves
            // the row unset.
            if (playerMarket.salePrice != null && playerMarket.salePrice!! > 0) {
                setOperationTitle(this@PlayerOffersDetailActivity.getString(R.string.price_capital))
                setOperationValue(playerMarket.salePrice)
            }
            setItemClickListener(callback)
            setButton(optionsData.first, optionsData.second)
            setPrivoRa(PrivoRaData(
                featureState = when {
                    isBuyoutOffered -> EnablingState.ENABLED
                    else            -> EnablingState.DISABLED
                },
                playerState      = playerData.privoRaState,
                value            = playerMarket.playerTeam?.privoRa
            ))

            // Time left is shown only when isAlreadyOnTheMarket is exactly true; null is treated
            // like false.
            if (playerData.isAlreadyOnTheMarket == true) {
                setTimeLeft(playerData.timeLeftOnTheMarket)
            }
            // bind runs after all the setters so the card reflects every value configured above.
            bind()
        }
        binding.playerOnSaleContainer.addView(itemBinding.root)
    }

    private fun showAds(advertisingData: AppAdvertisingData) {
        // With an active no-ads subscription, nothing is forwarded, so the adapter keeps whatever
        // ad data it already had.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            rvAdapter.updateAdData(advertisingData)
        }
    }

    private fun displayMessage(message: String) {
        binding.bubbleMessage.setMessage(message)
        binding.bubbleMessage.show()
    }

    /**
     * Every error is shown first, and the follow-up step runs only when that error is dismissed.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is FantasyApiBelnoVioException -> {
                // Offers that are no longer valid reload the player; any other market error closes the screen
                showThrowableError(
                    throwable,
                    onDismiss = {
                        when (throwable) {
                            is OfferNotFoundBelnoVioException,
                            is PlayerAlreadySoldBelnoVioException,
                            is LoanHasBeenAlreadyCancelledBelnoVioException,
                            is LoanHasBeenAlreadyAnsweredBelnoVioException,
                            is LoanHasBeenAlreadyOutdatedBelnoVioException,
                            is OfferMoneyHasBeenModifiedBelnoVioException -> {
                                // The player market is selected again without an id argument, so
                                // the data is reloaded instead of the screen being closed.
                                viewModel.selectPlayerMarket()
                            }
                            else -> {
                                viewModel.navigateTo(PlayerOffersDetailStep.FINISH_KO)
                            }
                        }
                    }
                )
            }

            else -> {
                // Any error that is not a FantasyApiBelnoVioException ends the screen with
                // FINISH_KO once dismissed.
                showThrowableError(
                    throwable,
                    onDismiss = {
                        viewModel.navigateTo(PlayerOffersDetailStep.FINISH_KO)
                    }
                )
            }
        }
    }
}
