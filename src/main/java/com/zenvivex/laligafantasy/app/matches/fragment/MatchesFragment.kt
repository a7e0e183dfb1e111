/*
 * Shows the matches for the selected week and opens player detail from a tapped player. Setup
 * follows the lifecycle: the result launcher is registered in onCreate, the binding is made in
 * onCreateView, and onViewCreated attaches the view model observers, prepares the recycler view
 * and requests ads. A change of selectedWeekNumber calls loadMatches with this fragment as both
 * click listener, and matchesLiveData refills the adapter. Player clicks leave through the
 * activity view model to MatchesNavigator, and player detail's result comes back through
 * playerActivityResultLauncher.
 */
package com.zenvivex.laligafantasy.app.matches.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.Screen
import app.actions.SelectPlayerAction
import app.binding.MatchesBinding
import app.matches.fragment.AbstractMatchesFragment
import app.matches2.MatchesAdapter
import app.matches2.MatchesViewModel
import app.matches2.MatchesViewModelFactory2
import com.zenvivex.laligafantasy.app.matches.activity.MatchesActivityViewModel
import com.zenvivex.laligafantasy.app.matches.activity.MatchesNavigator
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.lists.matches_items.MatchesCollapsedItem
import com.zenvivex.laligafantasy.business.model.lists.matches_items.MatchesExpandableItem
import javax.inject.Inject

class MatchesFragment : AbstractMatchesFragment(), MatchesCollapsedItem.OnMatchesPlayerItemClickListener,
    MatchesExpandableItem.OnMatchesItemClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so requireBinding throws outside that
     * window.
     */
    private var binding: MatchesBinding? = null

    private fun requireBinding() = binding!!

    @Inject
    lateinit var viewModelFactoryMatchesFragment: MatchesViewModelFactory2

    @Inject
    lateinit var rvAdapter: MatchesAdapter

    private lateinit var viewModel: MatchesViewModel

    private lateinit var playerActivityResultLauncher: ActivityResultLauncher<Intent>

    private fun handleAdvertising(advertisingData: AppAdvertisingData) {
        // Ad data reaches the adapter only when no no-ads subscription is active; otherwise it is
        // dropped.
        if (advertisingData.isNoAdsSubscriptionActive.not()) {
            rvAdapter.updateAdData(advertisingData)
        }
    }

    private fun registerPlayerResultLauncher() {
        // Registered from onCreate because the Activity Result API requires registration before
        // the fragment reaches STARTED.
        playerActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            // Player detail may ask to continue to the market operations screen
            if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                activityResult.data?.let {
                    if (it.getBooleanExtra(MatchesNavigator.KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS, false)) {
                        // MatchesNavigator handles this by finishing MatchesActivity with the same
                        // flag, which passes the request up another level.
                        activityViewModel.navigateTo(MatchesActivityViewModel.MatchesScreen.MARKET_MY_OPERATIONS)
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        // Owned by the fragment, so a recreated view gets the same instance back and re-attaches
        // its observers to the new viewLifecycleOwner.
        viewModel = ViewModelProvider(this, viewModelFactoryMatchesFragment)[MatchesViewModel::class.java]

        with(viewModel) {
            showState.observe(viewLifecycleOwner) {
                requireBinding().progressView.setShowState(it)
            }

            error.observe(viewLifecycleOwner) {
                showThrowableError(it)
            }

            selectedWeekNumber.observe(viewLifecycleOwner) {
                // LiveData redelivers its latest value to newly attached observers, so a recreated
                // view reloads the current week as well as any newly selected one.
                viewModel.loadMatches(it, this@MatchesFragment, this@MatchesFragment)
            }

            matchesLiveData.observe(viewLifecycleOwner, rvAdapter::setCollection)

            advertisingLiveData.observe(viewLifecycleOwner, ::handleAdvertising)
        }
    }

    private fun setupRecyclerView() {
        with(requireBinding()) {
            with(matchesRecyclerView) {
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(activity)
                // The empty state type is set before the adapter is attached.
                rvAdapter.setEmptyStateType(EmptyStateType.DEFAULT)
                with(this@MatchesFragment.rvAdapter) {
                    setAdapter(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPlayerResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = MatchesBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Cleared before super so that the binding and its views are not held after the view is
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onPlayerItemClick(torreMex: TorreMex, transitionViewList: List<Pair<View, String>>) {
        // makeSceneTransitionAnimation takes androidx Pairs, so each android.util.Pair is copied
        // field by field; for example, two shared views give a two-element array.
        val sharedElementArray = transitionViewList.map { androidx.core.util.Pair(it.first, it.second) }.toTypedArray()

        ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *sharedElementArray).let { optionsCompat ->
            Intent().apply {
                // Only extras are set here; MatchesNavigator copies them into an explicit Intent
                // for PlayerDetailActivity.
                putExtra("KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID", torreMex.id)
                putExtra(
                    "KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN", OriginScreen.MATCHES
                )
            }.let { intent ->
                ActivityNavigationData(
                    activityResultLauncher = playerActivityResultLauncher,
                    input = intent,
                    optionsCompat = optionsCompat
                )
            }.also {
                // The selection is tracked before navigation is requested.
                activityViewModel.trackUserInteraction(
                    SelectPlayerAction(
                        playerId = torreMex.id,
                        playerName = torreMex.name
                    )
                )
                // The stored launcher is playerActivityResultLauncher, so when MatchesNavigator
                // launches player detail with this data, the result returns to this fragment.
                activityViewModel.navigateToActivity(MatchesActivityViewModel.MatchesScreen.PLAYER_DETAIL, it)
            }
        }
    }

    override fun onMatchExpandView() {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from player detail records the matches screen
        // again.
        activityViewModel.trackNavigation(Screen.MATCHES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeViewModel must come first because it assigns viewModel, which loadAdvertising
        // uses below.
        observeViewModel()
        setupRecyclerView()
        viewModel.loadAdvertising(ScreenType.MATCHES, AdType.ROBA)
    }

}
