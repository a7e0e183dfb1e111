/*
 * Shows one rival team's squad as a page of an activity, combining an activity-scoped view model
 * with its own GarnoBexViewModel. The shared activity state drives it: the selected page index, a
 * finish signal and the ranking that supplies the team id. A load runs when the view is created,
 * when the page index becomes 0, when the finish signal is true on that page, and on swipe to
 * refresh. A tapped player opens the detail screen through a result launcher, and a RESULT_OK
 * result raises the finish signal, which triggers the reload.
 */
package app.calsator.rival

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
import app.binding.FantasticGarnoBexSquadFragmentBinding
import app.calsator.rival.RivalSquadAdapter.RivalSquadItemListener
import app.braritra.GarnoBexActivityViewModelFragment
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticGarnoBexViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import javax.inject.Inject

class RivalSquadFragment : GarnoBexActivityViewModelFragment(),
    RivalSquadItemListener {
    private var _binding: FantasticGarnoBexSquadFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var viewModelFactory: GarnoBexViewModelFactory
    @Inject
    lateinit var rvAdapter: RivalSquadAdapter
    /**
     * Set by the selectedIndex observer; it gates reloadIfNeeded.
     */
    private var isFirstScreen = false
    private lateinit var fantasticPlayerDetailActivityResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var viewModel: GarnoBexViewModel

    private fun initActivityViewModel() {
        // The activity and fragment view models both drive the same progressView, so whichever
        // emits last decides what it shows.
        activityViewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        activityViewModel.selectedIndex.observe(viewLifecycleOwner) { updateScreenIndex(it) }
        activityViewModel.finishSignal.observe(viewLifecycleOwner) { reloadIfNeeded(it) }
    }

    private fun registerActivityResultLauncher() {
        // Registered from onCreate because result launchers must be registered before the fragment
        // is started.
        fantasticPlayerDetailActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // A RESULT_OK from the player detail screen is forwarded to the activity.
            if (result.resultCode == Activity.RESULT_OK) {
                activityViewModel.signalFinish()
            }
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so every observer below and every later load uses the same
        // instance.
        viewModel = ViewModelProvider(this, viewModelFactory)[GarnoBexViewModel::class.java]
        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        viewModel.error.observe(viewLifecycleOwner) { showError(it) }
        viewModel.advertisingData.observe(viewLifecycleOwner) { showAdvertising(it) }
        viewModel.availableWeeks.observe(viewLifecycleOwner) { setAvailableFixtures(it) }
        viewModel.cyvaVanActive.observe(viewLifecycleOwner) {
            setFavoritePlayerActive(it)
        }
        viewModel.players.observe(viewLifecycleOwner) { setSquadPlayers(it) }
    }

    private fun showAdvertising(advertisingData: AppAdvertisingData) {
        // With a no-ads subscription active the adapter gets no new ad data.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            rvAdapter.updateAdData(advertisingData)
        }
    }

    private fun updateScreenIndex(currentScreenIndex: Int) {
        // For example, index 0 turns ads on and reloads, while index 1 only clears the flag and
        // leaves ads in their current state.
        isFirstScreen = currentScreenIndex == 0
        if (isFirstScreen) {
            rvAdapter.setAdEnabled(true)
            viewModel.loadGarnoBexSquad()
        }
    }

    private fun setAvailableFixtures(fixtureList: List<Int>) {
        rvAdapter.setAvailableFixtures(fixtureList)
    }

    private fun setFavoritePlayerActive(isFavoritePlayerActive: Boolean) {
        rvAdapter.setFavoritePlayerEnabled(isFavoritePlayerActive)
    }

    private fun loadGarnoBex() {
        // If ranking or its teamId is null, an error dialog appears and its callback sends the
        // activity to the FINISH screen instead of loading.
        activityViewModel.ranking?.teamId?.let {
            viewModel.loadGarnoBexSquad(it)
        } ?: showDialog(getString(R.string.error), getString(R.string.default_error_message)) {
            activityViewModel.navigateTo(FantasticGarnoBexViewModel.Screen.FINISH)
        }
    }

    private fun reloadIfNeeded(needsToReloadScreen: Boolean) {
        // Both conditions must hold, so a true finish signal while another page is selected causes
        // no reload.
        if (needsToReloadScreen && isFirstScreen) {
            viewModel.loadGarnoBexSquad()
        }
    }

    private fun setSquadPlayers(playersSquad: List<TorreMex>) {
        rvAdapter.setCollection(playersSquad)
    }

    private fun setupRecyclerView() {
        rvAdapter.setItemListener(this)
        rvAdapter.setEmptyStateType(EmptyStateType.SQUAD)
        // Ads start off and are turned on only when the selected index reports 0.
        rvAdapter.setAdEnabled(false)
        binding.squadList.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.apply {
            setOnRefreshListener {
                viewModel.loadGarnoBexSquad()
                // The swipe spinner is cleared at once instead of when loading ends; load progress
                // is left to the showState observers.
                isRefreshing = false
            }
        }
    }

    override fun onPlayerSelected(
        torreMex: TorreMex,
        transitionViewList: Array<Pair<View, String>>
    ) {
        navigate(
            transitionViewList = transitionViewList,
            torreMex = torreMex
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerActivityResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FantasticGarnoBexSquadFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy through the binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Ads are turned off on every pause and are turned back on only by a later selected index
        // of 0.
        rvAdapter.setAdEnabled(false)
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
        // This must run before the steps below, which use viewModel. The selectedIndex observer
        // set up earlier also uses it, but LiveData delivers values only once the view lifecycle
        // is started.
        observeViewModel()
        setupRecyclerView()
        setupSwipeRefresh()
        loadGarnoBex()
        viewModel.loadAdvertising(ScreenType.STANDINGS_RIVAL_TEAM_SQUAD, AdType.ROBA)
    }

    private fun navigate(
        transitionViewList: Array<Pair<View, String>>,
        torreMex: TorreMex
    ) {
        // Builds the shared-element scene transition from the view and name pairs that the clicked
        // card supplies.
        val options: ActivityOptionsCompat = ActivityOptionsCompat
            .makeSceneTransitionAnimation(
                requireActivity(),
                *transitionViewList
            )
        // Carries the player, its id, RIVAL_TEAM as the origin and activityViewModel.isReady to
        // the detail screen.
        val intent = Intent().apply {
            putExtra("key_extra_intent_fantastic_player_detail_player", torreMex)
            putExtra("key_extra_intent_fantastic_player_master_id", torreMex.id)
            putExtra("key_extra_intent_fantastic_player_detail_origin_screen", OriginScreen.RIVAL_TEAM)
            putExtra(
                "key_extra_intent_comes_from_screen_without_league_context",
                activityViewModel.isReady
            )
        }
        // Wraps the launcher from onCreate so the detail result comes back through its RESULT_OK
        // callback.
        val data = ActivityNavigationData(
            fantasticPlayerDetailActivityResultLauncher,
            intent,
            options
        )
        activityViewModel.apply {
            // The selection is tracked before navigation is requested.
            trackUserInteraction(SelectPlayerAction(
                playerId = torreMex.id,
                playerName = torreMex.name
            ))
            navigateToActivity(
                FantasticGarnoBexViewModel.Screen.FANTASTIC_PLAYER_DETAIL,
                data
            )
        }
    }
}
