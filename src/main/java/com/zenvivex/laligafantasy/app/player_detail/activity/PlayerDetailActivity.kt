/*
 * Shows one fantasy player's detail screen: a summary card with a primary action button that
 * depends on who owns the player, a horizontal list of weeks, and the stats of the selected week,
 * all fed by PlayerDetailViewModel LiveData streams. onCreate registers the result launchers and
 * inflates the layout. onPostCreate creates the view model, wires the observers and starts
 * loading; each week emission then reads the intent extras and asks for the player. The player
 * payload drives bindPlayerData, which picks the button by owner type and requests stats that
 * return through statsLiveData and selectedStatsLiveData. Market operations open dialogs through
 * viewModel.navigateToDialog with an Intent of extras and a DialogResultCallback, and the
 * operation callbacks all end in handleDialogResult, which reloads data and shows feedback.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import ui.player.weeks.PlayerWeeksAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2.FantasyButtonV2Status
import com.zenvivex.laligafantasy.app.common.custom_views.PlayerCardBinder
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailViewModel.Action
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailViewModel.PlayerDataPayload
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.PrivoRaData
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationInvolvedManagerType
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationType
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.TorreMexStats
import com.zenvivex.laligafantasy.business.model.entities.PlayerStats
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.model.localEntities.InfoModalModel
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResultCallback
import app.binding.PlayerDetailBinding
import app.dialogs.AppDialogs
import app.forms.getString2 as getLocalizedString
import app.forms.setMarginBottom
import app.forms.toSpannedText
import app.report.di.AppViewModelFactory
import app.ui.messages.BelnoVioSuccessData
import app.util.TextFormatUtils
import javax.inject.Inject
import app.stats.StatsAdapter
import app.actions.RemoveOfferAction
import app.actions.RemovePlayerFromSaleAction
import app.actions.Screen
import app.fantasy.ui.ButtonDialog
import app.fantasy.ui.MarketPlayerMenu
import app.fantasy.ui.PlayerSummaryViewHolder

/**
 * Player detail screen built on LoadingStateActivity. It holds no player state beyond a few fields
 * copied from intent extras and the latest payload; everything else is pushed in through view
 * model observers set up in onPostCreate.
 */
class PlayerDetailActivity : LoadingStateActivity() {

    /**
     * Built by setLoansPremiumCallback from the loans premium state. It stays null until
     * loansPremiumStateLiveData first emits, and because the rival menu calls it with ?.invoke,
     * the make-loan-offer entry does nothing before then.
     */
    private var torreMexCallback: ((TorreMex) -> Unit)? = null

    @Inject
    lateinit var viewModelFactory: AppViewModelFactory

    @Inject
    lateinit var navigator: PlayerDetailNavigator

    @Inject
    lateinit var rvWeeksForStatsAdapter: PlayerWeeksAdapter
    /**
     * Assigned in observeViewModel during onPostCreate. Launcher results, listeners and the
     * back-press lambda read it only when they fire, so they run after it is set.
     */
    private lateinit var viewModel: PlayerDetailViewModel

    /**
     * Set by readIntentExtras from "KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID". It is used
     * to load the player, as a tracking property and as the id sent to the historical value
     * dialog.
     */
    private lateinit var torreMexId: String

    /**
     * Set by readIntentExtras from a Serializable extra. getScreenType reads it, so tracking must
     * not run before the extras are read.
     */
    private lateinit var originScreen: OriginScreen
    /**
     * Latest week received from weekLiveData, stored by onWeekChanged.
     */
    private var currentWeek: Week? = null

    /**
     * Read from "KEY_INTENT_EXTRA_PLAYER_OWNER_NAME", falling back to "-". It is sent to the
     * buy-offer, loan-offer, direct-offer and pay-clause dialogs as the owner's name.
     */
    private var ownerManagerName: String? = null
    /**
     * Copied from the payload in bindPlayerData. The bid and edit-bid dialogs send this value as
     * the player name, while the other dialogs take torreMex.nickname directly.
     */
    private var playerNickname: String? = null
    /**
     * Copied in bindPlayerData before loadPlayerStats is requested, so showPlayerStats can choose
     * between the coach and non-coach stat lists. A null value is treated as non-coach.
     */
    private var playerPositionId: Int? = null


    /**
     * Ignores whatever the historical value dialog returns, so closing it neither reloads data nor
     * shows a message.
     */
    private val historicalMarketValueCallback: DialogResultCallback =
        DialogResultCallback { }
    /**
     * Each of these callbacks passes the dialog result to handleDialogResult together with its own
     * BelnoVioTypes, so the success message names the operation that was done.
     */
    private val addToMarketCallback = DialogResultCallback { dialogResult: DialogResult ->
        handleDialogResult(dialogResult, BelnoVioTypes.ADD_TO_MARKET)
    }
    private val increasePrivoRaCallback = DialogResultCallback { dialogResult: DialogResult ->
        handleDialogResult(dialogResult, BelnoVioTypes.INCREASE_BUYOUT_CLAUSE)
    }

    private val makeBidCallback = DialogResultCallback { dialogResult: DialogResult ->
        handleDialogResult(dialogResult, BelnoVioTypes.MAKE_BID)
    }
    private val quadeLorCallback = DialogResultCallback { dialogResult: DialogResult ->
        handleDialogResult(dialogResult, BelnoVioTypes.EDIT_BID)
    }
    private val makeDirectOfferCallback = DialogResultCallback { dialogResult: DialogResult ->
        handleDialogResult(dialogResult, BelnoVioTypes.MAKE_DIRECT_BUY_OFFER)
    }
    private val makeBuyOfferCallback = DialogResultCallback { dialogResult: DialogResult ->
        handleDialogResult(dialogResult, BelnoVioTypes.MAKE_BUY_OFFER)
    }
    private val editBuyOfferCallback = DialogResultCallback { dialogResult: DialogResult ->
        handleDialogResult(dialogResult, BelnoVioTypes.EDIT_BUY_OFFER)
    }
    private val makeLoanOfferCallback = DialogResultCallback { dialogResult: DialogResult ->
        handleDialogResult(dialogResult, BelnoVioTypes.MAKE_LOAN_OFFER)
    }

    private val editLoanOfferCallback = DialogResultCallback { dialogResult: DialogResult ->
        handleDialogResult(dialogResult, BelnoVioTypes.EDIT_LOAN_OFFER)
    }

    /**
     * The RESULT_OK check comes before the shared handling, so checkPrivoRaDone is only called on
     * success. handleDialogResult then reloads and shows the PAY_BUYOUT_CLAUSE feedback, or
     * handles a cancel.
     */
    private val payPrivoRaCallback = DialogResultCallback { dialogResult: DialogResult ->
        if (dialogResult.resultCode == Activity.RESULT_OK) {
            viewModel.checkPrivoRaDone()
        }
        handleDialogResult(dialogResult, BelnoVioTypes.PAY_BUYOUT_CLAUSE)
    }

    /**
     * Used to open league configurations. Whatever result comes back, the registered callback
     * calls loadAllData.
     */
    private lateinit var editLeagueConfigurationsActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Used to open the premium upgrade flow. As with the configurations launcher, any result
     * triggers loadAllData.
     */
    private lateinit var upgradeToPremiumSuggestActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * System back goes through the view model's finish, the same path as the toolbar's left
     * button.
     */
    override fun getBackPressAction(): () -> Unit = { viewModel.finish() }

    private lateinit var activityBinding: PlayerDetailBinding

    /**
     * Opens the historical market value dialog. The player id goes under
     * "KEY_EXTRA_PLAYER_MASTER_ID" and the origin screen under its own key. The result is ignored
     * through historicalMarketValueCallback.
     */
    private val historicalValueClickListener: View.OnClickListener = View.OnClickListener {
        val intent = Intent()
        intent.putExtra(
            "KEY_EXTRA_PLAYER_MASTER_ID",
            torreMexId
        )
        intent.putExtra(
            "KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN",
            originScreen
        )

        val dialogNavigationData = DialogNavigationData(
            intent,
            historicalMarketValueCallback
        )
        viewModel.navigateToDialog(
            Action.HISTORICAL_MARKET_VALUE,
            dialogNavigationData
        )
    }

    /**
     * Builds the primary button for a player the user owns. The text is the remove label when
     * isAlreadyOnTheMarket is true, otherwise the actions label. The button is enabled with a
     * market menu unless the player is on a loan that is not incoming. Example: isOnALoan true
     * with an OUTGOING loan fails both checks, so the result is DISABLED and a click only shows
     * the loaned-player dialog.
     */
    private fun createUserOwnedButtonData(
        torreMex: TorreMex,
        primaryButton: View,
        marketDataForPlayer: MarketDataForPlayer,
        isPrivoRaActive: Boolean,
        loansPremiumFeatureState: PremiumFeatureStates
    ): Triple<String, View.OnClickListener, FantasyButtonV2Status> {
        var buttonTextResId = R.string.actions
        if (marketDataForPlayer.isAlreadyOnTheMarket == true) {
            buttonTextResId = R.string.remove
        }

        val buttonText = getString(buttonTextResId)

        val clickListener: View.OnClickListener
        // clickListener is a val assigned in both branches, so the compiler guarantees it is set
        // exactly once. The if/else with run returns the button status.
        val buttonState: FantasyButtonV2Status = if (isNotOnLoan(marketDataForPlayer) ||
            isLoanedIncoming(marketDataForPlayer)
        ) run {
            // The menu is built on each click from the marketDataForPlayer captured when
            // bindPlayerData ran. New market data only reaches it after the next payload rebinds
            // the card.
            clickListener = View.OnClickListener {
                val marketPlayerMenu = MarketPlayerMenu(
                    primaryButton.context,
                    primaryButton,
                    marketDataForPlayer,
                    isPrivoRaActive,
                    loansPremiumFeatureState,
                    immediateSaleOnClickListener = { confirmImmediateSell(torreMex) },
                    addPlayerToMarketOnClickListener = { navigateToAddToMarket(torreMex) },
                    privoRaOkOnClickListener = { navigateToIncreasePrivoRa(torreMex) },
                    removePlayerFromMarketOnClickListener = { confirmRemoveFromMarket(torreMex) },
                    finalizeLoanOnClickListener = { confirmEndLoan(torreMex) },
                    warnPlayerIsOnALoanOnClickListener = { showLoanedPlayerDialog() }
                )
                marketPlayerMenu.show()
            }
            FantasyButtonV2Status.ENABLED
        } else {
            clickListener = View.OnClickListener { showLoanedPlayerDialog() }
            FantasyButtonV2Status.DISABLED
        }

        return Triple(buttonText, clickListener, buttonState)
    }

    /**
     * Skips tracking entirely, including trackNavigation, when getScreenType returns null for the
     * origin screen. It must run after readIntentExtras has set torreMexId and originScreen.
     */
    private fun trackScreenView() {
        getScreenType()?.let {
            viewModel.trackScreenWithLeagueInfo(
                it,
                Pair(PropertyType.FANTASY_PLAYER_ID, torreMexId)
            )
            viewModel.trackNavigation(Screen.PLAYER_DETAIL)
        }
    }

    /**
     * Informational dialog for loaned players, with a single close button whose action is empty.
     * It is shown from the disabled-button listeners and from the menus' loan warning entries.
     */
    private fun showLoanedPlayerDialog() {
        val dialog: ButtonDialog = ButtonDialog(this)
        dialog.setDialogTitle(
            getString(R.string.title_player_loaned)
        )
        dialog.setDescription(
            getString(R.string.noaction_on_player_loaned)
        )
        dialog.addButton(
            getString(R.string.close),
            { }
        )
        dialog.show()
    }

    /**
     * Chooses the button builder by ownerType: USER, RIVAL and LALIGA each have their own builder,
     * and any other owner type gives null. Missing market data also gives null, which leaves the
     * primary button unset in bindPlayerData.
     */
    private fun createButtonDataForOwner(
        torreMex: TorreMex,
        primaryButton: View,
        marketDataForPlayer: MarketDataForPlayer?,
        isPrivoRaActive: Boolean,
        loansPremiumFeatureState: PremiumFeatureStates
    ): Triple<String, View.OnClickListener, FantasyButtonV2Status?>? {
        if (marketDataForPlayer == null) {
            return null
        }

        return when (marketDataForPlayer.ownerType) {
            MarketPlayerOwnerType.USER -> createUserOwnedButtonData(
                torreMex,
                primaryButton,
                marketDataForPlayer,
                isPrivoRaActive,
                loansPremiumFeatureState
            )

            MarketPlayerOwnerType.RIVAL -> createRivalOwnedButtonData(
                torreMex,
                primaryButton,
                marketDataForPlayer,
                isPrivoRaActive,
                loansPremiumFeatureState
            )

            MarketPlayerOwnerType.LALIGA -> createLoanedButtonData(
                torreMex,
                primaryButton,
                marketDataForPlayer,
                isPrivoRaActive,
                loansPremiumFeatureState
            )

            else -> null
        }
    }

    /**
     * Opens the edit-bid dialog with the player's market id and the current bidId from
     * marketOperationsData. The player name comes from the playerNickname field, not from a
     * TorreMex argument.
     */
    private fun navigateToQuadeLor() {
        // Bid and buy-offer dialogs receive playerId under PLAYER_ID_KEY_EXTRA. Clause, market,
        // loan and direct-offer dialogs put torreMexId under the same key.
        val playerId = viewModel.marketOperationsData.playerMarketId
        val bidId = viewModel.marketOperationsData.bidId

        val intent = Intent()
        intent.putExtra("PLAYER_ID_KEY_EXTRA", playerId)
        intent.putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerNickname)
        intent.putExtra("KEY_INTENT_EXTRA_BID_ID", bidId)

        val dialogNavigationData = DialogNavigationData(
            intent,
            quadeLorCallback
        )
        viewModel.navigateToDialog(
            Action.EDIT_BID,
            dialogNavigationData
        )
    }

    /**
     * Opens the new-bid dialog with the market id and the stored playerNickname. It is reached
     * directly for non-coaches and through the coach premium checks for coaches.
     */
    private fun navigateToMakeBid() {
        val playerId = viewModel.marketOperationsData.playerMarketId

        val intent = Intent()
        intent.putExtra("PLAYER_ID_KEY_EXTRA", playerId)
        intent.putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", playerNickname)

        val dialogNavigationData = DialogNavigationData(
            intent,
            makeBidCallback
        )
        viewModel.navigateToDialog(
            Action.MAKE_BID,
            dialogNavigationData
        )
    }

    /**
     * Opens the clause-increase dialog through Action.CYMELIO, using the player's team id rather
     * than the market id. The result is tagged INCREASE_BUYOUT_CLAUSE.
     */
    private fun navigateToIncreasePrivoRa(torreMex: TorreMex) {
        val playerId = viewModel.marketOperationsData.playerTeamId

        val intent = Intent()
        intent.putExtra("PLAYER_ID_KEY_EXTRA", playerId)
        intent.putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", torreMex.nickname)

        val dialogNavigationData = DialogNavigationData(
            intent,
            increasePrivoRaCallback
        )
        viewModel.navigateToDialog(
            Action.CYMELIO,
            dialogNavigationData
        )
    }

    /**
     * Called in onCreate, before the activity is started, because registerForActivityResult must
     * be called before the STARTED state. Both callbacks ignore the result code and reload
     * everything.
     */
    private fun registerActivityLaunchers() {
        editLeagueConfigurationsActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { viewModel.loadAllData() }

        upgradeToPremiumSuggestActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { viewModel.loadAllData() }
    }

    /**
     * The toolbar's right (favorite) button is wired later, in bindFavoriteToggle, once a player
     * id is known.
     */
    private fun setupToolbar() {
        activityBinding.favoritePlayerToolbar.setOnLeftButtonClickListener { viewModel.finish() }
    }

    /**
     * Creates the view model through the injected factory, scoped to this activity. It then
     * registers one lifecycle-bound observer per stream. Each observer force-unwraps its value
     * with !!, so every stream must only emit non-null values.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[PlayerDetailViewModel::class.java]

        // Navigation actions from the view model are carried out by the injected navigator, which
        // receives both this activity and the view model.
        this.viewModel.screenLiveData.observe(
            this
        ) { action -> navigator.navigate(this, viewModel, action!!) }
        this.viewModel.showState.observe(
            this
        ) { state: ShowState? -> activityBinding.progressView.setShowState(state!!) }
        this.viewModel.error.observe(
            this
        ) { e2 -> showError(e2!!) }
        // Messages on this stream are shown in the bubble view by setTorreMexIdMessage.
        this.viewModel.errorMessageLiveData.observe(
            this
        ) { s1: String? ->
            setTorreMexIdMessage(
                s1!!
            )
        }
        this.viewModel.advertisingDataLiveData.observe(
            this
        ) { data -> showAdvertising(data!!) }
        this.viewModel.favoriteAllowedLiveData.observe(
            this
        ) { b2 -> setFavoriteState(b2!!) }
        // A premium state change has no visible effect here; it only replaces torreMexCallback for
        // the next make-loan-offer click.
        this.viewModel.loansPremiumStateLiveData.observe(
            this
        ) { states -> setLoansPremiumCallback(states!!) }
        this.viewModel.currentLeaguePrivateLiveData.observe(
            this
        ) { b2 -> setCurrentLeaguePrivate(b2!!) }
        // The Triple carries the coach and whether the operation edits an existing bid.
        // handlePremiumCoachBid then decides between bidding, activating the feature and
        // upgrading.
        this.viewModel.fantasyLeagueLiveData.observe(
            this
        ) { t: Triple<FantasyLeague, TorreMex, Boolean>? -> handlePremiumCoachBid(t!!) }
        // Each week emission starts the player load chain in onWeekChanged.
        this.viewModel.weekLiveData.observe(
            this
        ) { week -> onWeekChanged(week!!) }
        // Every payload rebuilds the summary card and the primary button, and requests stats
        // again.
        this.viewModel.playerDataLiveData.observe(
            this
        ) { playerDataPayload: PlayerDataPayload? -> bindPlayerData(playerDataPayload!!) }
        this.viewModel.statsLiveData.observe(
            this
        ) { playerStatsByWeek: List<TorreMexStats>? -> setWeeksStats(playerStatsByWeek!!) }
        // Stats of the selected week; showPlayerStats switches between the stats layout and the
        // empty state.
        this.viewModel.selectedStatsLiveData.observe(
            this
        ) { playerStats -> showPlayerStats(playerStats!!) }
        // A true value from buyoutCheckLiveData is what triggers the in-app review flow via
        // showInAppReview.
        this.viewModel.buyoutCheckLiveData.observe(
            this
        ) { shouldShowInAppReviewDialog ->
            showInAppReview(
                shouldShowInAppReviewDialog!!
            )
        }
        // favoriteLiveData sets the checked state of the toolbar toggle, while
        // favoriteAllowedLiveData controls whether the toggle is visible at all.
        this.viewModel.favoriteLiveData.observe(
            this
        ) { isFavorite -> setNotFavoriteState(isFavorite!!) }
        this.viewModel.belnoVioLiveData.observe(
            this
        ) { belnoVioSuccessData: BelnoVioSuccessData? ->
            handleBelnoVioSuccess(
                belnoVioSuccessData!!
            )
        }
        this.viewModel.infoModalLiveData.observe(this) { model: InfoModalModel? -> showInfoModal(model!!) }
    }

    /**
     * Shows or hides the toolbar's right action, which is the favorite toggle.
     */
    private fun setFavoriteState(isFavoritePlayerActive: Boolean) {
        activityBinding.favoritePlayerToolbar.setRightActionVisible(isFavoritePlayerActive)
    }

    private fun setNotFavoriteState(isFavorite: Boolean) {
        activityBinding.favoritePlayerToolbar.setFavoritePlayerChecked(isFavorite)
    }

    /**
     * Coaches go through loadFantasyLeagueAndPlayerOffer with isBidEdit false, which leads to the
     * premium checks in handlePremiumCoachBid. Any other position, including a null positionId,
     * opens the bid dialog directly.
     */
    private fun onMakeBidOrCoachOffer(torreMex: TorreMex) {
        val playerPositionId = torreMex.positionId
        if (playerPositionId != null && playerPositionId == PlayerPosition.COACH.code) {
            viewModel.loadFantasyLeagueAndPlayerOffer(torreMex, false)
        } else {
            navigateToMakeBid()
        }
    }

    /**
     * Buy offer on a rival's player. It uses the market id, the player's nickname and
     * ownerManagerName, and its result is tagged MAKE_BUY_OFFER.
     */
    private fun navigateToMakeBuyOffer(torreMex: TorreMex) {
        val playerId = viewModel.marketOperationsData.playerMarketId

        val intent = Intent()
        intent.putExtra("PLAYER_ID_KEY_EXTRA", playerId)
        intent.putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", torreMex.nickname)
        intent.putExtra(
            "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
            ownerManagerName
        )

        val dialogNavigationData = DialogNavigationData(
            intent,
            makeBuyOfferCallback
        )
        viewModel.navigateToDialog(
            Action.MAKE_BUY_OFFER,
            dialogNavigationData
        )
    }

    /**
     * Loan offer dialog using the team id. It is only reached through torreMexCallback when the
     * loans feature is FEATURE_ENABLED.
     */
    private fun navigateToMakeLoanOffer(torreMex: TorreMex) {
        val playerId = viewModel.marketOperationsData.playerTeamId

        val intent = Intent()
        intent.putExtra("PLAYER_ID_KEY_EXTRA", playerId)
        intent.putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", torreMex.nickname)
        intent.putExtra(
            "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
            ownerManagerName
        )

        val dialogNavigationData = DialogNavigationData(
            intent,
            makeLoanOfferCallback
        )
        viewModel.navigateToDialog(
            Action.MAKE_LOAN_OFFER,
            dialogNavigationData
        )
    }

    /**
     * Add-to-market dialog for the user's own player, using the team id. No owner name is sent.
     */
    private fun navigateToAddToMarket(torreMex: TorreMex) {
        val playerId = viewModel.marketOperationsData.playerTeamId

        val intent = Intent()
        intent.putExtra("PLAYER_ID_KEY_EXTRA", playerId)
        intent.putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", torreMex.nickname)


        val dialogNavigationData = DialogNavigationData(
            intent,
            addToMarketCallback
        )
        viewModel.navigateToDialog(
            Action.ADD_PLAYER_TO_MARKET,
            dialogNavigationData
        )
    }

    /**
     * Direct offer dialog using the team id and ownerManagerName. Its result is tagged
     * MAKE_DIRECT_BUY_OFFER.
     */
    private fun navigateToMakeDirectOffer(torreMex: TorreMex) {
        val playerId = viewModel.marketOperationsData.playerTeamId

        val intent = Intent()
        intent.putExtra("PLAYER_ID_KEY_EXTRA", playerId)
        intent.putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", torreMex.nickname)
        intent.putExtra(
            "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
            ownerManagerName
        )

        val dialogNavigationData = DialogNavigationData(
            intent,
            makeDirectOfferCallback
        )
        viewModel.navigateToDialog(
            Action.MAKE_DIRECT_OFFER,
            dialogNavigationData
        )
    }

    /**
     * With the no-ads subscription the banner is removed and the stats container's bottom margin
     * is set to 0, so the stats reach the bottom of the screen. Otherwise the banner loads the
     * given data and is shown.
     */
    private fun showAdvertising(advertisingData: AppAdvertisingData) {
        if (!advertisingData.isNoAdsSubscriptionActive) {
            activityBinding.playerDetailAd.loadAd(advertisingData)
            activityBinding.playerDetailAd.visibility = View.VISIBLE
        } else {
            activityBinding.playerDetailAd.visibility = View.GONE
            activityBinding.statsContainer.setMarginBottom(0)
        }
    }

    /**
     * The bubble view shows whatever text the view model emits on errorMessageLiveData.
     */
    private fun setTorreMexIdMessage(message: String) {
        activityBinding.bubbleMessage.setMessage(message)
        activityBinding.bubbleMessage.show()
    }

    /**
     * Shared handling of operation dialogs. RESULT_OK reloads all data and shows a success message
     * built from the operation type and the returned player name. RESULT_CANCELED looks at two
     * boolean extras. Any other result code does nothing.
     */
    private fun handleDialogResult(
        dialogResult: DialogResult,
        operationType: BelnoVioTypes
    ) {
        if (dialogResult.resultCode == Activity.RESULT_OK) {
            viewModel.reloadAllData()
            // Example: when the dialog returns no data, or no name extra, the message is built
            // with "-" as the player name.
            val playerNameExtra = dialogResult.data
                ?.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME") ?: "-"
            val belnoVioSuccessData =
                BelnoVioSuccessData(operationType, playerNameExtra)

            val message =
                marketOperationsFeedbackHelper.toSuccessMessage(belnoVioSuccessData)
            viewModel.showErrorMessage(message)
        } else if (dialogResult.resultCode == Activity.RESULT_CANCELED) {
            // The market-my-operations flag takes priority: if it is true the reload flag is not
            // read. If both flags are false or missing, a cancel changes nothing.
            if (dialogResult.data
                    ?.getBooleanExtra("KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", false) == true
            ) {
                viewModel.navigateTo(Action.MARKET_MY_OPERATIONS)
            } else if (dialogResult.data
                    ?.getBooleanExtra("KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA", false) == true
            ) {
                viewModel.reloadAllData()
            }
        }
    }

    /**
     * Last step of the coach bid flow, reached only with FEATURE_ENABLED. A coach whose status
     * parses to OUT_OF_LEAGUE gets a warning instead of a dialog. Otherwise isBidEdit picks the
     * edit-bid or new-bid dialog.
     */
    private fun handleCoachBid(torreMex: TorreMex, isBidEdit: Boolean) {
        if (PlayerStatus.fromString(torreMex.playerStatus) == PlayerStatus.OUT_OF_LEAGUE) {
            showInfo(
                title = getString(R.string.warning),
                message = getString(R.string.coach_out_of_league_reason)
            )
        } else {
            if (isBidEdit) {
                navigateToQuadeLor()
            } else {
                navigateToMakeBid()
            }

        }
    }

    /**
     * Same feedback as a RESULT_OK dialog result: reload, then a success message. It is used for
     * operations reported through belnoVioLiveData.
     */
    private fun handleBelnoVioSuccess(
        belnoVioSuccessData: BelnoVioSuccessData
    ) {
        viewModel.reloadAllData()
        val message =
            marketOperationsFeedbackHelper.toSuccessMessage(belnoVioSuccessData)
        viewModel.showErrorMessage(message)
    }

    /**
     * readIntentExtras must run before loadLoansAndPlayer and trackScreenView, because both read
     * the lateinit torreMexId and originScreen that it assigns. The extras are re-read on
     * every week emission.
     */
    private fun onWeekChanged(currentWeek: Week) {
        this.currentWeek = currentWeek
        // Called before readIntentExtras, so loading active weeks does not rely on the player id.
        viewModel.loadActiveWeeks(currentWeek)
        readIntentExtras()
        viewModel.loadLoansAndPlayer(torreMexId)
        trackScreenView()
    }

    /**
     * Clause payment dialog using the team id and owner name. Its result goes through
     * payPrivoRaCallback, which also confirms the payment with the view model on success.
     */
    private fun navigateToPayPrivoRa(torreMex: TorreMex) {
        val playerId = viewModel.marketOperationsData.playerTeamId

        val intent = Intent()
        intent.putExtra("PLAYER_ID_KEY_EXTRA", playerId)
        intent.putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", torreMex.nickname)
        intent.putExtra(
            "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
            ownerManagerName
        )

        val dialogNavigationData = DialogNavigationData(
            intent,
            payPrivoRaCallback
        )
        viewModel.navigateToDialog(
            Action.PAY_BUYOUT_CLAUSE,
            dialogNavigationData
        )
    }

    /**
     * Reads coachPremiumStateLiveData's current value at the moment the Triple arrives rather than
     * observing it. A null value, or any state not listed, silently drops the coach action. The
     * FantasyLeague element is not read here.
     */
    private fun handlePremiumCoachBid(dataForCoachBidOperations: Triple<FantasyLeague, TorreMex, Boolean>) {
        val torreMex = dataForCoachBidOperations.second
        val isBidEdit = dataForCoachBidOperations.third
        when (viewModel.coachPremiumStateLiveData.value) {
            PremiumFeatureStates.FEATURE_ENABLED -> {
                handleCoachBid(torreMex, isBidEdit)
            }

            PremiumFeatureStates.FEATURE_DISABLED -> {
                navigateToPremiumFeatureSuggest("coach")
            }

            PremiumFeatureStates.NO_PREMIUM -> {
                navigateToUpgradePremium("coach")
            }

            else -> {}
        }
    }

    /**
     * Shown from the rival menu when the clause cannot be paid and its state is not BLOCKED.
     */
    private fun showWarningPayClauseDisabled24() {
        showInfo(
            title = getString(R.string.warning),
            message = getString(R.string.pay_clause_disable_24_warning)
        )
    }

    /**
     * Order matters here. The nickname and position are stored first, the button data is built,
     * the card is bound, the favorite toggle is wired, and stats are requested last so
     * showPlayerStats sees the current position.
     */
    private fun bindPlayerData(playerDataPayload: PlayerDataPayload) {
        val torreMex = playerDataPayload.torreMex
        playerNickname = torreMex.nickname
        playerPositionId = torreMex.positionId

        val primaryButton = activityBinding.playerSummaryItem.primaryButton
        val buttonData = createButtonDataForOwner(
            torreMex,
            primaryButton,
            playerDataPayload.marketDataForPlayer,
            playerDataPayload.hasPrivoRa(),
            playerDataPayload.loansPremiumFeatureState
        )

        val playerSummaryViewHolder = PlayerSummaryViewHolder(activityBinding.playerSummaryItem)

        PlayerCardBinder(playerSummaryViewHolder, torreMex).apply {
            setItemClickListener(null)
            // The enabling state comes only from hasPrivoRa(). The clause state and time left come
            // from the market data, and both are null when that data is missing.
            setPrivoRa(
                PrivoRaData(
                    if (playerDataPayload.hasPrivoRa()) EnablingState.ENABLED else EnablingState.DISABLED,
                    playerDataPayload.marketDataForPlayer?.privoRaState,
                    playerDataPayload.privoRaValue,
                    playerDataPayload.marketDataForPlayer?.privoRaTimeLeft
                )
            )

            // With null button data, setPrimaryButton is not called, so the card keeps whatever
            // its primary button already had.
            buttonData?.let { (first, second, third) ->
                setPrimaryButton(first, second, third)
            }

            setSecondaryButton(
                getString(R.string.historical_value),
                historicalValueClickListener
            )
            // The card's last-stats area is turned off, and bind() applies all the setters above
            // in one pass.
            setShowLastStats(false)
            bind()
        }

        // torreMex.id must be non-null; the !! throws otherwise.
        bindFavoriteToggle(torreMex.id!!)

        viewModel.loadPlayerStats(torreMex)
    }

    /**
     * Shown from the rival menu when the clause state is BLOCKED.
     */
    private fun showWarningPayClauseLocked() {
        showInfo(
            title = getString(R.string.warning),
            message = getString(R.string.pay_clause_disable_player_clause_locked_warning)
        )
    }

    /**
     * Reached from the edit-bid entry of the LALIGA-owned menu. Non-coaches go straight to the
     * edit-bid dialog.
     */
    private fun handleCoachMakeBid(torreMex: TorreMex) {
        val playerPositionId = torreMex.positionId
        // Same coach routing as onMakeBidOrCoachOffer, but with isBidEdit = true, so a coach ends
        // in navigateToQuadeLor.
        if (playerPositionId != null && playerPositionId == PlayerPosition.COACH.code) {
            viewModel.loadFantasyLeagueAndPlayerOffer(torreMex, true)
        } else {
            navigateToQuadeLor()
        }
    }

    /**
     * An empty list is ignored, so the adapter keeps the weeks it already had. A non-empty list is
     * copied into a new ArrayList before it is handed to the adapter.
     */
    private fun setWeeksStats(playerStatsByWeek: List<TorreMexStats>) {
        if (playerStatsByWeek.isNotEmpty()) {
            rvWeeksForStatsAdapter.setCollection(ArrayList(playerStatsByWeek))
        }
    }

    /**
     * Edit buy-offer dialog. It sends the market id, the owner name and the current buyOfferId
     * from marketOperationsData.
     */
    private fun navigateToEditBuyOffer(torreMex: TorreMex) {
        val playerId = viewModel.marketOperationsData.playerMarketId
        val buyOfferId = viewModel.marketOperationsData.buyOfferId

        val intent = Intent()
        intent.putExtra("PLAYER_ID_KEY_EXTRA", playerId)
        intent.putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", torreMex.nickname)
        intent.putExtra(
            "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
            ownerManagerName
        )
        intent.putExtra("KEY_INTENT_EXTRA_BUY_OFFER_ID", buyOfferId)

        val dialogNavigationData = DialogNavigationData(
            intent,
            editBuyOfferCallback
        )
        viewModel.navigateToDialog(
            Action.EDIT_BUY_OFFER,
            dialogNavigationData
        )
    }

    /**
     * Handles the case where the league lacks the feature. A league admin gets a dialog whose
     * action opens league configurations with the feature key queued for auto-activation, and the
     * reload comes back through the launcher. Non-admins only get a dialog saying that an admin
     * must activate it.
     */
    private fun navigateToPremiumFeatureSuggest(premiumFeatureKey: String) {
        if (viewModel.isLeagueAdmin) {
            val intent = Intent()
            intent.putExtra(
                "KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE",
                arrayListOf(premiumFeatureKey)
            )

            val ownerManagerNavigationData = ActivityNavigationData(
                editLeagueConfigurationsActivityLauncher,
                intent,
                null
            )

            AppDialogs.showLeagueFeatureDisabledDialog(
                this
            ) {
                viewModel.navigateTo(
                    Action.BRIREFEN_CONFIGURATIONS,
                    ownerManagerNavigationData
                )
            }
        } else {
            AppDialogs.showOnlyAdminActivateDialog(this)
        }
    }

    /**
     * Handles the case where the user has no premium. Example: an admin with consumablesCount 2
     * gets the premium league action dialog leading to configurations. A non-admin, or a count of
     * null or 0, has the conversion tracked when a screen type exists and is sent to BRALETRA with
     * the upgrade launcher.
     */
    private fun navigateToUpgradePremium(premiumFeatureKey: String) {
        val intent = Intent()
        intent.putExtra(
            "KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE",
            arrayListOf(premiumFeatureKey)
        )
        // Both branches share this Intent, so the auto-upgrade flag and the feature key reach
        // whichever screen is opened.
        intent.putExtra(KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE, true)

        val consumablesCount = viewModel.consumablesCountLiveData.value
        if (viewModel.isLeagueAdmin && consumablesCount != null && consumablesCount > 0) {
            AppDialogs.showPremiumLeagueActionDialog(
                this
            ) {
                val ownerManagerNavigationData =
                    ActivityNavigationData(editLeagueConfigurationsActivityLauncher, intent, null)
                viewModel.navigateTo(
                    Action.BRIREFEN_CONFIGURATIONS,
                    ownerManagerNavigationData
                )
            }
        } else {
            val activityNavigationData = ActivityNavigationData(
                upgradeToPremiumSuggestActivityResultLauncher,
                intent,
                null
            )
            getScreenType()?.let {
                viewModel.trackPremiumConversion(
                    screen = it,
                    premiumFeatureKey = premiumFeatureKey
                )
            }
            viewModel.navigateTo(
                Action.BRALETRA,
                activityNavigationData
            )
        }
    }

    /**
     * Edit loan-offer dialog. It sends the team id, the owner name and the current loanOfferId.
     */
    private fun navigateToEditLoanOffer(torreMex: TorreMex) {
        val playerId = viewModel.marketOperationsData.playerTeamId
        val loanOfferId = viewModel.marketOperationsData.loanOfferId

        val intent = Intent()
        intent.putExtra("PLAYER_ID_KEY_EXTRA", playerId)
        intent.putExtra("KEY_INTENT_EXTRA_PLAYER_NAME", torreMex.nickname)
        intent.putExtra(
            "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
            ownerManagerName
        )
        intent.putExtra("KEY_INTENT_EXTRA_LOAN_OFFER_ID", loanOfferId)

        val dialogNavigationData = DialogNavigationData(
            intent,
            editLoanOfferCallback
        )
        viewModel.navigateToDialog(
            Action.EDIT_LOAN_OFFER,
            dialogNavigationData
        )
    }

    /**
     * The RemoveOfferAction is tracked and cancelBuyOffer is called only when the confirm button
     * is pressed. The message embeds the current buy offer value.
     */
    private fun confirmRemoveMarketRequest(torreMex: TorreMex) {
        val title = getString(R.string.remove_market_request)
        val description =
            buildRemoveBuyOfferMessage(torreMex, this)
        val positiveText = getString(R.string.delete)
        showDialogWithButton(
            title = title,
            message = description,
            buttonText = positiveText,
            onClickListener = {
                viewModel.trackUserInteraction(
                    RemoveOfferAction(playerId = torreMex.id, playerName = torreMex.nickname)
                )
                viewModel.cancelBuyOffer(torreMex)
            }
        )
    }

    /**
     * The message needs a non-null nickname; the !! throws otherwise. The loan is only finalized
     * from the dialog's click listener.
     */
    private fun confirmEndLoan(torreMex: TorreMex) {
        val title = getString(R.string.end_loan)
        val description = getString(R.string.return_loaned_player_alert, torreMex.nickname!!)
        showCharSequenceInfo(
            title = title,
            message = description,
            onClickListener = { viewModel.finalizeLoan(torreMex) }
        )
    }

    /**
     * Removes a pending loan offer after confirmation. Unlike the bid and buy-offer removals, it
     * tracks no interaction.
     */
    private fun confirmDeleteLoanOffer(torreMex: TorreMex) {
        val deleteLoanOfferTitle = getString(R.string.remove_market_request)
        val deleteLoanOfferMessage =
            getString(R.string.loan_delete_confirmation, torreMex.nickname)
        val deleteLoanOfferPositiveText = getString(R.string.delete)
        showDialogWithButton(
            title = deleteLoanOfferTitle,
            message = deleteLoanOfferMessage,
            buttonText = deleteLoanOfferPositiveText,
            onClickListener = { viewModel.cancelLoanOffer(torreMex) }
        )
    }

    /**
     * Reads the required player id and origin screen and the optional owner name. A missing
     * required extra shows its own error dialog whose dismissal finishes the screen, and the
     * matching field stays unassigned. The origin extra is cast to OriginScreen, which throws
     * ClassCastException for any other Serializable.
     */
    private fun readIntentExtras() {
        intent.getStringExtra(
            "KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID"
        )?.let { torreMexId ->
            this.torreMexId = torreMexId
        } ?: run {
            showThrowableError(
                throwable = FantasyElementNotFoundException(
                    PlayerDetailActivity::class.java.simpleName +
                        " - getPlayerDataFromExtras() - No torreMexId found. Have you included it yet in the Intent extras?"
                ),
                onDismiss = { viewModel.navigateTo(Action.FINISH) }
            )
        }

        intent.getSerializableExtra(
            "KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN"
        )?.let { originScreen ->
            this.originScreen = originScreen as OriginScreen

        } ?: run {
            showThrowableError(
                throwable = FantasyElementNotFoundException(
                    PlayerDetailActivity::class.java.simpleName +
                        " - getPlayerDataFromExtras() - No originScreen found. Have you included it yet in the Intent extras?"
                ),
                onDismiss = { viewModel.navigateTo(Action.FINISH) }
            )
        }

        ownerManagerName = intent.getStringExtra(
            "KEY_INTENT_EXTRA_PLAYER_OWNER_NAME"
        ) ?: "-"
    }

    /**
     * Removing a bid tracks RemoveOfferAction and calls cancelBid, both only on confirm. The
     * message shows the current bid value.
     */
    private fun confirmDeleteBidOffer(torreMex: TorreMex) {
        val deleteBidTitle = getString(R.string.remove_market_request)
        val deleteBidMessage =
            buildRemoveBidMessage(torreMex, this)
        val deleteBidPositiveText = getString(R.string.delete)
        showDialogWithButton(
            title = deleteBidTitle,
            message = deleteBidMessage,
            buttonText = deleteBidPositiveText,
            onClickListener = {
                viewModel.trackUserInteraction(
                    RemoveOfferAction(playerId = torreMex.id, playerName = torreMex.nickname)
                )
                viewModel.cancelBid(torreMex)
            }
        )
    }

    /**
     * Tells the weeks adapter whether to draw the ideal-eleven border, based on whether the
     * current league is private.
     */
    private fun setCurrentLeaguePrivate(isCurrentLeaguePrivate: Boolean) {
        rvWeeksForStatsAdapter.setShouldShowIdealElevenBorder(isCurrentLeaguePrivate)
    }

    /**
     * Confirmation for taking the user's player off the market. The action is tracked and
     * removeFromSale is called only on confirm.
     */
    private fun confirmRemoveFromMarket(torreMex: TorreMex) {
        showCharSequenceInfo(
            title = getString(R.string.remove_from_market_dialog_title),
            message = buildRemoveFromMarketMessage(torreMex, this),
            onClickListener = {
                viewModel.trackUserInteraction(
                    RemovePlayerFromSaleAction(playerId = torreMex.id, playerName = torreMex.nickname)
                )
                viewModel.removeFromSale(torreMex)
            }
        )

    }

    /**
     * Captures the state in a closure, so a later emission replaces the callback with the new
     * state. FEATURE_ENABLED opens the loan offer, FEATURE_DISABLED asks to activate "loans", and
     * NO_PREMIUM starts the upgrade for "loans". Any other state makes the click do nothing.
     */
    private fun setLoansPremiumCallback(loansPremiumFeatureState: PremiumFeatureStates) {
        torreMexCallback = { torreMex: TorreMex ->
            when (loansPremiumFeatureState) {
                PremiumFeatureStates.FEATURE_ENABLED -> navigateToMakeLoanOffer(torreMex)
                PremiumFeatureStates.FEATURE_DISABLED -> navigateToPremiumFeatureSuggest("loans")
                PremiumFeatureStates.NO_PREMIUM -> navigateToUpgradePremium("loans")
                else -> {}
            }
        }
    }

    /**
     * A week number above 0 shows the stats layout. Otherwise, for example a null or 0 week, only
     * the empty state is shown.
     */
    @SuppressLint("SetTextI18n")
    private fun showPlayerStats(playerStats: TorreMexStats) {
        if (playerStats.weekNumber != null && playerStats.weekNumber!! > 0) {
            activityBinding.emptyStateContainer.visibility = View.GONE
            activityBinding.statsLayout.visibility = View.VISIBLE
            // Missing stats fall back to a default PlayerStats, so the list below is always built.
            val stats = playerStats.stats ?: PlayerStats()
            // Example: with week 7 the text is the fixture label, a space and 7.
            val weekNumber = getString(R.string.fixture) + " " + playerStats.weekNumber
            activityBinding.weekNumberText.text = weekNumber

            // A null position or any non-coach position gives the 20-entry player list. A coach
            // gets the 3 match results: won, lost and drawn.
            val statList =
                if (playerPositionId == null || playerPositionId != PlayerPosition.COACH.code) {
                    listOf(
                        kotlin.Pair(
                            stats.minsPlayed,
                            getLocalizedString(R.string.minutes_played)
                        ),
                        kotlin.Pair(stats.goals, getLocalizedString(R.string.goals)),
                        kotlin.Pair(stats.goalAssist, getLocalizedString(R.string.goal_assist)),
                        kotlin.Pair(
                            stats.offtargetAttAssist,
                            getLocalizedString(R.string.offtarget_att_assist)
                        ),
                        kotlin.Pair(
                            stats.penAreaEntries,
                            getLocalizedString(R.string.pen_area_entries)
                        ),
                        kotlin.Pair(
                            stats.penaltyWon,
                            getLocalizedString(R.string.penalty_won)
                        ),
                        kotlin.Pair(
                            stats.penaltyConceded,
                            getLocalizedString(R.string.penalty_conceded)
                        ),
                        kotlin.Pair(
                            stats.penaltySave,
                            getLocalizedString(R.string.penalty_save)
                        ),
                        kotlin.Pair(
                            stats.saves, getLocalizedString(R.string.saves)
                        ),
                        kotlin.Pair(
                            stats.effectiveClearance,
                            getLocalizedString(R.string.effective_clearance)
                        ),
                        kotlin.Pair(
                            stats.penaltyFailed,
                            getLocalizedString(R.string.penalty_failed)
                        ),
                        kotlin.Pair(
                            stats.ownGoals,
                            getLocalizedString(R.string.own_goals)
                        ),
                        kotlin.Pair(
                            stats.goalsConceded,
                            getLocalizedString(R.string.goals_conceded)
                        ),
                        kotlin.Pair(
                            stats.yellowCard, getLocalizedString(R.string.yellow_card)
                        ),
                        kotlin.Pair(
                            stats.secondYellowCard,
                            getLocalizedString(R.string.second_yellow_card)
                        ),
                        kotlin.Pair(stats.redCard, getLocalizedString(R.string.red_card)),
                        kotlin.Pair(
                            stats.totalScoringAtt,
                            getLocalizedString(R.string.total_scoring_att)
                        ),
                        kotlin.Pair(
                            stats.wonContest,
                            getLocalizedString(R.string.won_contest)
                        ),
                        kotlin.Pair(
                            stats.ballRecovery,
                            getLocalizedString(R.string.ball_recovery)
                        ),
                        kotlin.Pair(
                            stats.possLostAll,
                            getLocalizedString(R.string.poss_lost_all)
                        )
                    )
                } else {
                    listOf(
                        kotlin.Pair(
                            stats.wonMatch,
                            getLocalizedString(R.string.won_match)
                        ),
                        kotlin.Pair(
                            stats.lostMatch,
                            getLocalizedString(R.string.lost_match)
                        ),
                        kotlin.Pair(
                            stats.drawnMatch,
                            getLocalizedString(R.string.drawn_match)
                        )
                    )
                }

            // Each call creates a new layout manager and a new StatsAdapter, replacing the
            // previous list in full.
            activityBinding.weeksStatsRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = StatsAdapter(statList)
            }

            // Non-coaches show the value returned by extraPoints?.get(1), or "-" when it is null.
            // For coaches the extra-points container is hidden.
            if (playerPositionId == null || playerPositionId != PlayerPosition.COACH.code) {
                activityBinding.extraPointsText.text =
                    stats.extraPoints?.get(1)?.toString() ?: "-"
            } else {
                activityBinding.infoExtraPointContainer.visibility = View.GONE
            }

            activityBinding.infoAlertImage.run {
                // The info icon asks the view model for its info dialog. The listener is set again
                // on each stats update.
                setOnClickListener { viewModel.getInfoCustomDialog() }
            }

            activityBinding.totalPointsTitleText.text = "${getString(R.string.total_fixture)} ${playerStats.weekNumber}"
            // A null weekPoints shows "-".
            activityBinding.totalPointsText.text = playerStats.weekPoints?.toString() ?: "-"
        } else {
            activityBinding.statsLayout.visibility = View.GONE
            activityBinding.emptyStateContainer.visibility = View.VISIBLE
        }
    }

    /**
     * SEARCH_PLAYERS and MARKET share the market screen type. Any origin not listed returns null,
     * which turns off screen and premium conversion tracking.
     */
    private fun getScreenType(): ScreenType? {
        return when (originScreen) {
            OriginScreen.MY_SQUAD -> ScreenType.MY_TEAM_SQUAD_PLAYER_DETAIL
            OriginScreen.MY_SCORE -> ScreenType.MY_TEAM_SCORE_PLAYER_DETAIL
            OriginScreen.SEARCH_PLAYERS,
            OriginScreen.MARKET -> ScreenType.MARKET_PLAYER_DETAIL
            OriginScreen.RIVAL_TEAM -> ScreenType.STANDINGS_RIVAL_TEAM_SQUAD_PLAYER_DETAIL
            else -> null
        }
    }

    /**
     * Builds the button for a LALIGA-owned player. Example: 3 operations gives the actions label
     * followed by " (3)" and opens a bid menu; 0 gives the hire label and goes straight to the bid
     * or coach flow. The status is null, unlike the other two builders.
     */
    private fun createLoanedButtonData(
        torreMex: TorreMex,
        primaryButton: View,
        marketDataForPlayer: MarketDataForPlayer,
        isPrivoRaActive: Boolean,
        loansPremiumFeatureState: PremiumFeatureStates
    ): Triple<String, View.OnClickListener, FantasyButtonV2Status?> {
        val operationsAppliedToHim = marketDataForPlayer.operationsAppliedToHim
        val buttonText: String =
            if (operationsAppliedToHim > 0) run { "${getString(R.string.actions)} (${operationsAppliedToHim})" }
            else {
                getString(R.string.hire)
            }
        val clickListener: View.OnClickListener = View.OnClickListener {
            if (operationsAppliedToHim > 0) {
                val marketPlayerMenu = MarketPlayerMenu(
                    primaryButton.context,
                    primaryButton,
                    marketDataForPlayer,
                    isPrivoRaActive,
                    loansPremiumFeatureState,
                    makeBidOnClickListener = { onMakeBidOrCoachOffer(torreMex) },
                    quadeLorOnClickListener = { handleCoachMakeBid(torreMex) },
                    removeBidOnClickListener = { confirmDeleteBidOffer(torreMex) }
                )

                marketPlayerMenu.show()
            } else onMakeBidOrCoachOffer(torreMex)
        }
        return Triple(buttonText, clickListener, null)
    }

    /**
     * A null market value shows an error dialog instead of the confirmation. Otherwise confirming
     * calls sellImmediately with this player.
     */
    private fun confirmImmediateSell(sellImmediately: TorreMex) {
        val marketValue = sellImmediately.marketValue
        marketValue?.let {
            it.toInt()
            showCharSequenceInfo(
                title = getString(R.string.immediate_sell),
                message = buildImmediateSellMessage(sellImmediately, this),
                onClickListener = {
                    viewModel.sellImmediately(sellImmediately)
                }
            )
        } ?: showErrorDialog()
    }

    /**
     * The toolbar reports the toggle's current state, and the view model receives its negation.
     * Example: isActive true leads to updateFavoritePlayer(playerId, false).
     */
    private fun bindFavoriteToggle(playerId: String) {
        activityBinding.favoritePlayerToolbar.setOnRightButtonClickListener { isActive: Boolean ->
            viewModel.updateFavoritePlayer(
                playerId,
                !isActive
            )
        }
    }

    /**
     * The horizontal layout manager uses reverseLayout true, so the adapter's first item sits at
     * the right end. Selecting a week calls selectWeek, whose stats come back through
     * selectedStatsLiveData.
     */
    private fun setupWeeksList() {
        activityBinding.weeksRecyclerView.setHasFixedSize(false)
        activityBinding.weeksRecyclerView.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, true
        )
        this.rvWeeksForStatsAdapter.setPlayerDetailWeeksItemListener(object : PlayerWeeksAdapter.OnWeekSelectedListener {
            override fun onWeekSelected(weekNumber: Int) {
                this@PlayerDetailActivity.viewModel.selectWeek(weekNumber)
            }
        })
        activityBinding.weeksRecyclerView.adapter = this.rvWeeksForStatsAdapter
    }

    /**
     * Builds the button for a rival-owned player. Example: 2 operations gives the actions label
     * followed by "(2)" with no space. The button is disabled only when isLoanedOutgoingLocked
     * holds, and a click then just shows the loaned-player dialog.
     */
    private fun createRivalOwnedButtonData(
        torreMex: TorreMex,
        primaryButton: View,
        marketDataForPlayer: MarketDataForPlayer,
        isPrivoRaActive: Boolean,
        loansPremiumFeatureState: PremiumFeatureStates
    ): Triple<String, View.OnClickListener, FantasyButtonV2Status> {
        var buttonText = getLocalizedString(R.string.actions)

        val operationsAppliedToHim = marketDataForPlayer.operationsAppliedToHim
        if (operationsAppliedToHim > 0) {
            buttonText = "$buttonText($operationsAppliedToHim)"
        }

        val clickListener: View.OnClickListener
        val buttonState: FantasyButtonV2Status = if (isLoanedOutgoingLocked(marketDataForPlayer)) {
            clickListener = View.OnClickListener { showLoanedPlayerDialog() }
            FantasyButtonV2Status.DISABLED
        } else {
            clickListener = View.OnClickListener {
                // The clause entry goes to payment when the menu reports it as available.
                // Otherwise it shows the locked warning for a BLOCKED clause and the 24-hour
                // warning in every other case. The loan offer entry goes through torreMexCallback
                // so the premium state is applied.
                val marketPlayerMenu =
                    MarketPlayerMenu(
                        primaryButton.context,
                        primaryButton,
                        marketDataForPlayer,
                        isPrivoRaActive,
                        loansPremiumFeatureState,
                        finalizeLoanOnClickListener = { confirmEndLoan(torreMex) },
                        privoRaKoOnClickListener = {
                            if (marketDataForPlayer.privoRaState == MarketDataForPlayer.PrivoRaStateForPlayer.BLOCKED) showWarningPayClauseLocked()
                            else showWarningPayClauseDisabled24()
                        },
                        privoRaOkOnClickListener = { navigateToPayPrivoRa(torreMex) },
                        makeBuyOfferOnClickListener = { navigateToMakeBuyOffer(torreMex) },
                        editBuyOfferOnClickListener = { navigateToEditBuyOffer(torreMex) },
                        removeBuyOfferOnClickListener = { confirmRemoveMarketRequest(torreMex) },
                        makeLoanOfferOKOnClickListener = { torreMexCallback?.invoke(torreMex) },
                        editLoanOfferOnClickListener = { navigateToEditLoanOffer(torreMex) },
                        removeLoanOfferOnClickListener = { confirmDeleteLoanOffer(torreMex) },
                        warnPlayerIsOnALoanOnClickListener = { showLoanedPlayerDialog() })
                marketPlayerMenu.show()


            }
            FantasyButtonV2Status.ENABLED
        }

        return Triple(buttonText, clickListener, buttonState)
    }

    /**
     * A true value opens the in-app review and calls updatePrivoRaCheck; false does nothing.
     */
    private fun showInAppReview(shouldShowInAppReviewDialog: Boolean) {
        if (shouldShowInAppReviewDialog) {
            viewModel.navigateTo(Action.IN_APP_REVIEW)
            viewModel.updatePrivoRaCheck()
        }
    }

    /**
     * Errors of type FantasyApiBelnoVioException reload all data when their dialog is dismissed.
     * Any other error just closes its dialog.
     */
    private fun showError(throwable: Throwable) {
        if (throwable is FantasyApiBelnoVioException) {
            showThrowableError(
                throwable = throwable,
                onDismiss = { viewModel.reloadAllData() }
            )
        } else {
            showThrowableError(
                throwable = throwable,
                onDismiss = { }
            )
        }
    }

    /**
     * Shows the info modal with an empty action callback.
     */
    private fun showInfoModal(infoModalModel: InfoModalModel) {
        CustomInformationDialog(this)
            .setInfoModal(infoModalModel, { })
            .show()
    }

    /**
     * Launchers are registered before the view is inflated. Nothing here touches the view model,
     * which does not exist until onPostCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerActivityLaunchers()
        activityBinding = PlayerDetailBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    /**
     * observeViewModel must run first because it creates the view model that the week list
     * listener and the load calls use. Ads are always requested with the market player detail
     * screen type, whatever the origin screen.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        observeViewModel()
        setupToolbar()
        setupWeeksList()
        viewModel.loadAllData()
        viewModel.loadAdvertising(ScreenType.MARKET_PLAYER_DETAIL, AdType.BANNER)
    }

    /**
     * Static helpers for loan checks and confirmation messages. The message builders take the
     * activity to reach getString and the view model's marketOperationsData.
     */
    companion object {
        private const val KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE = "KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE"

        /**
         * True only when isOnALoan is true and the ongoing loan is INCOMING. A null loan operation
         * gives false.
         */
        private fun isLoanedIncoming(marketDataForPlayer: MarketDataForPlayer): Boolean {
            val loaned = marketDataForPlayer.isOnALoan == true &&
                    marketDataForPlayer.ongoingLoanOperationData?.loanOperationType == LoanOperationType.INCOMING
            return loaned
        }

        /**
         * A null isOnALoan counts as not on loan.
         */
        private fun isNotOnLoan(marketDataForPlayer: MarketDataForPlayer): Boolean {
            return marketDataForPlayer.isOnALoan != true
        }

        // A loaned player only stays actionable when the user loaned him out.
        private fun isLoanedOutgoingLocked(marketDataForPlayer: MarketDataForPlayer): Boolean {
            // Example: on loan, OUTGOING, involvedManagerType USER gives false, so the player
            // stays actionable. On loan with a null ongoingLoanOperationData makes both != checks
            // true, so it gives true. When not on loan the result is always false.
            val locked = marketDataForPlayer.isOnALoan == true &&
                    (marketDataForPlayer.ongoingLoanOperationData?.loanOperationType != LoanOperationType.OUTGOING ||
                    marketDataForPlayer.ongoingLoanOperationData?.involvedManagerType != LoanOperationInvolvedManagerType.USER)

            return locked
        }

        private fun buildRemoveBuyOfferMessage(
            torreMex: TorreMex,
            activity: PlayerDetailActivity
        ): SpannedString =
            with(torreMex) {
                // A null nickname is replaced by an empty string. The offer value comes from
                // marketOperationsData at the moment the dialog opens.
                val message = activity.getString(
                    R.string.remove_market_buying_offer_confirmation,
                    this.nickname ?: "",
                    TextFormatUtils.formatNumber(activity.viewModel.marketOperationsData.buyOfferValue)
                )

                message.toSpannedText()
            }

        private fun buildRemoveBidMessage(
            torreMex: TorreMex,
            activity: PlayerDetailActivity
        ): SpannedString =
            with(torreMex) {
                // Same as the buy-offer message, but with the bid value.
                val message = activity.getString(
                    R.string.remove_market_bid_confirmation,
                    this.nickname ?: "",
                    TextFormatUtils.formatNumber(activity.viewModel.marketOperationsData.bidValue)
                )

                message.toSpannedText()
            }

        private fun buildRemoveFromMarketMessage(
            torreMex: TorreMex,
            activity: PlayerDetailActivity
        ): SpannedString {
            val playerName = torreMex.nickname
            // Only the nickname goes into this message, with an empty string when it is null.
            val message = activity.getString(
                R.string.remove_player_from_market_confirmation_mobile,
                playerName ?: ""
            )
            return message.toSpannedText()
        }

        private fun buildImmediateSellMessage(
            torreMex: TorreMex,
            activity: PlayerDetailActivity
        ): SpannedString =
            with(torreMex) {
                // The value shown is half the market value, using integer division. Example:
                // 5000001 is shown as 2500000. marketValue must be non-null, which
                // confirmImmediateSell checks before calling this.
                val message = activity.getString(
                    R.string.immediate_sell_player_confirmation,
                    this.nickname ?: "",
                    TextFormatUtils.formatNumber(this.marketValue!!.toInt() / 2)
                )

                message.toSpannedText()
            }
    }
}
