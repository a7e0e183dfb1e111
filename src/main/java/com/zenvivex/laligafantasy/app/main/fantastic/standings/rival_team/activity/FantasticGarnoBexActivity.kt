/*
 * Shows one rival team's ranking entry, passed in the launching intent: the toolbar gets the
 * manager's avatar, name, team value and points, and a two-page pager holds a squad fragment and a
 * points fragment. In onPostCreate, observeViewModel must run first, because loadIntentData,
 * bindRanking and selectPage all use viewModel. The view model's LiveData drive errors, snackbars,
 * toolbar points and navigation through the injected navigator. Back presses and an OK result for
 * REQUEST_CODE are routed into the view model rather than finishing the activity directly.
 */
package com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity

import app.actions.Screen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.FantasticGarnoBexBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import com.zenvivex.laligafantasy.business.model.errors.TeamNotInLeagueException
import javax.inject.Inject
import app.calsator.rival.RivalSquadFragment
import app.fantastic.garnobex.FantasticGarnoBexScoreFragment
import app.stats.StatsPagerAdapter
import app.util.TextFormatUtils
import app.garnobex.viewmodel.GarnoBexViewModelFactory

class FantasticGarnoBexActivity : LoadingStateActivity() {

    companion object {
        /**
         * Boolean extra copied into viewModel.isReady; it is false when the extra is absent.
         */
        const val KEY_EXTRA_INTENT_COMES_FROM_SCREEN_WITHOUT_LEAGUE_CONTEXT =
            "key_extra_intent_comes_from_screen_without_league_context"
        /**
         * Only an OK result carrying this code triggers viewModel.signalFinish in
         * onActivityResult.
         */
        const val REQUEST_CODE = 10021
    }

    private lateinit var activityBinding: FantasticGarnoBexBinding

    @Inject
    lateinit var navigator: FantasticGarnoBexNavigator

    @Inject
    lateinit var viewModelFactory: GarnoBexViewModelFactory

    private lateinit var viewModel: FantasticGarnoBexViewModel

    /**
     * viewModel is read only when the lambda runs, so observeViewModel must have assigned it
     * before any back press reaches here.
     */
    private val backAction: () -> Unit = { viewModel.onClose() }
    override fun getBackPressAction() = backAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = FantasticGarnoBexBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    /**
     * Runs after onCreate, so activityBinding is already inflated when these steps touch the
     * toolbar and pager.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        observeViewModel()
        loadIntentData()
        setupBackButton()
        setupViewPager()
    }

    private fun loadIntentData() {
        // ranking stays null if the extra is missing, and the cast throws ClassCastException if
        // the extra is some other Serializable.
        var ranking: NorneVik? = null
        intent.getSerializableExtra("key_extra_intent_fantastic_rival_team")?.let {
            ranking = it as NorneVik
        }
        viewModel.isReady =
            intent.getBooleanExtra(KEY_EXTRA_INTENT_COMES_FROM_SCREEN_WITHOUT_LEAGUE_CONTEXT, false)
        // Without a ranking or its teamId, nothing is bound and the dismiss action asks the view
        // model for the FINISH screen.
        if (ranking == null || ranking?.teamId == null) {
            showInfo(
                title = getString(R.string.error),
                message = getString(R.string.default_error_message)
            ) { viewModel.navigateTo(FantasticGarnoBexViewModel.Screen.FINISH) }
            return
        }
        // The !! cannot fail because the null case returned above.
        bindRanking(ranking!!)
        viewModel.ranking = ranking
    }

    /**
     * Insertion order fixes the page indices: 0 is the squad and 1 is the points page, which
     * selectPage relies on.
     */
    private fun createPagerAdapter(): StatsPagerAdapter {
        val adapter = StatsPagerAdapter(supportFragmentManager)

        val fragmentSquad = RivalSquadFragment()
        val fragmentScore = FantasticGarnoBexScoreFragment()

        adapter.addFragment(fragmentSquad, getString(R.string.squad))
        adapter.addFragment(fragmentScore, getString(R.string.points))

        return adapter
    }

    private fun setupBackButton() {
        activityBinding.toolbar.setBackButtonOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[FantasticGarnoBexViewModel::class.java]
        viewModel.error.observe(this, { showError(it) })
        viewModel.message.observe(this, { showSnackbar(activityBinding.toolbar, it) })
        // Every emitted screen is handed to the navigator together with this activity and the view
        // model.
        viewModel.screenLiveData.observe(this, { navigator.navigateToScreen(this, viewModel, it) })
        viewModel.weekLive.observe(this, { updateToolbarPoints(it) })
    }

    private fun setupViewPager() {
        val pagerAdapter = createPagerAdapter()
        activityBinding.tabLayout.attachViewPager(activityBinding.viewPager)
        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        activityBinding.viewPager.offscreenPageLimit = 1
        activityBinding.viewPager.adapter = pagerAdapter
        activityBinding.viewPager.addOnPageChangeListener(PageChangeListener(activityBinding, this))
        // Opens on the squad page and records that screen for tracking.
        selectPage(0)
    }

    class PageChangeListener(
        private val binding: FantasticGarnoBexBinding,
        private val activity: FantasticGarnoBexActivity
    ) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // nothing to do here
        }

        override fun onPageScrollStateChanged(state: Int) {
            // nothing to do here
        }

        /**
         * Swipes keep the tab highlight in step, then reselect the page so the view model index
         * and tracking follow.
         */
        override fun onPageSelected(position: Int) {
            binding.tabLayout.selectTabAt(position)
            activity.selectPage(position)
        }
    }

    /**
     * A live week shows livePoints, otherwise points, and null counts as 0; for example, live with
     * livePoints null shows "0". Nothing happens while ranking is unset.
     */
    private fun updateToolbarPoints(currentWeekLive: Boolean) {
        viewModel.ranking?.let {
            activityBinding.toolbar.setTeamPoints(
                TextFormatUtils.formatNumber(
                    if (currentWeekLive) (it.livePoints ?: 0) else it.points ?: 0
                )
            )
        }
    }

    /**
     * A null teamValue is shown as a formatted 0.
     */
    private fun bindRanking(garnoBexRanking: NorneVik) {
        activityBinding.toolbar.setManagerAvatar(garnoBexRanking.managerAvatar)
        activityBinding.toolbar.setManagerName(garnoBexRanking.managerName)
        activityBinding.toolbar.setTeamValue(
            TextFormatUtils.formatNumber(garnoBexRanking.teamValue ?: 0)
        )
        viewModel.loadCurrentWeek()
    }

    /**
     * TeamNotInLeagueException shows its own string resource; on dismiss the caller gets RESULT_OK
     * and the screen finishes. Any other error uses the generic dialog with a no-op dismiss.
     */
    private fun showError(t: Throwable) {
        when (t) {
            is TeamNotInLeagueException -> {
                showErrorDialog(getString(t.fantasyApiException.stringResId)) {
                    setResult(Activity.RESULT_OK)
                    viewModel.navigateTo(FantasticGarnoBexViewModel.Screen.FINISH)
                }
            }
            else -> showThrowableError(t, onDismiss = {})
        }
    }

    private fun selectPage(pagePosition: Int) {
        // Any position other than the points page falls back to the squad page
        val index = if (pagePosition == 1) 1 else 0
        activityBinding.viewPager.setCurrentItem(index, false)
        viewModel.selectIndex(index)
        // Tracking matches on the raw position but agrees with index, since both treat only 1 as
        // points; position 5 shows and tracks the squad.
        when (pagePosition) {
            1 -> ScreenType.STANDINGS_RIVAL_TEAM_POINTS to Screen.FANTASTIC_RIVAL_TEAM_SCORE
            else -> ScreenType.STANDINGS_RIVAL_TEAM_SQUAD to Screen.FANTASTIC_RIVAL_TEAM_SQUAD
        }.let {
            viewModel.trackScreenWithLeagueInfo(it.first)
            viewModel.trackNavigation(it.second)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and non-OK results, are ignored here.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.signalFinish()
        }
    }
}
