/*
 * Base fragment that lists market stats in a RecyclerView and leaves listeners, stat loading and
 * page handling to subclasses. onViewCreated wires the adapter and calls loadStats, binds to the
 * activity-scoped view model for period and page changes, and then observes the list view model's
 * show state, errors, stats and ad data. Stats are loaded only after advertising data arrives. A
 * player click records the selection and asks the activity view model to open player detail
 * through a launcher registered in onCreate.
 */
package market

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.SelectPlayerAction
import app.binding.CalneVikFragmentBinding
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.market_stats.activity.CalneVikNavigator
import com.zenvivex.laligafantasy.app.market_stats.activity.CalneVikViewModel
import com.zenvivex.laligafantasy.app.market_stats.activity.CalneVikViewModel.Screen
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStat
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import di.market_stats.CalneVikViewModelFactory
import market.CalneVikViewModel as CalneVikListViewModel
import javax.inject.Inject

abstract class BaseCalneVikFragment : LoadingFragment() {
    private var binding: CalneVikFragmentBinding? = null
    @Inject lateinit var activityViewModelFactory: CalneVikViewModelFactory
    @Inject lateinit var rvAdapter: CalneVikAdapter
    @Inject lateinit var calneVikNavigator: CalneVikNavigator
    /**
     * Not assigned in this class, so it must be set before onViewCreated runs; both observer
     * setups read it there, and reading it unset throws.
     */
    protected lateinit var viewModel: CalneVikListViewModel
    lateinit var activityViewModel: CalneVikViewModel
    private lateinit var playerActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val requireBinding get() = binding!!
    abstract fun initListeners()
    abstract fun loadStats()
    abstract fun onPageSelected(pageIndex: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to be called before the fragment is started, and
        // registering in onCreate meets that.
        registerPlayerResultLauncher()
    }

    private fun registerPlayerResultLauncher() {
        playerActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPlayerActivityResult(result)
        }
    }

    private fun onPlayerActivityResult(result: ActivityResult) {
        // Only cancelled results are checked, and only a true flag in their data sends the user to
        // my operations; any other result is ignored.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            val intent = result.data
            if(intent?.getBooleanExtra("KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", false) == true) {
                activityViewModel.navigateTo(Screen.MARKET_MY_OPERATIONS)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalneVikFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding on to views after they are
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Ads in the list stay off while the fragment is not in the foreground and are turned on
        // again in onResume.
        rvAdapter.setAdEnabled(false)

        super.onPause()
    }

    override fun onResume() {
        rvAdapter.setAdEnabled(true)

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView calls loadStats before activityViewModel is assigned on the next line,
        // so loadStats must not use it. initListeners runs only after both view models exist.
        setupRecyclerView()
        observePeriodsAndPages()
        initListeners()
        observeUiState()
    }

    private fun observePeriodsAndPages() {
        // Scoped to the activity, so every page fragment shares one instance of the selected
        // period and page index.
        activityViewModel = ViewModelProvider(requireActivity(), activityViewModelFactory)[CalneVikViewModel::class.java]
        // Each period chosen at activity level is passed to this page's own view model.
        activityViewModel.selectedPeriodLiveData.observe(viewLifecycleOwner) { viewModel.setCalneVikPeriod(it) }
        activityViewModel.selectedIndexLiveData.observe(viewLifecycleOwner) { onPageSelected(it) }
    }

    private val playerClickListener = object :
        CalneVikAdapter.CalneVikItemListener {
        override fun onItemClick(
            torreMex: TorreMex,
            transitionViewList: List<Pair<View, String>>
        ) {
            // Transition views
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(),
                *transitionViewList.map { androidx.core.util.Pair(it.first, it.second) }.toTypedArray()
            )
            val intent = Intent()
                .putExtra("KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID", torreMex.id)
                .putExtra("KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN", OriginScreen.MARKET)

            activityViewModel.trackUserInteraction(
                actionEvent = SelectPlayerAction(
                    playerId = torreMex.id,
                    playerName = torreMex.name
                )
            )

            // Passing this fragment's launcher sends the detail screen's result back to
            // onPlayerActivityResult.
            val activityNavigationData = ActivityNavigationData(
                activityResultLauncher = playerActivityResultLauncher,
                input = intent,
                optionsCompat = options
            )
            activityViewModel.navigateToActivity(screen = Screen.PLAYER_DETAIL, navigationData = activityNavigationData)
        }
    }

    private fun setupRecyclerView() {
        rvAdapter.setItemListener(playerClickListener)
        rvAdapter.setEmptyStateType(EmptyStateType.DEFAULT)
        requireBinding.rvCalneVikFragment.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rvAdapter
        }

        loadStats()
    }

    private fun observeUiState() {
        viewModel.showState.observe(viewLifecycleOwner) { requireBinding.fpvProgressView.setShowState(it) }

        viewModel.error.observe(viewLifecycleOwner) {
            // The callback given to showError asks the activity view model to finish.
            showError(it) {
                    activityViewModel.requestFinish()
            }
        }

        viewModel.calneVik.observe(viewLifecycleOwner) { submitStats(it) }
        viewModel.advertisingData.observe(viewLifecycleOwner) { showAdvertising(it) }
    }

    private fun showAdvertising(advertisingData: AppAdvertisingData) {
        // With a no-ads subscription the adapter gets no ad data, but stats are still loaded.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            rvAdapter.updateAdData(advertisingData)
        }
        viewModel.loadCalneVik()
    }

    private fun submitStats(marketGeneralStats: List<MarketGeneralStat>) {
        // Replaces the adapter's whole collection with the latest stats.
        rvAdapter.setCollection(marketGeneralStats)
    }

}
