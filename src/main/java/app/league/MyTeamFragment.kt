/*
 * Shows the user's team screen: the league name in the toolbar, the current week's fixture
 * details, the team value and player count, and a three-page pager of lineup, squad and
 * ObleZoFragment pages. onViewCreated wires the toolbar, creates LeagueHomeViewModel, registers
 * LiveData observers, builds the pager and then asks for the dashboard. Each LiveData update
 * redraws one part of the view through the binding. Page changes from a swipe, from push
 * navigation or from the first setup all pass through selectPage, which keeps the pager, the view
 * model's selected index and analytics tracking in step.
 */
package app.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.actions.Screen
import app.binding.MyTeamFragmentBinding
import app.dialogs.DateFormatter
import app.forms.setToolbarTitle
import app.lineup.LineupFragment
import app.squad.SquadFragment
import app.stats.StatsPagerAdapter
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.main.my_team.my_team_score.ObleZoFragment
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.PushParams
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import ui.fragment.BaseActivityViewModelFragment
import java.util.Locale
import javax.inject.Inject

class MyTeamFragment : BaseActivityViewModelFragment() {
    /**
     * Assigned in observeViewModel. selectPage and refreshData read it, so it must be set before
     * setupViewPager runs.
     */
    private lateinit var viewModel: LeagueHomeViewModel
    /**
     * Holds a value only between onCreateView and onDestroyView, and is read through
     * requireBinding, which throws outside that window.
     */
    private var binding2: MyTeamFragmentBinding? = null
    /**
     * The three page fragments are created lazily by createPagerAdapter and reused by any later
     * adapter. onDestroyView nulls them, so the next view gets new instances.
     */
    private var scoreFragment: ObleZoFragment? = null
    private var lineUpFragment: LineupFragment? = null
    private var squadFragment: SquadFragment? = null

    /**
     * Handed to ViewModelProvider in observeViewModel, which calls it only when this fragment has
     * no stored LeagueHomeViewModel yet.
     */
    @Inject
    lateinit var viewModelFactory: MyTeamViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding2 = MyTeamFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        lineUpFragment = null
        scoreFragment = null
        squadFragment = null
        // The adapter is detached while the binding still exists, because requireBinding would
        // throw once binding2 is cleared on the next line.
        requireBinding().pager.adapter = null
        binding2 = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initActivityViewModel()
        // Must run before setupViewPager, because setupViewPager ends with selectPage(0), which
        // uses the lateinit viewModel.
        observeViewModel()
        setupViewPager()
        // Runs after the pager and its page listener exist, so a move to the squad page also goes
        // through selectPage.
        handlePushNavigation()
        // Called after every observer is registered, so the loaded league, week and team reach
        // their show methods.
        viewModel.loadDashboard()
    }

    private fun initActivityViewModel() {
        // Each isLeagueSaved emission reloads the dashboard. The observer is registered before
        // viewModel is assigned; this works because LiveData delivers to viewLifecycleOwner only
        // once it is started, which happens after onViewCreated returns.
        activityViewModel.isLeagueSaved.observe(viewLifecycleOwner) {
            refreshData()
        }
    }

    private fun setupToolbar() {
        requireBinding().myTeamToolbar.setOnLeftActionClick {
            activityViewModel.postSubscriptionVisible()
        }
    }

    private fun observeViewModel() {
        // The model is scoped to this fragment, so viewModelFactory builds it only the first time
        // and later views reuse it.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[LeagueHomeViewModel::class.java]
        viewModel.error.observe(viewLifecycleOwner) { error -> showThrowableError(error) }
        viewModel.league.observe(viewLifecycleOwner) { league -> showLeagueName(league) }
        viewModel.week.observe(viewLifecycleOwner) { week -> showWeekInfo(week) }
        viewModel.captainOverlay
            .observe(viewLifecycleOwner) { shouldShowCaptainSelectorOverlay->
                setCaptainOverlayVisible(shouldShowCaptainSelectorOverlay)
            }
        viewModel.team.observe(viewLifecycleOwner) { team -> showTeamInfo(team) }
        viewModel.message2.observe(viewLifecycleOwner) { message -> showMessage(message) }
    }

    private fun showMessage(message: String) {
        requireBinding().myTeamBubbleMessage.setMessage(message)
        requireBinding().myTeamBubbleMessage.show()
    }

    private fun showWeekInfo(currentWeek: Week) {
        // The title joins the fixture label and the week number with a space, so week 12 reads as
        // the label followed by " 12". The date and the hour are both taken from startDate.
        requireBinding().fixtureNumberTitle.text =
            getString(R.string.fixture) + " " + currentWeek.weekNumber
        requireBinding().fixtureNumberDate.text =
            DateFormatter.formatShortWeekdayDay(currentWeek.startDate)
        requireBinding().fixtureNumberHour.text =
            DateFormatter.formatTimeHours(currentWeek.startDate)
        // GONE rather than INVISIBLE, so the indicator takes no space when the week is not live.
        requireBinding().liveWeekIndicator.visibility =
            if (currentWeek.isLive) View.VISIBLE else View.GONE
    }

    private fun setupViewPager() {
        val adapter: StatsPagerAdapter = createPagerAdapter()
        requireBinding().myTeamTabLayout.attachViewPager(requireBinding().pager)
        // With three pages, a limit of 2 keeps all three pages attached whichever one is shown.
        requireBinding().pager.offscreenPageLimit = 2
        requireBinding().pager.setAdapter(adapter)
        requireBinding().pager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // A swipe and a setCurrentItem call both land here. The tab strip is synced, then
                // selectPage records the index and tracks the screen.
                override fun onPageSelected(position: Int) {
                    requireBinding().myTeamTabLayout.selectTabAt(position)
                    selectPage(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        // Selects the lineup page explicitly, so its index is recorded and the screen is tracked
        // as soon as the pager is set up.
        selectPage(0)
    }

    private fun refreshData() {
        viewModel.loadDashboard()
    }

    private fun showSquadPage() {
        // When the pager is not already on page 1, this move fires onPageSelected, which also runs
        // selectPage(1). The next line sets the same index directly.
        requireBinding().pager.setCurrentItem(1, true)
        viewModel.setSelectedIndex(1)
    }

    private fun showLeagueName(fantasyLeague: FantasyLeague) {
        val toolbar = requireBinding().myTeamToolbar
        toolbar.setToolbarTitle(fantasyLeague.name)
    }

    private fun showTeamInfo(myTeam: Team) {
        requireBinding().teamValue.text = TextFormatUtils.formatMoney(myTeam.teamValue)
        // A null playersNumber is formatted as 0 in the placeholder.
        requireBinding().playersNumber.text =
            String.format(
                Locale.getDefault(),
                getPlayersNumberText(),
                myTeam.playersNumber ?: 0
            )
    }

    /**
     * Falls back to the standard placeholder when the league LiveData has no value yet or the
     * league is not premium. So team info that arrives before the league uses the standard text.
     */
    private fun getPlayersNumberText(): String {
        return getString(
            if (viewModel.league.value?.isPremiumLeague == true)
                R.string.premium_players_number_placeholder
            else
                R.string.players_number_placeholder
        )
    }

    private fun handlePushNavigation() {
        val pushParams: PushParams? = activityViewModel.navigationParams
            ?.pushParams

        // Returns when either the push params or their type is null, leaving the navigation params
        // untouched. Any type not listed below only clears the params.
        when (pushParams?.pushType ?: return) {
            // These types clear the navigation params before opening the squad page.
            AutoNavigationTypes.BUY_OFFER_REJECTED,
            AutoNavigationTypes.CLAUSE_PLAYER_TRANSFER,
            AutoNavigationTypes.LOAN_ENDED,
            AutoNavigationTypes.LOAN_RETURNED,
            AutoNavigationTypes.LOAN_OFFER_REJECTED -> {
                activityViewModel.clearNavigationParams()
                showSquadPage()
            }

            // These types open the squad page but leave the navigation params set.
            AutoNavigationTypes.BID_WON,
            AutoNavigationTypes.BUY_OFFER_ACCEPTED,
            AutoNavigationTypes.OWN_FAV_PLAYER_CLAUSE_LOCK_ENDED,
            AutoNavigationTypes.LOAN_OFFER_ACCEPTED -> showSquadPage()

            else ->
                activityViewModel.clearNavigationParams()
        }
    }

    private fun createPagerAdapter(): StatsPagerAdapter {
        // The order of addFragment calls fixes the indices used by selectPage and showSquadPage: 0
        // is lineup, 1 is squad and 2 is ObleZoFragment.
        val adapter = StatsPagerAdapter(childFragmentManager)

        if (lineUpFragment == null) lineUpFragment = LineupFragment()
        if (squadFragment == null) squadFragment = SquadFragment()
        if (scoreFragment == null) scoreFragment = ObleZoFragment()

        adapter.addFragment(
            lineUpFragment!!,
            getString(R.string.line_up)
        )
        adapter.addFragment(
            squadFragment!!,
            getString(R.string.squad)
        )
        adapter.addFragment(
            scoreFragment!!,
            getString(R.string.points)
        )
        return adapter
    }

    private fun requireBinding(): MyTeamFragmentBinding {
        // Throws IllegalStateException before onCreateView or after onDestroyView has cleared
        // binding2.
        return checkNotNull(binding2)
    }

    private fun setCaptainOverlayVisible(shouldShowCaptainSelectorOverlay: Boolean) {
        requireBinding().captainSelectorOverlay.visibility =
            if (shouldShowCaptainSelectorOverlay) View.VISIBLE else View.GONE
    }

    /**
     * Maps a pager position to a tab index and its tracking values. Any position other than 1 or 2
     * falls back to the lineup page; for example, 5 becomes index 0.
     */
    private fun selectPage(pagePosition: Int) {
        var tabScreenType: ScreenType
        var tabIndex: Int
        var analyticsScreen: Screen
        when (pagePosition) {
            1 -> {
                tabIndex = 1
                tabScreenType = ScreenType.MY_TEAM_SQUAD
                analyticsScreen = Screen.FANTASY_MY_TEAM_SQUAD
            }

            2 -> {
                tabIndex = 2
                tabScreenType = ScreenType.MY_TEAM_SCORE
                analyticsScreen = Screen.FANTASY_MY_TEAM_SCORE
            }

            else -> {
                tabScreenType = ScreenType.MY_TEAM_LINEUP
                analyticsScreen = Screen.FANTASY_MY_TEAM_LINEUP
                tabIndex = 0
            }
        }
        // Moves the pager to the mapped index, which differs from pagePosition only when an
        // out-of-range position was mapped to 0.
        requireBinding().pager.setCurrentItem(tabIndex, false)
        viewModel.setSelectedIndex(tabIndex)

        // Both the screen type and the navigation screen are reported on every page change,
        // including the initial selectPage(0).
        activityViewModel.trackScreen(tabScreenType)
        activityViewModel.trackNavigation(analyticsScreen)
    }

    companion object
}
