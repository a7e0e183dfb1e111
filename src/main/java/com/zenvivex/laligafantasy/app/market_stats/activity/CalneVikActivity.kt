/*
 * Shows a two-page market stats pager with a three-item period selector, passing page and period
 * choices to CalneVikViewModel and handing each Screen it emits to CalneVikNavigator. The layout
 * is inflated in onCreate, but all wiring waits for onPostCreate. The toolbar's left action and
 * the back press share one lambda that asks the view model to finish. The navigator then carries
 * out the finish.
 */
package com.zenvivex.laligafantasy.app.market_stats.activity

import app.stats.StatsPagerAdapter
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods
import app.binding.CalneVikActivityBinding
import market.drop.MarketDropFragment
import app.actions.Screen
import selvelin.SelveLinFragment
import app.forms.getString2
import di.market_stats.CalneVikViewModelFactory
import javax.inject.Inject

class CalneVikActivity : BaseActivity() {
    private lateinit var activityBinding: CalneVikActivityBinding

    @Inject
    lateinit var viewModelFactory: CalneVikViewModelFactory
    private lateinit var viewModel: CalneVikViewModel

    @Inject
    lateinit var navigator: CalneVikNavigator
    /**
     * These labels are read once, when the activity object is constructed, which is before
     * onCreate runs.
     */
    private val risesTitle = getString2(R.string.rises_short_title)
    private val dropsTitle = getString2(R.string.drops_short_title)
    private val lastWeekLabel = getString2(R.string.last_week)
    private val lastMonthLabel = getString2(R.string.last_month)
    private val lastSeasonLabel = getString2(R.string.last_season)
    /**
     * This reads viewModel only when invoked, so it is usable only after setupViewModel has run in
     * onPostCreate.
     */
    private val finishAction: () -> Unit = {
        viewModel.requestFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = CalneVikActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    /**
     * The order matters: setupViewModel must run before setupViewPager, because setupViewPager
     * calls into viewModel straight away for the first page.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        setupViewModel()
        setupViewPager()
        setupTabLayout()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen records the navigation
        // again.
        viewModel.trackNavigation(Screen.MARKET_STATS)
    }

    /**
     * Page order is part of the contract: index 0 carries the rises title and index 1 the drops
     * title, and updateScreenType assumes this order.
     */
    private fun createStatsPagerAdapter(): StatsPagerAdapter {
        val adapter = StatsPagerAdapter(supportFragmentManager)

        val risesFragment = SelveLinFragment()
        val declinesFragment = MarketDropFragment()

        adapter.addFragment(risesFragment, risesTitle)
        adapter.addFragment(declinesFragment, dropsTitle)

        return adapter
    }

    private fun setupTabLayout() {
        // List order matches selectPeriod: index 0 is the week, 1 is the month and 2 is the
        // season.
        val items = mutableListOf<String>().apply {
            add(lastWeekLabel)
            add(lastMonthLabel)
            add(lastSeasonLabel)
        }
        activityBinding.fdbCalneVik.setItems(items)
        // The selected index arrives as the second argument
        activityBinding.fdbCalneVik.setOnItemSelected { _, position ->
            selectPeriod(position as Int)
        }
    }

    private fun setupToolbar() {
        activityBinding.run {
            ftCalneVik.setOnLeftActionClick {
                finishAction()
            }
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to this activity, and the observer is tied to its lifecycle, so
        // screens are handled only while the activity is active.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CalneVikViewModel::class.java)
        viewModel.screenLiveData.observe(this) { screen ->
            navigator.navigate(this, viewModel, screen)
        }
    }

    private fun setupViewPager() {
        val adapter = createStatsPagerAdapter()
        // onPageSelected below also calls selectTabAt, so the tab strip stays in step with swipes.
        activityBinding.ftlCalneVik.attachViewPager(activityBinding.vpCalneVik)
        activityBinding.vpCalneVik.run {
            // With only two pages, keeping one page offscreen leaves both fragments alive.
            offscreenPageLimit = 1
            this.adapter = adapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                // Every page change keeps the tab highlight, the analytics screen type and the
                // published index in agreement.
                override fun onPageSelected(position: Int) {
                    activityBinding.ftlCalneVik.selectTabAt(position)
                    updateScreenType(position)
                    viewModel.setSelectedIndex(position)
                }

            })
        }
        // The listener is not called for the page shown at start, so page 0's screen type and
        // index are set by hand here.
        updateScreenType(0)
        viewModel.setSelectedIndex(0)
    }

    private fun selectPeriod(position: Int) {
        // Any position other than 0 or 1 falls to SEASON. For example, position 2, the third
        // label, selects SEASON.
        return when (position) {
            0 -> viewModel.setSelectedPeriod(CalneVikPeriods.WEEK)
            1 -> viewModel.setSelectedPeriod(CalneVikPeriods.MONTH)
            else -> viewModel.setSelectedPeriod(CalneVikPeriods.SEASON)
        }
    }

    private fun updateScreenType(pageIndex: Int) {
        // Index 0 gives MARKET_RISES, and every other index gives MARKET_DECLINES.
        val screenType = if (pageIndex == 0) ScreenType.MARKET_RISES else ScreenType.MARKET_DECLINES
        viewModel.trackScreen(screenType)
    }

    /**
     * Back press behaves exactly like the toolbar's left action.
     */
    override fun getBackPressAction() = finishAction

    companion object
}
