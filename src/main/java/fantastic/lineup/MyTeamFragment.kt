/*
 * Shows the user's team as three swipeable pages (lineup, squad, points) under a toolbar, backed
 * by a FantasticLineupViewModel built from an injected factory. onViewCreated wires up four things
 * in order: the toolbar button, activity-level league events, the view-model observers and the
 * pager. It then asks the view model to load everything. Page changes flow from the pager listener
 * into selectPage, which keeps the pager, the view model's selected index and analytics in step,
 * while league and match data from the view model update the toolbar title and team badges.
 */
package fantastic.lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.actions.Screen
import app.binding.FragmentMyTeamBinding
import app.fantastic.lineup2.FantasticLineupFragment
import app.fantastic.viewmodel.FantasticObleZoFragment
import app.forms.setToolbarTitle
import app.stats.StatsPagerAdapter
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes
import fantasy.squad.SquadFragment
import javax.inject.Inject
import ui.fragment.BaseActivityViewModelFragment

class MyTeamFragment : BaseActivityViewModelFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws if
     * read outside that window.
     */
    private var _binding: FragmentMyTeamBinding? = null
    private val binding: FragmentMyTeamBinding
        get() = _binding!!

    @Inject
    lateinit var viewModelFactory: FantasticLineupViewModelFactory

    private lateinit var viewModel: FantasticLineupViewModel

    /**
     * Created on the first adapter build and handed to every later adapter, so each page keeps one
     * instance for the fragment's lifetime.
     */
    private var lineupFragment: FantasticLineupFragment? = null
    private var squadFragment: SquadFragment? = null
    private var pointsFragment: FantasticObleZoFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding still exists, since the getter would throw
        // once _binding is null.
        binding.vpFantasticMyTeam.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        initActivityViewModel()
        setupViewModelObservers()
        setupViewPager()

        // Runs after every observer is attached, so whatever the load posts reaches the toolbar
        // and the error handler.
        viewModel.loadAll()
    }

    private fun initActivityViewModel() {
        // Deleting or saving a league reloads the view model's data; these callbacks use
        // viewModel, which setupViewModelObservers assigns right after this call.
        activityViewModel.isLeagueDeleted.observe(viewLifecycleOwner) { viewModel.reloadAndMarkLoaded() }
        activityViewModel.isLeagueSaved.observe(viewLifecycleOwner) { viewModel.reloadAndMarkLoaded() }
    }

    private fun setupViewModelObservers() {
        // Scoped to this fragment, so a rebuilt view gets the same view model while the fragment
        // lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[FantasticLineupViewModel::class.java]

        with(viewModel) {
            // Each observer asserts non-null with !!, so a null posted to any of these streams
            // throws instead of being skipped.
            error.observe(viewLifecycleOwner) { showThrowableError(it!!) }
            getLeague().observe(viewLifecycleOwner) { updateToolbarTitle(it!!) }
            getMatchDefinition().observe(viewLifecycleOwner) { updateMatchToolbar(it!!) }
        }
    }

    private fun setupViewPager() {
        val adapter = createPagerAdapter()
        val tabLayout = binding.tabLayout
        val viewPager = binding.vpFantasticMyTeam
        tabLayout.attachViewPager(viewPager)
        // A limit of 2 on each side of the current page keeps all three pages attached at once.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            // Swipes keep the tab strip in step and go through selectPage for the view-model and
            // tracking updates.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.selectTabAt(position)
                selectPage(position)
            }
        })

        // Reports the lineup page to the view model and analytics as soon as the pager is built.
        selectPage(0)
    }

    private fun setupToolbar() {
        binding.ftFantasticMyTeam.setLeftButtonOnClickListener {
            activityViewModel.postSubscriptionVisible()
        }
    }

    private fun updateToolbarTitle(torneRo: TorneRo) {
        // Event leagues show their own name; every other game type shows the generic mode name
        // from resources.
        val title = if (torneRo.leagueDefinition.type == FantasticGameTypes.FANTASTIC_EVENT)
            torneRo.leagueDefinition.name
        else getString(R.string.fantastic_mode_name)

        // A league without a name gives an empty title.
        binding.ftFantasticMyTeam.setToolbarTitle(title ?: "")
    }

    private fun updateMatchToolbar(eventDefinition: FantasticEventMatchDefinition) {
        // A missing local or visitor team passes null for that badge URL.
        binding.ftFantasticMyTeam.setTeamBadges(
            localTeamBadgeUrl = eventDefinition.localTeam?.badgeColoredUrl,
            visitorTeamBadgeUrl = eventDefinition.visitorTeam?.badgeColoredUrl
        )
    }

    /**
     * Maps a page position to a pager index, an analytics screen type and a navigation screen;
     * e.g. 2 gives index 2, MY_TEAM_SCORE and FANTASTIC_MY_TEAM_SCORE, while 7 gives index 0 and
     * the lineup values.
     */
    private fun selectPage(pagePosition: Int) {
        val index: Int
        val type: ScreenType
        val screen: Screen

        // Unknown positions fall back to the lineup page
        when (pagePosition) {
            1 -> {
                index = 1
                type = ScreenType.MY_TEAM_SQUAD
                screen = Screen.FANTASTIC_MY_TEAM_SQUAD
            }
            2 -> {
                index = 2
                type = ScreenType.MY_TEAM_SCORE
                screen = Screen.FANTASTIC_MY_TEAM_SCORE
            }
            else -> {
                index = 0
                type = ScreenType.MY_TEAM_LINEUP
                screen = Screen.FANTASTIC_MY_TEAM_LINEUP
            }
        }

        // Jumps without animation; the index matches the order in which createPagerAdapter adds
        // the pages.
        binding.vpFantasticMyTeam.setCurrentItem(index, false)
        viewModel.selectIndex(index)

        // Both tracking calls run on every selection, including the initial one from
        // setupViewPager.
        activityViewModel.trackScreenWithLeagueInfo(type)
        activityViewModel.trackNavigation(screen)
    }

    private fun createPagerAdapter(): StatsPagerAdapter {
        val adapter = StatsPagerAdapter(childFragmentManager).apply {
            // Page fragments are kept across view recreation
            lineupFragment = lineupFragment ?: FantasticLineupFragment()
            squadFragment = squadFragment ?: SquadFragment()
            pointsFragment = pointsFragment ?: FantasticObleZoFragment()

            // Insertion order fixes the positions 0, 1 and 2 that selectPage relies on; the !!
            // cannot fail because each field was assigned just above.
            addFragment(lineupFragment!!, getString(R.string.line_up))
            addFragment(squadFragment!!, getString(R.string.squad))
            addFragment(pointsFragment!!, getString(R.string.points))
        }

        return adapter
    }

    companion object
}
