/*
 * Shows one player's detail screen: a summary card, a horizontal list of weeks, that week's stats,
 * a banner ad and a favourite toggle in the toolbar. onCreate only inflates the binding.
 * onPostCreate then creates the view model, subscribes to its LiveData streams, sets up the weeks
 * list, reads intent extras, wires the toolbar, and finally asks the view model to load data and
 * advertising. Rendering flows one way, from view model streams into views. User actions (week
 * tap, buy or sell confirmation, favourite, back, historical value) go back to the view model, and
 * its screen events are passed to the injected navigator.
 */
package com.zenvivex.laligafantasy.app.fantastic_player_detail.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import com.zenvivex.laligafantasy.app.common.custom_views.PlayerCardBinder
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.TorreMexStats
import com.zenvivex.laligafantasy.business.model.entities.PlayerStats
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.enums.FantasticBelnoVioType
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.localEntities.InfoModalModel
import app.binding.PlayerDetailBinding
import app.forms.getString2
import app.forms.setMarginBottom
import app.stats.StatsAdapter
import app.actions.HireFantasticPlayerAction
import app.actions.Screen
import app.actions.SellFantasticPlayerAction
import app.fantasy.ui.PlayerSummaryViewHolder
import app.viewmodel.fantasticdetail.FantasticPlayerDetailViewModelFactory
import ui.player.weeks.PlayerWeeksAdapter
import java.util.Locale
import javax.inject.Inject

/**
 * Registers itself with the weeks adapter as its OnWeekSelectedListener, so a tap on a week in the
 * horizontal list arrives at onWeekSelected.
 */
class FantasticPlayerDetailActivity : LoadingStateActivity(), PlayerWeeksAdapter.OnWeekSelectedListener {

    /**
     * Intent extra keys that callers must use verbatim; when an extra is absent the reads below
     * fall back to false, OriginScreen.DEFAULT or an empty player id.
     */
    companion object {
        private const val KEY_EXTRA_INTENT_FANTASTIC_PLAYER_DETAIL_ORIGIN_SCREEN =
            "key_extra_intent_fantastic_player_detail_origin_screen"
        private const val KEY_EXTRA_INTENT_FANTASTIC_PLAYER_MASTER_ID =
            "key_extra_intent_fantastic_player_master_id"
        private const val EXTRA_INTENT_SHOULD_RETURN_TO_LINEUP =
            "key_extra_intent_should_return_to_lineup"
        private const val EXTRA_INTENT_COMES_FROM_SCREEN_WITHOUT_LEAGUE =
            "key_extra_intent_comes_from_screen_without_league_context"
    }

    /**
     * Must be injected before onPostCreate runs, because observeViewModel builds the view model
     * from this factory there.
     */
    @Inject
    lateinit var viewModelFactory: FantasticPlayerDetailViewModelFactory

    @Inject
    lateinit var navigator: FantasticPlayerDetailNavigator

    /**
     * Attached to weeksRecyclerView in setupRecyclerViews and filled only by updateWeekList.
     */
    @Inject
    lateinit var rvWeeksAdapter: PlayerWeeksAdapter

    private lateinit var activityBinding: PlayerDetailBinding

    private lateinit var viewModel: FantasticPlayerDetailViewModel

    /**
     * Holds the last week the view model emitted on its current-week stream.
     */
    private var selectedWeek: Week? = null
    /**
     * Set from the intent in readIntentExtras; when true, setFavoriteVisible hides the favourite
     * action and showPlayerSummary omits the buy/sell button.
     */
    private var comesFromScreenWithoutLeague = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityBinding = PlayerDetailBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    /**
     * The order matters: observeViewModel creates viewModel, which readIntentExtras,
     * setupFavoriteToolbar and the load calls all use. loadData runs last, so every observer is
     * already registered to receive its results.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        observeViewModel()

        setupRecyclerViews()

        readIntentExtras()

        setupFavoriteToolbar()

        viewModel.loadData()

        viewModel.loadAdvertising(
            ScreenType.MARKET_PLAYER_DETAIL,
            AdType.BANNER
        )
    }

    /**
     * Tracking runs on every resume, so returning to this screen from another one records the view
     * again.
     */
    override fun onResume() {
        super.onResume()

        trackScreen()
    }

    /**
     * Back presses do not finish the activity directly; they go to the view model's onBackPressed,
     * and any resulting navigation comes back through screenLiveData.
     */
    override fun getBackPressAction(): () -> Unit {
        return retryAction
    }

    /**
     * The origin is re-read from the intent on each call, and a missing or non-OriginScreen extra
     * becomes DEFAULT. setOriginScreen runs for every origin. Origins other than the four mapped
     * ones return early with no screen or navigation tracking; for example DEFAULT stops here,
     * while SEARCH_PLAYERS is tracked the same way as MARKET.
     */
    private fun trackScreen() {
        val originScreen = intent.getSerializableExtra(
            KEY_EXTRA_INTENT_FANTASTIC_PLAYER_DETAIL_ORIGIN_SCREEN
        ) as? OriginScreen ?: OriginScreen.DEFAULT
        viewModel.setOriginScreen(originScreen)
        val screenType = when (originScreen) {
            OriginScreen.RIVAL_TEAM -> ScreenType.STANDINGS_RIVAL_TEAM_SQUAD_PLAYER_DETAIL
            OriginScreen.MY_SQUAD -> ScreenType.MY_TEAM_SQUAD_PLAYER_DETAIL
            OriginScreen.MY_SCORE -> ScreenType.MY_TEAM_SCORE_PLAYER_DETAIL
            OriginScreen.MARKET, OriginScreen.SEARCH_PLAYERS -> ScreenType.MARKET_PLAYER_DETAIL
            else -> return
        }

        // The player id property is null if getSelectedPlayer returns null at this point.
        viewModel.trackScreenWithLeagueInfo(
            screenType,
            android.util.Pair(PropertyType.FANTASY_PLAYER_ID, viewModel.getSelectedPlayer()?.id)
        )
        viewModel.trackNavigation(Screen.PLAYER_DETAIL)
    }

    /**
     * With a no-ads subscription the banner is set gone, so it takes no layout space, and the
     * stats container's bottom margin is set to 0. Otherwise the banner is made visible and loads
     * the given data.
     */
    private fun updateAdvertisingBanner(advertisingData: AppAdvertisingData) {
        if (!advertisingData.isNoAdsSubscriptionActive) {
            with(activityBinding) {
                playerDetailAd.isVisible = true
                playerDetailAd.loadAd(advertisingData)
            }
        } else {
            with(activityBinding) {
                playerDetailAd.isGone = true
                statsContainer.setMarginBottom(0)
            }
        }
    }

    /**
     * Every emitted week reloads the player, so the summary is refreshed each time the view model
     * changes the current week.
     */
    private fun onWeekChanged(currentWeek: Week) {
        selectedWeek = currentWeek
        loadPlayer()
    }

    private fun setFavoriteChecked(isFavoritePlayerChecked: Boolean) {
        activityBinding.favoritePlayerToolbar.setFavoritePlayerChecked(isFavoritePlayerChecked)
    }

    /**
     * Both flags default to false when the launching intent omits them.
     */
    private fun readIntentExtras() {
        val shouldReturnToLineupFirst = intent.getBooleanExtra(
            EXTRA_INTENT_SHOULD_RETURN_TO_LINEUP, false
        )
        viewModel.setLineupLoaded(shouldReturnToLineupFirst)

        comesFromScreenWithoutLeague = intent.getBooleanExtra(
            EXTRA_INTENT_COMES_FROM_SCREEN_WITHOUT_LEAGUE,
            false
        )
    }

    /**
     * A missing player id extra is passed on as an empty string.
     */
    private fun loadPlayer() {
        val playerId = intent.getStringExtra(KEY_EXTRA_INTENT_FANTASTIC_PLAYER_MASTER_ID) ?: ""
        viewModel.loadMarketPlayer(playerId)
    }

    /**
     * The listener captures the operation value given when the card was bound, so a click acts on
     * that value even if a later emission differs.
     */
    private fun buildOperationClickListener(
        operation: FantasticBelnoVioType
    ): View.OnClickListener {
        return View.OnClickListener { handleOperationClick(operation, it) }
    }

    /**
     * SELL and BUY open a confirmation dialog; any other operation value makes the click do
     * nothing.
     */
    private fun handleOperationClick(
        operation: FantasticBelnoVioType,
        view: View
    ) {
        when (operation) {
            FantasticBelnoVioType.SELL -> showSellConfirmation()
            FantasticBelnoVioType.BUY -> showBuyConfirmation()
            else -> Unit
        }
    }

    /**
     * NONE yields a null label for the primary button. The when has no else branch, so adding a
     * FantasticBelnoVioType value forces this mapping to be updated before it compiles.
     */
    private fun getOperationLabel(operation: FantasticBelnoVioType): String? {
        return when (operation) {
            FantasticBelnoVioType.SELL -> getString2(R.string.sell)
            FantasticBelnoVioType.BUY -> getString2(R.string.hire)
            FantasticBelnoVioType.NONE -> null
        }
    }

    /**
     * The right button passes the negation of the checked state the toolbar reports to
     * toggleFavorite. The setters are chained, so each must return the toolbar.
     */
    private fun setupFavoriteToolbar() {
        activityBinding.favoritePlayerToolbar
            .setOnRightButtonClickListener { isChecked ->
                viewModel.toggleFavorite(!isChecked)
            }
            .setOnLeftButtonClickListener {
                viewModel.onBackPressed()
            }
    }

    /**
     * ViewModelProvider keeps the same view model instance across configuration changes of this
     * activity. Each stream is observed with this activity as lifecycle owner and is mapped to
     * exactly one render method.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(FantasticPlayerDetailViewModel::class.java)

        viewModel.screenLiveData.observe(this) { openScreen ->
            navigator.navigate(this, openScreen, viewModel)
        }
        viewModel.showState.observe(this) { showState ->
            activityBinding.progressView.setShowState(showState)
        }
        viewModel.error.observe(this) { throwable ->
            showThrowableError(throwable)
        }
        viewModel.getSelectedStatsLiveData().observe(this) { torreMexStats ->
            bindStats(torreMexStats)
        }
        viewModel.getCurrentWeekLiveData().observe(this) { week ->
            onWeekChanged(week)
        }
        viewModel.getBelnoVioLiveData().observe(this) { playerAndMarketComposedData ->
            showPlayerSummary(playerAndMarketComposedData)
        }
        viewModel.getStatsListLiveData().observe(this) { torreMexStatsByWeek ->
            updateWeekList(torreMexStatsByWeek)
        }
        viewModel.getAdvertisingLiveData().observe(this) { advertisingData ->
            updateAdvertisingBanner(advertisingData)
        }
        viewModel.getFavoritesActiveLiveData().observe(this) { isFavoritePlayerActive ->
            setFavoriteVisible(isFavoritePlayerActive)
        }
        viewModel.getFavoriteStatusLiveData().observe(this) { isFavoritePlayerChecked ->
            setFavoriteChecked(isFavoritePlayerChecked)
        }
        viewModel.getInfoModalLiveData().observe(this) { infoModal ->
            showInfoDialog(infoModal)
        }
    }

    /**
     * The favourite action shows only when the feature is active and the screen was not opened
     * without league context; for example, active true with the flag true keeps it hidden.
     */
    private fun setFavoriteVisible(isFavoritePlayerActive: Boolean) {
        activityBinding.favoritePlayerToolbar.setRightActionVisible(
            isFavoritePlayerActive && !comesFromScreenWithoutLeague
        )
    }

    /**
     * Configures the card before calling bind(): price and last stats are hidden, and the
     * secondary button always opens the historical value screen.
     */
    private fun showPlayerSummary(
        playerAndMarketComposedData: Pair<TorreMex, FantasticBelnoVioType>
    ) {
        val (player, operation) = playerAndMarketComposedData

        PlayerCardBinder(
            PlayerSummaryViewHolder(activityBinding.playerSummaryItem),
            player
        ).apply {
            showPrice = false
            setSecondaryButton(
                text = getString(R.string.historical_value),
                action = historicalValueClickListener
            )

            // Market operations are not offered when opened from a screen without league context
            if (!comesFromScreenWithoutLeague) {
                setPrimaryButton(
                    text = getOperationLabel(operation),
                    action = buildOperationClickListener(operation),
                )
            }
            setShowLastStats(false)
        }.bind()
    }

    /**
     * An empty list is ignored, so the adapter keeps showing the weeks it already had; a non-empty
     * list is copied into a new mutable list before it is handed over.
     */
    private fun updateWeekList(torreMexStatsByWeek: List<TorreMexStats>) {
        if (torreMexStatsByWeek.isNotEmpty()) {
            rvWeeksAdapter.setCollection(torreMexStatsByWeek.toMutableList())
        }
    }

    /**
     * On confirmation the hire is tracked first and then buyPlayer runs. The tracked balance is
     * whatever subtractFromBalance returns for the player's market value, or for 0 when no player
     * is selected.
     */
    private fun showBuyConfirmation() {
        showCharSequenceInfo(
            title = getString(R.string.buy_operation_title),
            message = getString(R.string.fantastic_league_buy_confirmation_message)
        ) {
            viewModel.trackUserInteraction(
                HireFantasticPlayerAction(
                    playerId = viewModel.getSelectedPlayer()?.id,
                    playerName = viewModel.getSelectedPlayer()?.nickname,
                    playerMarketValue = viewModel.getSelectedPlayer()?.marketValue?.toLong(),
                    managerBalance = viewModel.subtractFromBalance(
                        viewModel.getSelectedPlayer()?.marketValue ?: 0
                    )?.toLong()
                )
            )
            viewModel.buyPlayer()
        }
    }

    /**
     * Mirrors the buy flow: on confirmation the sale is tracked with the balance addToBalance
     * returns for the market value, or for 0 when no player is selected, then sellPlayer runs.
     */
    private fun showSellConfirmation() {
        showCharSequenceInfo(
            title = getString(R.string.sell_operation_title),
            message = getString(R.string.fantastic_league_sell_confirmation_message)
        ) {
            viewModel.trackUserInteraction(
                SellFantasticPlayerAction(
                    playerId = viewModel.getSelectedPlayer()?.id,
                    playerName = viewModel.getSelectedPlayer()?.nickname,
                    sellPrice = viewModel.getSelectedPlayer()?.marketValue?.toLong(),
                    managerBalance = viewModel.addToBalance(
                        viewModel.getSelectedPlayer()?.marketValue ?: 0
                    )?.toLong()
                )
            )
            viewModel.sellPlayer()
        }
    }

    /**
     * The lambda reads viewModel only when it is invoked, so creating it during construction,
     * before the lateinit is set, is fine.
     */
    private val retryAction: () -> Unit = {
        viewModel.onBackPressed()
    }

    /**
     * Only requests the info content; the dialog itself appears when the view model emits on its
     * info modal stream, which showInfoDialog handles.
     */
    private fun onStatsContainerClick(view: View) {
        viewModel.getInfoCustomDialog()
    }

    /**
     * The dialog's action dismisses it.
     */
    private fun showInfoDialog(info: InfoModalModel) {
        CustomInformationDialog(this)
            .setInfoModal(info) { dismiss() }
            .show()
    }

    /**
     * A null or non-positive week number shows the empty state instead of stats. A null stats
     * object falls back to a default PlayerStats, so every row is still listed. A new layout
     * manager and StatsAdapter are created on every call.
     */
    private fun bindStats(torreMexStats: TorreMexStats) {
        with(activityBinding) {
            if ((torreMexStats.weekNumber ?: 0) > 0) {
                emptyStateContainer.isGone = true
                statsLayout.isVisible = true

                val playerStats = torreMexStats.stats ?: PlayerStats()

                // Joins the fixture label and the week number with a space, for example the label
                // followed by 5 for week 5, using the device locale.
                weekNumberText.text = String.format(
                    Locale.getDefault(),
                    "%s %d",
                    getString(R.string.fixture),
                    torreMexStats.weekNumber
                )

                weeksStatsRecyclerView.layoutManager =
                    LinearLayoutManager(weeksStatsRecyclerView.context)
                // Each row pairs a stat value with its label, and rows appear in this list's
                // order.
                weeksStatsRecyclerView.adapter =
                    StatsAdapter(
                        listOf(
                            playerStats.minsPlayed to getString(R.string.minutes_played),
                            playerStats.goals to getString(R.string.goals),
                            playerStats.goalAssist to getString(R.string.goal_assist),
                            playerStats.offtargetAttAssist to getString(R.string.offtarget_att_assist),
                            playerStats.penAreaEntries to getString(R.string.pen_area_entries),
                            playerStats.penaltyWon to getString(R.string.penalty_won),
                            playerStats.penaltyConceded to getString(R.string.penalty_conceded),
                            playerStats.penaltySave to getString(R.string.penalty_save),
                            playerStats.saves to getString(R.string.saves),
                            playerStats.effectiveClearance to getString(R.string.effective_clearance),
                            playerStats.penaltyFailed to getString(R.string.penalty_failed),
                            playerStats.ownGoals to getString(R.string.own_goals),
                            playerStats.goalsConceded to getString(R.string.goals_conceded),
                            playerStats.yellowCard to getString(R.string.yellow_card),
                            playerStats.secondYellowCard to getString(R.string.second_yellow_card),
                            playerStats.redCard to getString(R.string.red_card),
                            playerStats.totalScoringAtt to getString(R.string.total_scoring_att),
                            playerStats.wonContest to getString(R.string.won_contest),
                            playerStats.ballRecovery to getString(R.string.ball_recovery),
                            playerStats.possLostAll to getString(R.string.poss_lost_all)
                        )
                    )

                infoAlertImage.setOnClickListener(this@FantasticPlayerDetailActivity::onStatsContainerClick)

                // Shows the value get(1) returns from extraPoints, or "-" when extraPoints or that
                // value is null.
                extraPointsText.text = playerStats.extraPoints?.get(1)?.toString() ?: "-"
                totalPointsTitleText.text =
                    "${getString(R.string.total_fixture)} ${torreMexStats.weekNumber}"
                // Shows "-" when weekPoints is null.
                totalPointsText.text = torreMexStats.weekPoints?.toString() ?: "-"
            } else {
                statsLayout.isGone = true
                emptyStateContainer.isVisible = true
            }
        }
    }

    /**
     * The third LinearLayoutManager argument, true, is reverseLayout, so the adapter's first week
     * is drawn at the start edge opposite the usual one (the right edge in left-to-right layouts).
     */
    private fun setupRecyclerViews() {
        activityBinding.weeksRecyclerView.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(
                this@FantasticPlayerDetailActivity,
                RecyclerView.HORIZONTAL,
                true
            )
        }
        // The adapter reports taps back to this activity through onWeekSelected.
        rvWeeksAdapter.setPlayerDetailWeeksItemListener(this)
        activityBinding.weeksRecyclerView.adapter = rvWeeksAdapter
    }

    /**
     * Built once at construction and reused as the secondary button action each time
     * showPlayerSummary binds the card.
     */
    private val historicalValueClickListener = View.OnClickListener(this::onHistoricalValueClick)

    private fun onHistoricalValueClick(view: View) {
        // Navigation is requested from the view model and carried out by the navigator when
        // screenLiveData emits.
        viewModel.navigateTo(FantasticPlayerDetailViewModel.NavigationEvent.FANTASTIC_HISTORICAL_VALUE)
    }

    /**
     * Only forwards the tapped week number; the screen changes only through what the view model
     * emits afterwards.
     */
    override fun onWeekSelected(weekNumber: Int) {
        viewModel.selectWeek(weekNumber)
    }
}
