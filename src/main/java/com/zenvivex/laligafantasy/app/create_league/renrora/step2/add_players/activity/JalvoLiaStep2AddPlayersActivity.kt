/*
 * Drives the add-players step of league creation, where the user fills a manager's squad across
 * two ViewPager tabs: one to pick players and one to review the squad. onPostCreate fixes the
 * order of work. It sets up the toolbar and view-model observers, reads the team id and sponsor
 * from the intent, then asks the view model to load managers and belroLix data. The pager is built
 * only when belroLix data arrives. After that, the count of selected players keeps the squad tab
 * title current. Step changes from the view model go to PlayersNavigator, which switches the tab
 * or finishes the screen.
 */
package com.zenvivex.laligafantasy.app.create_league.renrora.step2.add_players.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import ud.AddPlayersFragment
import app.binding.JalvoLiaStep2AddPlayersBinding
import app.forms.getFont
import app.forms.getString2
import app.renrora.add_players.JalvoLiaAddPlayersFragment
import app.stats.StatsPagerAdapter
import app.ui.messages.TypefaceStyleSpan
import app.viewmodel.addplayers.AddPlayersViewModelFactory
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.sponsors.SponsorData
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import javax.inject.Inject

class JalvoLiaStep2AddPlayersActivity : LoadingStateActivity() {

    companion object

    @Inject
    lateinit var navigator: PlayersNavigator

    @Inject
    lateinit var viewModelFactory: AddPlayersViewModelFactory

    /**
     * Assigned in observeViewModel, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AddPlayersViewModel

    /**
     * Left public so PlayersNavigator can change the ViewPager page.
     */
    lateinit var activityBinding: JalvoLiaStep2AddPlayersBinding

    /**
     * These colours and strings are resolved once, when the activity object is constructed, before
     * onCreate runs.
     */
    private val whiteColor = app.forms.getColor(R.color.fantasy_white)
    private val grayColor = app.forms.getColor(R.color.gray_300)
    private val greenColor = app.forms.getColor(R.color.green)

    private val selectPlayersAbbrev = getString2(R.string.select_players_abrev)
    private val squadTitle = getString2(R.string.squad)
    private val completeLineupOfName = getString2(R.string.complete_lineup_of_name)

    /**
     * Created anew in createPagerAdapter and dropped in onDestroy.
     */
    private var selectPlayersFragment: JalvoLiaAddPlayersFragment? = null
    private var selectedPlayersFragment: AddPlayersFragment? = null

    // Back from the squad tab returns to the player selection tab
    private val onBackPressedCallback: () -> Unit = {
        if (activityBinding.viewPager.currentItem == 1) {
            activityBinding.viewPager.currentItem = 0
        } else {
            // On the selection tab, back asks the view model to save the team instead of closing
            // the screen here.
            viewModel.saveTeam()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the layout is set up here; everything that needs the view model waits for
        // onPostCreate.
        activityBinding = JalvoLiaStep2AddPlayersBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onDestroy() {
        // The fragment references and the pager adapter are cleared before the base class tears
        // down.
        selectPlayersFragment = null
        selectedPlayersFragment = null
        activityBinding.viewPager.adapter = null
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // observeViewModel must run before readTeamIdExtra and loadManagers, because it is what
        // creates viewModel.
        updateState(ShowState.SHOW, activityBinding.root)
        setupToolbar()
        observeViewModel()
        setupTabTitles()
        readTeamIdExtra()
        viewModel.loadManagers()
    }

    private fun readTeamIdExtra() {
        // A missing extra yields -1. Any negative id shows an error dialog, and its callback
        // finishes with a slide-out animation.
        val managerId = intent.getIntExtra("key_extra_intent_add_players_team_id", -1)
        if (managerId < 0) {
            showErrorDialog {
                finish()
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            }
        } else {
            viewModel.setSelectedManagerId(managerId)
        }
        // Sponsor data is loaded in both branches, even when the team id is missing.
        loadSponsorData()
    }

    /**
     * Hands the base class the back action defined above.
     */
    override fun getBackPressAction() = onBackPressedCallback

    /**
     * Page 0 is the selection fragment and page 1 the squad fragment. onPageSelected,
     * setupTabView, updateScreenType and PlayersNavigator all rely on these indices.
     */
    private fun createPagerAdapter(): StatsPagerAdapter {
        val adapter = StatsPagerAdapter(supportFragmentManager)
        selectPlayersFragment = JalvoLiaAddPlayersFragment()
        selectedPlayersFragment = AddPlayersFragment()
        adapter.addFragment(selectPlayersFragment!!, getString(R.string.select_players_abrev))
        adapter.addFragment(selectedPlayersFragment!!, getString(R.string.squad))
        return adapter
    }

    /**
     * Each tab that exists gets a custom title view; only indices 0 and 1 are handled.
     */
    private fun setupTabTitles() {
        if (activityBinding.tabLayout.tabCount > 0) {
            activityBinding.tabLayout.getTabAt(0)?.let {
                setupTabView(0)
            }
        }
        if (activityBinding.tabLayout.tabCount > 1) {
            activityBinding.tabLayout.getTabAt(1)?.let {
                setupTabView(1)
            }
        }
    }

    private fun setupToolbar() {
        activityBinding.toolbar.setLeftActionListener(
            { viewModel.finish() },
            getString(R.string.blind_desc_go_back)
        )
    }

    private fun observeViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(AddPlayersViewModel::class.java)
        viewModel.showState.observe(this) { updateState(it, activityBinding.root) }
        viewModel.error.observe(this) { e -> showThrowableError(e) }
        viewModel.screenLiveData.observe(this) {
            navigator.navigate(this, it)
        }
        viewModel.selectedManagerLiveData.observe(this) {
            // completeLineupOfName is a format string whose placeholder takes the manager's
            // nickname.
            val title = String.format(completeLineupOfName, it.nickname)
            activityBinding.toolbar.setTitle(title)
        }
        // The pager is created only once belroLix data is emitted, and only then does the squad
        // count start being observed.
        viewModel.belroLixLiveData.observe(this) {
            setupViewPager()
            viewModel.selectedPlayersLiveData.observe(this) {
                updateSquadTabTitle(playersNum = it.size)
            }
        }
    }

    private fun setupViewPager() {
        val adapter = createPagerAdapter()
        activityBinding.tabLayout.setupWithViewPager(activityBinding.viewPager)
        activityBinding.tabLayout.setTabTextColors(grayColor, whiteColor)
        // Keeps the one neighbouring page alive, so with two pages both fragments stay created.
        activityBinding.viewPager.offscreenPageLimit = 1
        activityBinding.viewPager.adapter = adapter
        activityBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The page index itself is passed on as the player limit and used to pick the
                // screen type.
                viewModel.setPlayerLimit(position)
                updateScreenType(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // A playerLimit of 0 opens the selection tab, and any other value opens the squad tab,
        // without animation. The starting screen is then tracked directly.
        activityBinding.viewPager.setCurrentItem(if (viewModel.playerLimit == 0) 0 else 1, false)
        updateScreenType(if (viewModel.playerLimit == 0) 0 else 1)
    }

    private fun loadSponsorData() {
        val sponsorId = intent.getIntExtra("key_extra_sponsor_id", -1)
        // The sponsor id, including -1 when absent, goes straight to
        // SponsorData.getFantasySponsorData.
        viewModel.setSponsor(SponsorData.getFantasySponsorData(sponsorId))
        viewModel.loadBelroLix()
    }

    /**
     * For example, a squadTitle of "Squad" with 11 players gives "Squad (11)", and the green span
     * covers " (11)", from the end of the title to the end of the text.
     */
    private fun updateSquadTabTitle(playersNum: Int) {
        val tab = activityBinding.tabLayout.getTabAt(1)
        val titleWithCount = String.format("%s (%d)", squadTitle, playersNum)
        val spannable = SpannableString(titleWithCount)
        val colouredSpan = ForegroundColorSpan(greenColor)
        val fontSpan = TypefaceStyleSpan(
            typeface = getFont(R.font.laligatext_regular_italic),
            family = "laligatext"
        )
        spannable.setSpan(
            colouredSpan,
            this.squadTitle.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            fontSpan,
            this.squadTitle.length,
            this.squadTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tab?.text = spannable
    }

    private fun setupTabView(tabIndex: Int) {
        val inflater = LayoutInflater.from(this)
        val customView = inflater.inflate(R.layout.custom_fantasy_tab, null)
        val tabTitle = customView?.findViewById<TextView>(R.id.tab_title)
        // Tab 0 gets the selection title, and any other index the squad title.
        tabTitle?.text = if (tabIndex == 0) selectPlayersAbbrev else squadTitle
        activityBinding.tabLayout.getTabAt(tabIndex)?.customView = customView
    }

    private fun updateScreenType(pageIndex: Int) {
        // Page 0 is tracked as adding players, and any other page as the lineup.
        viewModel.trackScreen(if (pageIndex == 0) ScreenType.IMPORT_LEAGUE_FANTASY_PLAYERS_ADD else ScreenType.IMPORT_LEAGUE_FANTASY_PLAYERS_LINEUP)
    }
}
