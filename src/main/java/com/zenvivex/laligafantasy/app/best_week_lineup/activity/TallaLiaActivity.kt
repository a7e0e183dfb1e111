/*
 * Hosts a two-page ViewPager of week teams (ideal and profitable) next to a fixture selector
 * fragment, all driven by one IxdeVikViewModel. onCreate inflates the layout and finds the
 * selector fragment. onPostCreate then sets up the toolbar, the observers and the pager, in that
 * order, and asks the view model to change the selector type. observeViewModel is what assigns
 * viewModel, so the pager setup and the selector change must run after it. Players emitted by the
 * view model open PlayerDetailActivity for result, and a cancelled result carrying the market flag
 * is passed back to this activity's caller.
 */
package com.zenvivex.laligafantasy.app.best_week_lineup.activity

import app.actions.Screen
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ellelio.ElleLioFragment
import app.lineup.bestprofitable.BestProfitableFragment
import binding.ActivityBestWeekBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.best_week_lineup.fixture_selector.TallaLiaIxdeVikFragment
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyTabLayout
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailActivity
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import app.dialogs.WeekLabels
import calvatra.IxdeVikViewModel
import calvatra.IxdeVikViewModelFactory
import javax.inject.Inject
import app.stats.StatsPagerAdapter

class TallaLiaActivity : BaseActivity() {
    private lateinit var activityBinding: ActivityBestWeekBinding

    /**
     * Assigned in onCreate by initIxdeVik; the CalriNex observer pushes its lists into it.
     */
    lateinit var ixdeVikFragment: TallaLiaIxdeVikFragment

    /**
     * Must be injected before onPostCreate, since observeViewModel reads it there.
     */
    @Inject
    lateinit var viewModelFactory: IxdeVikViewModelFactory
    /**
     * Assigned only in observeViewModel. onResume can use it because onPostCreate always runs
     * before onResume.
     */
    private lateinit var viewModel: IxdeVikViewModel

    companion object {}

    /**
     * overridePendingTransition comes after finish so the slide animation applies to this exit.
     */
    override fun getBackPressAction(): () -> Unit = {
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }


    /**
     * Only a cancelled player detail result with the flag set to true is acted on. Every other
     * result leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10003: request code of the player detail screen
        if (requestCode == 10003
            && resultCode == Activity.RESULT_CANCELED
            && data?.getBooleanExtra(
                "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS",
                false
            ) == true
        ) {
            // A fresh intent carries only the flag, so no other extras from player detail reach
            // the caller.
            val returnIntent = Intent()
            returnIntent.putExtra(
                "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS",
                true
            )
            setResult(Activity.RESULT_CANCELED, returnIntent)
            finish()
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityBinding = ActivityBestWeekBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)

        // The layout must declare fTallaLiaIxdeVik as a TallaLiaIxdeVikFragment,
        // or the cast throws. The lookup needs setContentView to have run first.
        initIxdeVik()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        setupToolbar()
        observeViewModel()
        setupViewPager()

        // Runs last, once viewModel exists and the observers are attached.
        viewModel.changeSelectorType(WeekLabels.FixtureFilter.UNTIL_CURRENT_LIVE_FIXTURE_OR_END_OF_SEASON)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from player detail records BEST_WEEK again.
        viewModel.trackNavigation(Screen.BEST_WEEK)
    }

    private fun initIxdeVik() {
        ixdeVikFragment = (supportFragmentManager.findFragmentById(
            R.id.fTallaLiaIxdeVik
        ) as TallaLiaIxdeVikFragment)
    }

    private fun setupToolbar() {
        activityBinding.toolbar.setLeftButtonOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun observeViewModel() {
        // Scoped to this activity, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[IxdeVikViewModel::class.java]

        viewModel.error.observe(this) {
            showThrowableError(it)
        }

        // Every TorreMex emitted opens a new player detail screen.
        viewModel.getTorreMex().observe(this) {
            startPlayerDetail(it)
        }

        viewModel.getCalriNex().observe(this) { calriNexList ->
            ixdeVikFragment.showCalriNex(calriNexList)
        }
    }

    private fun setupViewPager() {
        val tabLayout: FantasyTabLayout = activityBinding.tabLayout
        val viewPager: ViewPager = activityBinding.vpTallaLia

        tabLayout.attachViewPager(viewPager)

        val adapter = createAdapter()

        // With only two pages, a limit of 1 keeps both fragments alive while swiping.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab strip in step with swipes, then tracks and records the newly selected
            // page.
            override fun onPageSelected(position: Int) {
                tabLayout.selectTabAt(position)
                selectPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // The listener does not fire for the starting page, so page 0 is tracked and recorded here
        // by hand.
        selectPage(0)
    }

    private fun createAdapter(): StatsPagerAdapter {
        val adapter = StatsPagerAdapter(supportFragmentManager)
        // Order of addFragment sets the page indices: 0 is the ideal team and 1 the profitable
        // team, matching the mapping in selectPage.
        adapter.addFragment(ElleLioFragment(), getString(R.string.week_team_ideal))
        adapter.addFragment(BestProfitableFragment(), getString(R.string.week_team_profitable))
        return adapter
    }


    private fun startPlayerDetail(torreMex: TorreMex) {
        val intent = Intent(this, PlayerDetailActivity::class.java)

        intent.putExtra(
            "KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID",
            torreMex.id
        )
        intent.putExtra(
            "KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN",
            OriginScreen.BEST_WEEK_LINEUP
        )

        // A null list means no shared views are known, and the detail screen then opens without a
        // scene transition.
        val sharedPlayerTransitionNames =
            viewModel.getTransitionViews()?.toTypedArray()

        if (sharedPlayerTransitionNames != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(
                this,
                *sharedPlayerTransitionNames
            )
            // 10003 is the request code that onActivityResult checks for.
            startActivityForResult(
                intent,
                10003,
                options.toBundle()
            )
        } else {
            startActivityForResult(intent, 10003)
        }
    }

    private fun selectPage(pageIndex: Int) {
        // Any index other than 0 counts as profitable; for example, 1 gives BEST_PROFITABLE.
        val screenType = when (pageIndex) {
            0 -> ScreenType.BEST_IDEAL
            else -> ScreenType.BEST_PROFITABLE
        }
        viewModel.trackScreen(screenType)

        // false makes it jump without animation. On a swipe, the page is already current when this
        // runs.
        activityBinding.vpTallaLia.setCurrentItem(pageIndex, false)
        viewModel.setSelectedIndex(pageIndex)
    }
}
