/*
 * Lets the user pick a replacement for a player in their lineup, listing alternative players in a
 * RecyclerView above a summary card of the player being replaced. onCreate only inflates the
 * layout. onPostCreate then wires the adapter, subscribes to the view model's LiveData, sets up
 * the toolbar and pull-to-refresh, and starts loading data and ads. Each emission of available
 * weeks configures the adapter and then re-reads the intent extras, which set the player to change
 * and bench mode and load alternatives for that position. Picking a player, or the toolbar's right
 * button, stores a filter id and asks the view model to finish; the injected handler reacts to the
 * resulting screen state.
 */
package com.zenvivex.laligafantasy.app.main.my_team.change_player

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.app.common.custom_views.PlayerCardBinder
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import app.binding.MyTeamChangePlayerBinding
import app.forms.setOnRefreshDebounced
import app.factory.change_player.ChangePlayerViewModelFactory
import javax.inject.Inject
import app.fantasy.ui.ButtonDialog
import app.fantasy.ui.PlayerSummaryViewHolder

class ChangePlayerActivity : LoadingStateActivity() {

    /**
     * Assigned in onCreate, so every setup step in onPostCreate can rely on it being initialised.
     */
    private lateinit var binding: MyTeamChangePlayerBinding

    @Inject
    lateinit var navigator: ChangePlayerResultHandler

    @Inject
    lateinit var viewModelFactory: ChangePlayerViewModelFactory

    private lateinit var viewModel: ChangePlayerViewModel

    @Inject
    lateinit var rvAdapter: ChangePlayerAdapter

    private var playerView: PlayerSummaryViewHolder? = null

    /**
     * Holds the last weeks emitted by the view model so the summary card can be bound with them;
     * it stays empty until the first emission.
     */
    private var fixturesList = listOf<Int>()

    private val itemListener: ChangePlayerAdapter.ChangePlayerItemListener =
        object : ChangePlayerAdapter.ChangePlayerItemListener {
            // A player with a null id falls back to "0", the same filter the toolbar's right
            // button sends.
            private fun ChangePlayerActivity.finishWithPlayer(playerTeam: PlayerTeam) {
                viewModel.setFilter(playerTeam.id ?: "0")
                viewModel.navigateTo(ChangePlayerViewModel.FinishState.FINISH_OK)
            }

            // An outgoing selection never finishes the screen; it only shows an informational
            // dialog whose single button closes it.
            override fun onOutgoingPlayerSelected(playerTeam: PlayerTeam) {
                ButtonDialog(this@ChangePlayerActivity).apply {
                    setDialogTitle(getString(R.string.title_player_loaned))
                    setDescription(getString(R.string.nolineup_on_player_loaned))
                    addButton(getString(R.string.close), { it.dismiss() })
                }.show()
            }

            override fun onIncomingPlayerSelected(playerTeam: PlayerTeam) {
                // Confirmation is needed only when both flags hold. For example, bench mode true
                // and isLinedUp true shows the warning, and the screen finishes only from its
                // callback; any other combination finishes at once.
                val mustConfirmBeforeSubstituting =
                    viewModel.isBenchMode() && playerTeam.isLinedUp

                if (mustConfirmBeforeSubstituting) {
                    showCharSequenceInfo(
                        getString(R.string.warning),
                        getString(R.string.fantasyPremium_benchSubstitutionMsg)
                    ) {
                        this@ChangePlayerActivity.finishWithPlayer(playerTeam)
                    }
                } else {
                    this@ChangePlayerActivity.finishWithPlayer(playerTeam)
                }
            }
        }

    private fun updateAdvertising(advertisingData: AppAdvertisingData) {
        // When the no-ads subscription is active, nothing is pushed, so the adapter keeps whatever
        // ad data it already had.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            rvAdapter.updateAdData(advertisingData)
        }
    }

    private fun updatePrivoRaEnablingState(privoRaEnablingState: EnablingState) {
        rvAdapter.privoRaEnablingState = privoRaEnablingState
    }

    /**
     * Feature flags and fixtures reach the adapter before readIntentExtras triggers loading
     * alternatives, and every new weeks emission reloads them again.
     */
    private fun updateFixtures(fixturesList: List<Int>) {
        rvAdapter.setCaptainFeatureAvailable(viewModel.isCaptainFeatureEnabled())
        rvAdapter.setBenchAvailable(viewModel.isBenchFeatureEnabled())
        this.fixturesList = fixturesList
        rvAdapter.setAvailableFixtures(fixturesList)
        readIntentExtras()
    }

    private fun readIntentExtras() {
        (intent.getSerializableExtra(
            "key_extra_intent_player_to_be_substituted_player_team"
        ) as? PlayerTeam)?.let { viewModel.setPlayerToChange(it) }
        intent.getBooleanExtra(
            "key_extra_intent_is_player_a_substitute", false
        ).let { viewModel.setBenchMode(it) }
        // A missing position code is passed on as -1, and PlayerPosition.getType decides what that
        // maps to.
        intent.getIntExtra(
            "key_extra_intent_player_to_be_substituted_positon_code", -1
        ).let {
            viewModel.loadAlternativePlayers(PlayerPosition.getType(it))
        }
    }

    private fun observeViewModel() {
        // The view model is created here, so this must run before setupToolbarAndRefresh and the
        // loading calls in onPostCreate; the item listener only reads it later, when an item is
        // selected.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChangePlayerViewModel::class.java]
        viewModel.showState.observe(this) { binding.progressView.setShowState(it) }
        viewModel.error.observe(this) { showThrowableError(it) }
        viewModel.screenLiveData.observe(this) {
            navigator.handleScreenResult(this, it, viewModel)
        }
        viewModel.getMarketDataLiveData().observe(this, rvAdapter::setPlayersWithMarketData)
        viewModel.getShowStateLiveData().observe(this, ::updateShowState)
        viewModel.getPlayerToChangeLiveData().observe(this, ::showPlayerToBeChanged)
        viewModel.getAvailableWeeksLiveData().observe(this, ::updateFixtures)
        viewModel.getAdvertisingDataLiveData().observe(this, ::updateAdvertising)
        viewModel.getEnablingStateLiveData().observe(this, ::updatePrivoRaEnablingState)
        viewModel.getLoansDurationLiveData().observe(this, rvAdapter::setLoanDuration)
        viewModel.getBuyoutActiveLiveData().observe(this, ::updateLeaguePrivacy)
    }

    private fun updateLeaguePrivacy(
        isCurrentLeaguePrivate: Boolean
    ) = rvAdapter.setPrivateLeague(isCurrentLeaguePrivate)

    private fun showPlayerToBeChanged(playerTeam: PlayerTeam) {
        // Each emission wraps the same included layout in a new holder and rebinds it.
        playerView = binding.playerToBeChanged.let { playerItem ->
            PlayerSummaryViewHolder(playerItem)
        }
        playerView?.run {
            PlayerCardBinder(this, playerTeam.torreMex)
                .setPlayerTeamId(playerTeam.id)
                .setAvailableFixtures(fixturesList)
                .setRedStrokeEnabled(true)
                .setPrivateLeague(viewModel.getBuyoutActiveLiveData().value == true)
                .bind()
            binding.playerToBeChangedContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Toggles only the card's root view; the surrounding container stays visible once a player has
     * been shown.
     */
    private fun updateShowState(showState: ShowState) {
        binding.playerToBeChanged.clPlayerSummaryItemRoot.visibility =
            if (showState == ShowState.SHOW) View.VISIBLE
            else View.GONE
    }

    private fun setupToolbarAndRefresh() {
        // Pull-to-refresh reloads everything through the view model, which also re-emits the weeks
        // and therefore re-reads the intent extras.
        binding.swipeRefresh.setOnRefreshDebounced(binding.swipeRefresh) {
            viewModel.loadAllData()
        }
        binding.toolbar
            .setLeftButtonOnClickListener {
                // The left button goes through the back dispatcher, so it behaves like a system
                // back press.
                onBackPressedDispatcher.onBackPressed()
            }
            .setRightButtonOnClickListener {
                // Finishing with "0" matches the fallback used when a selected player has no id.
                viewModel.setFilter("0")
                viewModel.navigateTo(ChangePlayerViewModel.FinishState.FINISH_OK)
            }
    }

    private fun setupRecyclerView() {
        rvAdapter.run {
            setItemListener(itemListener)
            setEmptyStateType(EmptyStateType.CHANGE_PLAYER)
        }
        binding.recyclerView.run {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@ChangePlayerActivity)
            adapter = rvAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyTeamChangePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The order matters: the adapter needs its listener before data arrives, observation creates
     * the view model, and the toolbar and the load calls depend on that view model.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupToolbarAndRefresh()
        viewModel.run {
            loadAllData()
            loadAdvertising(
                screenType = ScreenType.MY_TEAM_LINEUP_CHANGE_PLAYER,
                adType = AdType.ROBA
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not once per creation, with the id of the player being
        // replaced.
        viewModel.trackScreenWithLeagueInfo(
            ScreenType.MY_TEAM_LINEUP_CHANGE_PLAYER,
            android.util.Pair(PropertyType.FANTASY_PLAYER_ID, viewModel.getPlayerToChangeId())
        )
    }

    /**
     * Back navigation asks the view model to cancel instead of finishing the activity here.
     */
    override fun getBackPressAction(): () -> Unit = {
        viewModel.cancel()
    }

    companion object
}
