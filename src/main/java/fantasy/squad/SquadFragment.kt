/*
 * Shows the manager's squad as a list and sends player taps to the detail screen and sell taps to
 * a confirmed sale. Two view models drive it. Its own, built from the injected factory, supplies
 * squad, fixtures, ad and favourite data, which go into the injected adapter. The parent's lineup
 * view model supplies the selected tab, a reload flag and the sale itself. The result launcher is
 * registered in onCreate, observers are attached in onViewCreated, and the adapter and binding are
 * released in onDestroyView.
 */
package fantasy.squad

import android.app.Activity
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.SelectPlayerAction
import app.actions.SellFantasticPlayerAction
import app.binding.FantasticSquadBinding
import app.dialogs.AppDialogs
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import fantastic.lineup.FantasticLineupViewModel
import fantastic.lineup.FantasticLineupViewModelFactory
import javax.inject.Inject
import ui.fragment.BaseActivityViewModelFragment

class SquadFragment : BaseActivityViewModelFragment(), MyTeamSquadAdapter.ItemListener {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws NullPointerException
     * outside that window.
     */
    private var _binding: FantasticSquadBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: MyTeamViewModelFactory

    private lateinit var viewModel: MyTeamViewModel

    @Inject
    lateinit var parentViewModelFactory: FantasticLineupViewModelFactory

    private lateinit var parentViewModel: FantasticLineupViewModel

    /**
     * Injected into the fragment, so it outlives each view and must be detached from the list in
     * onDestroyView.
     */
    @Inject
    lateinit var rvAdapter: MyTeamSquadAdapter

    private lateinit var fantasticPlayerDetailActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * True only while the parent reports index 1. It gates ads and both refresh paths, and starts
     * false so nothing refreshes before the first index arrives.
     */
    private var isSquadTabSelected = false

    private fun showAdvertising(advertisingData: AppAdvertisingData) {
        // With the no-ads subscription active the adapter is not updated, so it keeps any ad data
        // it already had.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            rvAdapter.updateAdData(advertisingData)
        }
    }

    private fun onScreenIndexChanged(currentScreenIndex: Int) {
        // Index 1 is the squad tab. For example, index 0 sets the flag false, turns ads off and
        // skips the refresh, while index 1 turns ads on and reloads.
        isSquadTabSelected = currentScreenIndex == 1
        rvAdapter.setAdEnabled(isSquadTabSelected)
        if (isSquadTabSelected) {
            viewModel.refresh()
        }
    }

    private fun showFixtures(fixtureList: List<Int>) {
        rvAdapter.setAvailableFixtures(fixtureList)
    }

    private fun registerResultLauncher() {
        // Called from onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED.
        fantasticPlayerDetailActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
                onFantasticPlayerDetailResult(activityResult)
            }
    }

    private fun onFantasticPlayerDetailResult(result: ActivityResult) {
        // Only RESULT_OK is forwarded to the activity view model; any other result is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            activityViewModel.postLeagueDeleted()
        }
    }

    private fun observeParentViewModel() {
        // Scoped to the parent fragment so both share one lineup view model. Without a parent it
        // falls back to the fragment the activity view model returns, and the !! throws if both
        // are null.
        parentViewModel = ViewModelProvider(
            (parentFragment ?: activityViewModel.getFantasticMyTeamFragment())!!,
            parentViewModelFactory
        )[FantasticLineupViewModel::class.java]

        // Both view models write to the same progress view, so whichever emits last sets its
        // state.
        parentViewModel.showState.observe(viewLifecycleOwner) {
            binding.progressView.setShowState(it)
        }

        parentViewModel.getSelectedIndex().observe(
            viewLifecycleOwner,
            ::onScreenIndexChanged
        )

        // A reload request only refreshes while the squad tab is selected; see reloadIfNeeded.
        parentViewModel.getLoaded().observe(
            viewLifecycleOwner,
            ::reloadIfNeeded
        )
    }

    private fun observeViewModel() {
        // Must be set before observeParentViewModel, whose index and reload callbacks call refresh
        // on it.
        viewModel = ViewModelProvider(this, viewModelFactory)[MyTeamViewModel::class.java]

        viewModel.showState.observe(viewLifecycleOwner) {
            binding.progressView.setShowState(it)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.getAdvertisingDataLiveData().observe(viewLifecycleOwner, ::showAdvertising)

        viewModel.getAvailableWeeksLiveData().observe(viewLifecycleOwner, ::showFixtures)

        viewModel.getFavoriteEnabledLiveData().observe(viewLifecycleOwner, ::applyFavoriteFilter)

        viewModel.getSquadLiveData().observe(viewLifecycleOwner, ::updateSquad)
    }

    private fun applyFavoriteFilter(isFavoritePlayerActive: Boolean) {
        rvAdapter.setFavoritePlayerEnabled(isFavoritePlayerActive)
    }

    private fun updateSquad(playersSquad: List<TorreMex>) {
        rvAdapter.setCollection(playersSquad)
    }

    private fun reloadIfNeeded(needsToReloadScreen: Boolean) {
        if (needsToReloadScreen && isSquadTabSelected) {
            viewModel.refresh()
        }
    }

    private fun setupRecyclerView() {
        rvAdapter.apply {
            setListener(this@SquadFragment)
            setEmptyStateType(EmptyStateType.SQUAD)
            // Ads stay off until onScreenIndexChanged reports the squad tab.
            setAdEnabled(false)
        }

        binding.squadList.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.apply {
            setOnRefreshListener {
                // The spinner is cleared at once; loading is shown instead by progressView through
                // showState.
                viewModel.refresh()
                isRefreshing = false
            }
        }
    }

    override fun onPlayerClick(
        torreMex: TorreMex,
        transitionViewList: Array<Pair<View, String>>
    ) {
        // Shared-element transition built from the views and names the adapter passes in.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            *transitionViewList
        )

        // The intent carries only extras. Launching is left to the activity view model, which gets
        // the result launcher so a result returns to onFantasticPlayerDetailResult.
        val intent = Intent()
        intent.putExtra("key_extra_intent_fantastic_player_detail_player", torreMex)
        intent.putExtra("key_extra_intent_fantastic_player_master_id", torreMex.id)
        intent.putExtra(
            "key_extra_intent_fantastic_player_detail_origin_screen",
            OriginScreen.MY_SQUAD
        )

        val data = ActivityNavigationData(fantasticPlayerDetailActivityResultLauncher, intent, options)
        activityViewModel.trackUserInteraction(
            SelectPlayerAction(
                playerId = torreMex.id,
                playerName = torreMex.name
            )
        )
        activityViewModel.navigateToActivity(
            MainViewModel.MainScreen.FANTASTIC_PLAYER_DETAIL,
            data
        )
    }

    override fun onSellClick(torreMex: TorreMex) {
        AppDialogs.showConfirmDialog(
            requireContext(),
            getString(R.string.sell_operation_title),
            getString(R.string.fantastic_league_sell_confirmation_message)
        ) {
            // Runs only after the user confirms. addToBalance is called while the tracking action
            // is built, so it runs before sellPlayer. A null market value is tracked as a null
            // sell price, but 0 is passed to addToBalance.
            activityViewModel.trackUserInteraction(
                SellFantasticPlayerAction(
                    playerId = torreMex.id,
                    playerName = torreMex.nickname,
                    sellPrice = torreMex.marketValue?.toLong(),
                    managerBalance = parentViewModel.addToBalance(
                        torreMex.marketValue ?: 0
                    )?.toLong(),
                )
            )
            parentViewModel.sellPlayer(torreMex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FantasticSquadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        observeParentViewModel()
        setupRecyclerView()
        setupSwipeRefresh()
        // Requests ads for this screen each time the view is created; the data arrives through
        // showAdvertising.
        viewModel.loadAdvertisingData(
            ScreenType.MY_TEAM_SQUAD,
            AdType.ROBA
        )
    }

    override fun onPause() {
        // Ads are turned off while paused, and only onScreenIndexChanged turns them back on.
        rvAdapter.setAdEnabled(false)
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaching the adapter first makes the RecyclerView unregister from the injected adapter,
        // which outlives the view, before the binding is dropped.
        binding.squadList.adapter = null
        _binding = null
        super.onDestroyView()
    }

}
