/*
 * Runs the market player search screen by wiring the SearchPlayersFragment in its layout to a
 * SearchPlayersViewModel. Fragment callbacks become view model calls and navigation. View model
 * LiveData pushes players, clubs, favourite and premium flags back into the fragment. Lifecycle
 * order matters: onCreate registers the result launcher and inflates the layout, onPostCreate
 * creates the view model and observers and starts loading, and onStart finds the fragment and
 * attaches the listener. Screen changes are handed to the injected navigator, and a cancelled
 * player detail result can redirect to market operations.
 */
package com.zenvivex.laligafantasy.app.main.market.search_players.activity

import app.actions.SelectPlayerAction
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.binding.SearchPlayersActivityBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.app.common.fragments.search_players.SearchPlayersFragment
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import app.dialogs.AppDialogs
import app.factory.search_players.SearchPlayersViewModelFactory
import javax.inject.Inject

class SearchPlayersActivity : LoadingStateActivity(), DialogInterface.OnDismissListener {

    /**
     * The system back action and the toolbar's left button both end up in navigateFinish, so
     * leaving the screen always goes through the view model.
     */
    override fun getBackPressAction(): () -> Unit = {
        viewModel.navigateFinish()
    }

    /**
     * Kept in a field so the same listener object is handed to the fragment again on every
     * onStart.
     */
    private val fragmentListener = object : SearchPlayersFragment.SearchPlayersFragmentListener {
        override fun onPlayerClicked(torreMex: TorreMex, transitionViewList: Array<Pair<View, String>>) {
            // The shared views supplied by the fragment are spread into the vararg, so the detail
            // screen can animate those views from this list.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this@SearchPlayersActivity,
                *transitionViewList
            )
            // The owner name extra is null when the player has no ownerManager.
            val intent = Intent().apply {
                putExtra(
                    "KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID",
                    torreMex.id
                )
                putExtra(
                    "KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN",
                    OriginScreen.SEARCH_PLAYERS
                )
                putExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_NAME", torreMex.ownerManager?.name)
            }

            // Bundling playerDetailLauncher means the detail screen's result returns to the
            // callback set up in registerPlayerDetailLauncher.
            val navData = ActivityNavigationData(
                playerDetailLauncher,
                intent,
                options
            )
            // The selection is tracked before navigation is requested, so it is recorded even if
            // navigation does nothing.
            viewModel.trackUserInteraction(
                SelectPlayerAction(
                    playerId = torreMex.id,
                    playerName = torreMex.nickname
                )
            )
            viewModel.navigateToActivity(
                SearchPlayersViewModel.Screen.PLAYER_DETAIL,
                navData
            )
        }

        override fun onRefreshRequested() {
            // A pull-to-refresh reloads the whole list, not just the visible page.
            viewModel.loadAllPlayers()
        }
        override fun onResumed() {
            // Tracked on each fragment resume, so returning from player detail counts as a new
            // screen view.
            viewModel.trackScreenWithLeagueInfo(ScreenType.MARKET_SEARCH_PLAYERS)
        }
    }


    @Inject
    lateinit var viewModelFactory: SearchPlayersViewModelFactory

    @Inject
    lateinit var navigator: SearchPlayersNavigator

    private lateinit var binding: SearchPlayersActivityBinding
    private lateinit var viewModel: SearchPlayersViewModel

    private lateinit var searchPlayersFragment: SearchPlayersFragment
    private lateinit var playerDetailLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why it runs here and not when a player is clicked.
        registerPlayerDetailLauncher()
        binding = SearchPlayersActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Creates viewModel, so it must come before the next three lines. LiveData only delivers
        // once the activity is started, after onStart has assigned searchPlayersFragment.
        observeViewModel()
        viewModel.navigationParams = buildAutoNavigationParams()
        readScreenFromIntent()
        viewModel.loadInitialData()
    }

    override fun onStart() {
        super.onStart()
        setupToolbar()
        // The layout must contain a fragment tagged "SearchPlayersFragment", because the non-null
        // cast throws if the lookup returns null.
        attachSearchPlayersFragment()
    }

    private fun readScreenFromIntent() {
        intent.extras?.run {
            // originScreen is set only when a SCREEN_KEY string extra is present; otherwise the
            // view model keeps its own value.
            getString("SCREEN_KEY")?.run {
                viewModel.originScreen = OriginScreen.getFromName(this)
            }
        }
    }

    // When opened from a "favourite player sold" push, prefills the search with that player's name.
    private fun handleAutoNavigation(torreMexList: List<TorreMex>) {
        // Params are cleared after every player delivery, whether or not a player matched. For
        // example, if the push names id 7 and the first list contains 7, its nickname (or "" if
        // null) is typed into the search. If 7 is missing, nothing is typed. In both cases later
        // refreshes never prefill.
        viewModel.navigationParams?.run {
            pushParams?.run {
                if (pushType == AutoNavigationTypes.FAV_PLAYER_SOLD_TO_SYSTEM) {
                    torreMexList.find { it.id == pushTorreMexId }?.run {
                        searchPlayersFragment.setPlayerName(this.nickname ?: "")
                    }
                }
            }
        }
        viewModel.clearNavigationParams()
    }

    private fun registerPlayerDetailLauncher() {
        playerDetailLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    // Only a RESULT_CANCELED result whose data carries the flag set to true
                    // redirects. RESULT_OK, a missing intent or a false flag are ignored.
                    result.data?.getBooleanExtra(
                        "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS",
                        false
                    )
                        ?.takeIf { it }
                        ?.run {
                            viewModel.navigateTo(SearchPlayersViewModel.Screen.MARKET_MY_OPERATIONS)
                        }
                }
            }
    }

    private fun attachSearchPlayersFragment() {
        searchPlayersFragment = supportFragmentManager
            .findFragmentByTag("SearchPlayersFragment") as SearchPlayersFragment
        searchPlayersFragment.setListener(fragmentListener)
    }

    private fun setupToolbar() {
        binding.toolbar.setLeftButtonOnClickListener {
            viewModel.navigateFinish()
        }
    }

    private fun observeViewModel() {
        // ViewModelProvider returns the existing instance after a configuration change, so loaded
        // state survives recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get()
        viewModel.error.observe(this) {
            showThrowableError(it)
        }
        viewModel.screenLiveData.observe(this) {
            navigate(it)
        }
        viewModel.playersLiveData.observe(this) {
            showPlayers(it)
        }
        viewModel.clubNamesLiveData.observe(this) {
            // Club names go straight to the fragment's filter without passing through this
            // activity's state.
            searchPlayersFragment.setClubs(it)
        }
        viewModel.showStateLiveData.observe(this) {
            handleShowState(it)
        }
        viewModel.favoriteEnabledLiveData.observe(this) {
            updateFavoriteEnabled(it)
        }
        viewModel.coachPremiumLiveData.observe(this) {
            setupSearchConfiguration(it)
        }
    }

    private fun updateFavoriteEnabled(isFavoritePlayerActive: Boolean) {
        searchPlayersFragment.setFavoritePlayerEnabled(isFavoritePlayerActive)
    }

    /**
     * Each premium flag emission rebuilds the configuration and then reloads all players, so the
     * fragment is configured before the new list arrives.
     */
    private fun setupSearchConfiguration(isPremiumCoachFeatureEnabled: Boolean) {
        val configuration = SearchPlayersFragment.SearchPlayersFragmentConfiguration(
            searchBarHintText = getString(R.string.search_player),
            isTorneRo = false,
            isPremiumCoachFeatureEnabled = isPremiumCoachFeatureEnabled
        )
        searchPlayersFragment.setConfiguration(configuration)
        viewModel.loadAllPlayers()
    }

    private fun navigate(screen: SearchPlayersViewModel.Screen) {
        navigator.navigate(this, viewModel, screen)
    }

    private fun showPlayers(torreMexList: List<TorreMex>) {
        searchPlayersFragment.setPlayers(torreMexList)
        handleAutoNavigation(torreMexList)
    }

    /**
     * Marks the tutorial completed whenever a dialog that uses this activity as its dismiss
     * listener closes, including dismissals not made with the tutorial button.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        viewModel.saveTutorialCompleted()
    }

    private fun handleShowState(showState: ShowState) {
        // Only ShowState.SHOW opens the tutorial; every other state leaves the screen unchanged.
        if (showState == ShowState.SHOW) {
            AppDialogs.showCyvaVanTutorial(
                context = this,
                onButtonClickListener = {
                    viewModel.saveTutorialCompleted()
                    it.dismiss()
                }
            )
        }
    }
}
