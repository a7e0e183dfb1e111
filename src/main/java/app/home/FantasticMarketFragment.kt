/*
 * Runs the fantasy market screen: a view model supplies league, balance, player, club, tutorial,
 * balance-warning and ad data as LiveData, and each observer forwards its value to the toolbar,
 * the money text, a dialog or the embedded search-players child fragment. The activity-scoped view
 * model is shared state: it holds the selected player position and pending auto-navigation
 * parameters, relays league-saved events that trigger reloads, and performs navigation. Opening a
 * player starts the detail activity through a result launcher, and handleDetailResult turns its
 * return code into either a jump to the user's team or a market refresh. The launcher must be
 * registered in onCreate, and the child fragment must be located before the observers start
 * calling into it.
 */
package app.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import app.actions.Screen
import app.binding.FantasticMarketFragmentBinding
import app.dialogs.AppDialogs
import app.forms.hideStatusBar
import app.forms.setToolbarTitle
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerInterstitial
import com.zenvivex.laligafantasy.app.common.fragments.search_players.SearchPlayersFragment
import com.zenvivex.laligafantasy.app.fantastic_player_detail.activity.FantasticPlayerDetailNavigator
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel.MainScreen
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import ui.fragment.BaseActivityViewModelFragment
import javax.inject.Inject

class FantasticMarketFragment : BaseActivityViewModelFragment(),
    DialogInterface.OnDismissListener {

    /**
     * Injected factory used when observeViewModel builds the fragment-scoped
     * FantasticMarketViewModel.
     */
    @Inject
    lateinit var viewModelFactory: HomeViewModelFactory

    /**
     * Passed inside ActivityNavigationData so the detail activity's result comes back to
     * handleDetailResult rather than to the activity.
     */
    private lateinit var fantasticPlayerDetailLauncher: ActivityResultLauncher<Intent>

    private lateinit var viewModel: FantasticMarketViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws on the !! in the getter.
     */
    private var _binding: FantasticMarketFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Resolved from childFragmentManager by tag, so the inflated layout must already contain a
     * SearchPlayersFragment with that tag, or the cast fails.
     */
    private lateinit var searchPlayersFragment: SearchPlayersFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED.
        registerResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FantasticMarketFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Resets the shared player position so a later market visit does not reapply this visit's
        // position filter or the return-to-lineup flag.
        activityViewModel.setPlayerPosition(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup
        findSearchPlayersFragment()
        initActivityViewModel()
        observeViewModel()
        setupToolbar()
        // load data
        viewModel.loadInitialData()
        loadAds()
    }


    private fun updateLeague(league: TorneRo) {
        updateToolbarTitle(league)
    }

    private fun updateToolbarTitle(league: TorneRo) {
        // Event leagues show their own definition name, and every other type shows the generic
        // mode string; orEmpty turns a null event name into an empty title.
        val titleRes =
            if (league.leagueDefinition.type == FantasticGameTypes.FANTASTIC_EVENT)
                league.leagueDefinition.name
            else getString(R.string.fantastic_mode_name)

        binding.toolbar.setToolbarTitle(titleRes.orEmpty())
    }


    private fun showPlayers(players: List<TorreMex>) {
        searchPlayersFragment.setPlayers(players)
        // Auto-navigation is checked on every player list emission, but the parameters are cleared
        // afterwards, so a pending push applies at most once.
        handleAutoNavigation(players)
    }


    private fun showBalance(balance: Int) {
        binding.moneyText.text = TextFormatUtils.formatNumber(balance)
    }


    private fun showShowStateDialog(showState: ShowState?) {
        // Only SHOW opens the dialog; null or any other state does nothing.
        if (showState == ShowState.SHOW) {
            AppDialogs.showNegativeBalanceDialog(requireContext())
        }
    }


    private fun showCyvaVanTutorial(showState: ShowState) {
        if (showState == ShowState.SHOW) {
            // Confirming the tutorial marks it complete in the view model before closing it, so
            // the tutorial state should not ask again.
            AppDialogs.showCyvaVanTutorial(requireContext()) {
                viewModel.completeFavoritesTutorial()
                it.dismiss()
            }
        }
    }

    private fun setFavoriteFilter(favoritesActive: Boolean) {
        searchPlayersFragment.setFavoritePlayerEnabled(favoritesActive)
    }

    private fun initActivityViewModel() {
        // Every league-saved event reloads the market; handleDetailResult raises this event
        // through postLeagueSaved on a refresh return.
        activityViewModel.isLeagueSaved.observe(viewLifecycleOwner) { viewModel.loadInitialData() }
    }

    private fun loadAds() {
        val screenType = ScreenType.MARKET_MAIN

        // Both requests use the same screen type; their results come back through bannerAdData and
        // interstitialAdData.
        viewModel.loadAd(screenType, AdType.ROBA)
        viewModel.loadAd(screenType, AdType.INTERSTITIAL)
    }

    private fun showSearchAd(advertisingData: AppAdvertisingData) {
        // An active no-ads subscription suppresses the search-list ad entirely.
        if (advertisingData.isNoAdsSubscriptionActive.not()) {
            searchPlayersFragment.updateAdvertising(advertisingData)
        }
    }

    private fun showInterstitialAd(advertisingData: AppAdvertisingData) {
        if (advertisingData.isNoAdsSubscriptionActive.not()) {
            // A new interstitial manager is built for each emission; its listener reports the ad
            // unit as shown only once the ad actually appears.
            requireActivity().let { activity ->
                with(
                    AdManagerInterstitial(activity)
                )
                {
                    setInterstitialAdListener(object : AdManagerInterstitial.InterstitialListener {
                        override fun onInterstitialShown() {
                            viewModel.markInterstitialShown(advertisingData.adUnit)
                        }
                    })
                    loadAd(advertisingData)
                }
            }
        }
    }

    private fun registerResultLauncher() {
        fantasticPlayerDetailLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleDetailResult
        )
    }


    private fun handleDetailResult(result: ActivityResult) {
        // Any result code other than RESULT_OK, such as a cancelled detail screen, is ignored.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A missing extra yields -1 and missing data yields null, and neither matches a
                // return-intention code, so nothing happens.
                val returnIntention = result.data?.getIntExtra(
                    "key_extra_fantastic_player_detail_return_intention_type",
                    -1
                )
                when {
                    returnIntention == FantasticPlayerDetailNavigator.ReturnIntention.GO_TO_MY_LINEUP.code -> {
                        result.data?.let { data ->
                            val playerInName =
                                data.getStringExtra("key_extra_fantastic_player_detail_player_bought_name")
                            if (!playerInName.isNullOrBlank()) {
                                // Produces, for example, the localized bought text, then a space,
                                // then the player's name; a null or blank name posts no message.
                                activityViewModel.postMessage(getString(R.string.player_x_bought_1) + " " + playerInName)
                            }
                        }
                        // Runs after the optional message and whether or not data is present,
                        // followed by navigation to the user's team.
                        activityViewModel.postLeagueDeleted()
                        activityViewModel.navigateTo(MainScreen.FANTASTIC_MY_TEAM)
                    }
                    returnIntention == FantasticPlayerDetailNavigator.ReturnIntention.REFRESH_MARKET.code -> {
                        activityViewModel.postLeagueSaved()
                    }
                }
            }
        }
    }


    private fun findSearchPlayersFragment() {
        searchPlayersFragment =
            childFragmentManager.findFragmentByTag("SearchPlayersFragment") as SearchPlayersFragment
        searchPlayersFragment.setListener(searchPlayersListener)
        // The hint text is the search-player string; the two flags are passed as given to the
        // child's configuration.
        searchPlayersFragment.setConfiguration(
            SearchPlayersFragment.SearchPlayersFragmentConfiguration(
                getString(R.string.search_player),
                true,
                false
            )
        )
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(FantasticMarketViewModel::class.java)

        viewModel.error.observe(viewLifecycleOwner) { showThrowableError(it) }
        viewModel.league.observe(viewLifecycleOwner) { updateLeague(it) }
        viewModel.negativeBalanceState.observe(viewLifecycleOwner) { showShowStateDialog(it) }
        viewModel.players.observe(viewLifecycleOwner) { showPlayers(it) }
        viewModel.clubNames.observe(viewLifecycleOwner) { applyClubFilters(it) }
        viewModel.tutorialState.observe(viewLifecycleOwner) { showCyvaVanTutorial(it) }
        viewModel.favoritesEnabled.observe(viewLifecycleOwner) { setFavoriteFilter(it) }
        viewModel.balance.observe(viewLifecycleOwner) { showBalance(it) }
        viewModel.bannerAdData.observe(viewLifecycleOwner) { showSearchAd(it) }
        viewModel.interstitialAdData.observe(viewLifecycleOwner) { showInterstitialAd(it) }

    }

    private fun applyClubFilters(clubs: List<String>) {
        searchPlayersFragment.setClubs(clubs)
        syncSearchPlayersSelection()
    }

    private fun syncSearchPlayersSelection() {
        // Runs after every club list update, so a position stored in the activity view model is
        // reapplied to the filter; with no stored position the filter is left as it is.
        activityViewModel.getPlayerPosition()?.let { searchPlayersFragment.setPositionFilter(it.code) }
    }

    private fun handleAutoNavigation(players: List<TorreMex>) {
        val autoNavigationParams = activityViewModel.navigationParams
        if (autoNavigationParams != null) {
            // Only FAV_PLAYER_SOLD_TO_SYSTEM is handled: it prefills the search with the nickname
            // of the player whose id matches the push. If no player matches, or for any other
            // type, nothing is set.
            autoNavigationParams.pushParams?.let { pushParams ->
                when (pushParams.pushType) {
                    AutoNavigationTypes.FAV_PLAYER_SOLD_TO_SYSTEM -> {
                        val torreMex =
                            players.firstOrNull { it.id == pushParams.pushTorreMexId }
                        if (torreMex != null) {
                            searchPlayersFragment.setPlayerName(torreMex.nickname.orEmpty())
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // Cleared even when no parameters or no match existed, so stale push data cannot affect
        // later player loads.
        activityViewModel.clearNavigationParams()
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setLeftButtonOnClickListener {
            // The toolbar's left button opens the subscription screen through the activity view
            // model.
            activityViewModel.postSubscriptionVisible()
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            it.hideStatusBar()
        }
    }

    override fun onDestroyView() {
        // The view is gone but the fragment instance may survive, so dropping the binding avoids
        // holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Any dialog that reports its dismissal to this fragment counts as finishing the
        // favourites tutorial.
        viewModel.completeFavoritesTutorial()
    }

    private val searchPlayersListener =
        object : SearchPlayersFragment.SearchPlayersFragmentListener {
            override fun onRefreshRequested() {
                // Pull-to-refresh or a retry in the child reloads the whole market from the view
                // model.
                viewModel.loadInitialData()
            }

            override fun onPlayerClicked(
                torreMex: TorreMex,
                transitionViewList: Array<Pair<View, String>>
            ) {
                // Shared-element pairs supplied by the child animate the player views into the
                // detail screen.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    *transitionViewList
                )

                Intent().apply {
                    putExtra("key_extra_intent_fantastic_player_detail_player", torreMex)
                    putExtra(
                        "key_extra_intent_fantastic_player_master_id",
                        torreMex.id
                    )
                    putExtra(
                        "key_extra_intent_fantastic_player_detail_origin_screen",
                        OriginScreen.MARKET
                    )

                    // The return-to-lineup flag is added only while a position is stored, meaning
                    // the market was opened to fill a lineup slot.
                    if (activityViewModel.getPlayerPosition() != null) {
                        putExtra("key_extra_intent_should_return_to_lineup", true)
                    }
                }.let {
                    activityViewModel.navigateToActivity(
                        MainScreen.FANTASTIC_PLAYER_DETAIL,
                        ActivityNavigationData(
                            fantasticPlayerDetailLauncher,
                            it,
                            options
                        )
                    )
                }
            }

            override fun onResumed() {
                // Screen tracking is tied to the child fragment's resume rather than to this
                // fragment's onResume.
                activityViewModel.trackScreenWithLeagueInfo(ScreenType.MARKET_MAIN)
                activityViewModel.trackNavigation(Screen.FANTASTIC_MARKET)
            }
        }


}
