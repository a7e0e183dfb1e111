/*
 * Runs the fantasy market screen: a toolbar with the league title, a strip showing the team's
 * money, two bubble messages and a pager with three tabs. The view model is built in onViewCreated
 * from the injected factory. Its LiveData streams are observed against the view lifecycle, and
 * init() runs only after the observers and the pager are in place. Page changes run both ways: a
 * swipe or tab pick goes through selectPage into the view model's page index, and each pageIndex
 * emission moves the pager through scrollToPage. Searching for players uses an activity-result
 * launcher registered in onCreate.
 */
package app.market2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zenvivex.laligafantasy.R
import app.actions.Screen
import app.dialogs.AppDialogs
import app.forms.setLeagueTitle
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import app.stats.StatsPagerAdapter
import ui.fragment.BaseActivityViewModelFragment
import app.util.AppConstants
import app.util.TextFormatUtils
import app.binding.MainMarketFragmentBinding
import app.fantasy.transfers.TransfersTabsFragment
import app.zalmenia.ui.ZalmeNiaFragment
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.TeamFinance
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import java.util.Locale
import javax.inject.Inject

class MarketFragment : BaseActivityViewModelFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: MainMarketFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Must be set by injection before onViewCreated reads it to build MarketBubbleViewModel.
     */
    @Inject
    lateinit var viewModelFactory: HomeViewModelFactory
    private lateinit var viewModel: MarketBubbleViewModel

    private lateinit var searchPlayersActivityResultLauncher: ActivityResultLauncher<Intent>

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires result launchers to be registered before the fragment is started, so
        // this cannot wait until the search button is clicked.
        registerSearchPlayersLauncher()
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MainMarketFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override
    fun onDestroyView() {
        // Clearing the binding frees the view hierarchy while the fragment object itself may stay
        // alive, for example on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override
    fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen reports the market visit again.
        activityViewModel.trackNavigation(Screen.FANTASY_MARKET)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        // Scoped to this fragment, so the same view model instance is reused for as long as the
        // fragment exists.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MarketBubbleViewModel::class.java)
        observeViewModel()
        setUpViewPager()
        viewModel.init()
    }

    private fun showBubbleMessage(message: String) {
        binding.marketBubbleMessage.setMessage(message)
        binding.marketBubbleMessage.show()
    }

    private fun renderLeague(currentLeague: FantasyLeague) {
        setToolbarTitle(currentLeague)
    }

    private fun openSearchPlayers() {
        val intent = Intent()
        // Passing the launcher lets the activity-level navigation start the search screen while
        // its result still comes back to onSearchPlayersResult; the third argument is left null.
        val data = ActivityNavigationData(searchPlayersActivityResultLauncher, intent, null)
        activityViewModel.navigateToActivity(MainViewModel.MainScreen.SEARCH_PLAYERS, data)
    }

    private fun registerSearchPlayersLauncher() {
        searchPlayersActivityResultLauncher =
            registerForActivityResult(StartActivityForResult()) { result ->
                onSearchPlayersResult(result)
            }
    }

    private fun onSearchPlayersResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_CANCELED) {
            return
        }

        // A missing result intent or a missing extra both read as false, so the pager stays where
        // it is.
        val needsToNavigateToOperationsTab = result.data
            ?.getBooleanExtra("KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", false) == true
        if (needsToNavigateToOperationsTab) {
            // Index 1 is the second page in the adapter order; the pageIndex observer then scrolls
            // the pager there.
            viewModel.setPageIndex(1)
        }
    }

    private fun createMarketPagerAdapter(): StatsPagerAdapter {
        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // activity.
        val adapter = StatsPagerAdapter(childFragmentManager)
        val marketFragment = app.home.viewmodel.MarketFragment()
        val myOperationsFragment = TransfersTabsFragment()
        val zalmeNiaFragment = ZalmeNiaFragment()
        // The order of these addFragment calls fixes the page indices 0, 1 and 2 that selectPage
        // and setPageIndex(1) depend on.
        adapter.addFragment(marketFragment, getString(R.string.market))
        adapter.addFragment(myOperationsFragment, getString(R.string.my_operations))
        adapter.addFragment(zalmeNiaFragment, getString(R.string.historical))
        return adapter
    }

    private fun showFavoritePlayerTip() {
        val stringRequest = getString(R.string.info_market_favorite_player_snack_bar_mssg)
        // Only sets the text; the bubble is made visible in dismissTutorialBubble.
        binding.marketBubbleMessageCyvaVan.setMessage(stringRequest)
    }

    private fun setUpToolbar() {
        binding.toolbar
            .setLeftButtonOnClickListener {
                activityViewModel.postSubscriptionVisible()
            }
            .setRightButtonOnClickListener {
                openSearchPlayers()
                // If the tutorial bubble is still on screen when search is opened, the tutorial is
                // marked complete and the bubble is hidden.
                val isBubbleMessageCyvaVanShown = binding.marketBubbleMessageCyvaVan.isVisible
                if (isBubbleMessageCyvaVanShown) {
                    viewModel.completeCyvaVanTutorial()
                    binding.marketBubbleMessageCyvaVan.hide()
                }
            }
    }

    private fun observeViewModel() {
        viewModel
            .error
            .observe(viewLifecycleOwner) {
                // Errors from the view model are handed to the base fragment's error display.
                showThrowableError(it)
            }

        viewModel.fantasyLeague
            .observe(viewLifecycleOwner, Observer { league: FantasyLeague ->
                renderLeague(league)
            })
        viewModel
            .teamFinance
            .observe(viewLifecycleOwner, Observer { myTeamFinance: TeamFinance ->
                renderTeamFinance(myTeamFinance)
            })
        viewModel
            .negativeBalanceState
            .observe(viewLifecycleOwner, Observer { showDialog: ShowState ->
                handleShowState(showDialog)
            })
        viewModel
            .cyvaVanTutorial
            .observe(viewLifecycleOwner, Observer { bool: Boolean ->
                handleTutorialBubble(bool)
            })
        viewModel
            .bubbleMessage
            .observe(viewLifecycleOwner, Observer { message: String ->
                showBubbleMessage(message)
            })
        // Each emitted index scrolls the pager with animation.
        viewModel.pageIndex
            .observe(viewLifecycleOwner, Observer { pageIndex: Int ->
                scrollToPage(pageIndex)
            })
    }

    private fun setUpViewPager() {
        val adapter = createMarketPagerAdapter()
        binding.tabLayout.attachViewPager(binding.viewPager)
        // Keeps one page on each side of the current one alive, so with three pages all of them
        // exist while the middle one is shown.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
        binding.viewPager
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(position: Int) {}
                override fun onPageSelected(position: Int) {
                    with(binding) {
                        // Keeps the tab highlight in step with swipes, because this listener sees
                        // the pager's selection change.
                        tabLayout.selectTabAt(position)

                        selectPage(position)
                    }
                }
            })
        // Records index 0 and tracks the main market screen for the first page shown, since no
        // page-change callback has run yet.
        selectPage(0)
    }

    private fun renderTeamFinance(myTeamFinance: TeamFinance) {
        // Destructuring takes TeamFinance's first two components in declaration order, as initial
        // balance and investment.
        val (initialBalance, investment) = myTeamFinance

        with (binding) {
            myMoneyContainer.isGone = true

            myMoney.text = TextFormatUtils.formatNumber(initialBalance)
            // Zero or negative investment hides both lines. Example: balance 10,000,000 and
            // investment 2,500,000 show "-2,500,000" and a final balance of
            // formatNumber(7,500,000).
            if (investment <= 0) {
                myInvestment.isVisible = false
                finalBalance.isVisible = false
            } else {
                // %,d uses the device locale's grouping separator, so the digits are grouped
                // differently from one locale to another.
                myInvestment.text = String.format(Locale.getDefault(), "-%,d", investment)
                finalBalance.text = TextFormatUtils.formatNumber(initialBalance - investment)
                myInvestment.setTextColor(AppConstants.blackColor)
                finalBalance.setTextColor(AppConstants.blackColor)
                myInvestment.isVisible = true
                finalBalance.isVisible = true
            }
            myMoneyContainer.setBackgroundColor(AppConstants.redColor)
            myMoneyContainer.isVisible = true
        }
    }

    private fun handleShowState(showDialog: ShowState) {
        if (showDialog == ShowState.SHOW) {
            // Only SHOW opens the dialog; any other ShowState value is ignored.
            AppDialogs.showNegativeBalanceDialog(requireContext())
        }
    }

    private fun setToolbarTitle(currentLeague: FantasyLeague) {
        binding.toolbar.setLeagueTitle(currentLeague.name)
    }

    private fun handleTutorialBubble(shouldShowTutorialBubbleMessage: Boolean) {
        if (shouldShowTutorialBubbleMessage) {
            showFavoritePlayerTip()
            // The bubble is shown and the tutorial is marked complete at the same moment.
            dismissTutorialBubble()
        }
    }

    private fun dismissTutorialBubble() {
        // Makes the tip bubble visible and then reports the tutorial as completed to the view
        // model.
        binding.marketBubbleMessageCyvaVan.show()
        viewModel.completeCyvaVanTutorial()
    }

    /**
     * Maps a pager position to a page index and an analytics screen; any position other than 1 or
     * 2 falls back to 0 and MARKET_MAIN, so position 5 gives 0.
     */
    private fun selectPage(pagePosition: Int) {
        val screenType: ScreenType
        val selectedIndex: Int
        when (pagePosition) {
            1 -> {
                selectedIndex = 1
                screenType = ScreenType.MARKET_OPERATIONS
            }
            2 -> {
                selectedIndex = 2
                screenType = ScreenType.MARKET_HISTORY
            }
            else -> {
                selectedIndex = 0
                screenType = ScreenType.MARKET_MAIN
            }
        }
        viewModel.setPageIndex(selectedIndex)

        // Tracking runs on every selection, including the one made during setup.
        activityViewModel.trackScreenWithLeagueInfo(screenType)
    }

    private fun scrollToPage(pageIndex: Int) {
        binding
            .viewPager
            .setCurrentItem(pageIndex, true)
        // Stores the index through a separate setter from setPageIndex, after the pager has been
        // moved.
        viewModel.setSelectedIndex(pageIndex)
    }

    companion object
}
