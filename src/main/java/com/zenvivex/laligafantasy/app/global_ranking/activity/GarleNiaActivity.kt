/*
 * Shows a ranking screen whose tab strip is bound to a pager holding one Top 100 page. onCreate
 * only inflates the binding. onPostCreate wires the toolbar, obtains the view model and observes
 * it, then builds the pager. That order matters because the pager's listener and tab restore read
 * viewModel. Screens posted by the view model go to RankingNavigator, which starts rival team
 * screens or finishes.
 */
package com.zenvivex.laligafantasy.app.global_ranking.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.GarleNiaActivityBinding
import app.fantasy.ranking.GarleNiaFragment
import app.garlenia.di.GarleNiaViewModelFactory
import app.stats.StatsPagerAdapter
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import javax.inject.Inject

class GarleNiaActivity : BaseActivity() {

    private lateinit var activityBinding: GarleNiaActivityBinding
    @Inject
    lateinit var navigator: RankingNavigator
    @Inject
    lateinit var viewModelFactory: GarleNiaViewModelFactory
    /**
     * Assigned in observeViewModel during onPostCreate; onResume and the back lambda rely on that
     * having already run.
     */
    private lateinit var viewModel: RankingViewModel

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityBinding = GarleNiaActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setLeftButtonListener()
        // Must run before setupViewPager, which reads and writes viewModel.tabPosition.
        observeViewModel()
        setupViewPager()
        selectFirstTab()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a rival team screen tracks the ranking screen
        // again.
        viewModel.trackScreen(ScreenType.USER_RANKING)
    }

    override fun getBackPressAction(): () -> Unit {
        return onBackPressed
    }

    /**
     * Back on page 1 moves to page 0 instead of leaving; otherwise it asks the navigator for
     * FINISH directly, without the show state check used by the toolbar button.
     */
    private val onBackPressed: () -> Unit = {
        if (activityBinding.viewPager.currentItem == 1) {
            activityBinding.viewPager.currentItem = 0
        } else {
            navigator.navigate(this, viewModel, RankingViewModel.RankingScreen.FINISH)
        }
    }

    private fun setLeftButtonListener() {
        activityBinding.toolbar.setLeftButtonOnClickListener {
            // The view model finishes only when its show state is not SHOW, so during SHOW this
            // tap does nothing.
            viewModel.finishIfNotShowing()
        }
    }

    private fun observeViewModel() {
        // A provider scoped to this activity returns the same view model across configuration
        // changes, which is how tabPosition survives rotation.
        viewModel = ViewModelProvider(this, viewModelFactory)[RankingViewModel::class.java]
        viewModel.error.observe(this, Observer {
            showThrowableError(it)
        })
        // Each emitted screen is forwarded as is; the navigator decides between starting a rival
        // team screen and finishing.
        viewModel.screenLiveData.observe(this, Observer { screen ->
            navigator.navigate(this, viewModel, screen)
        })
    }

    private fun createPagerAdapter(): StatsPagerAdapter {
        val adapter = StatsPagerAdapter(supportFragmentManager)
        adapter.addFragment(GarleNiaFragment(), getString(R.string.top_100))
        return adapter
    }

    private fun GarleNiaActivityBinding.setupTabLayout() {
        tabLayout.attachViewPager(viewPager).selectTabAt(0)
    }

    private fun setupViewPager() {
        val adapter = createPagerAdapter()
        activityBinding.setupTabLayout()
        activityBinding.viewPager.apply {
            offscreenPageLimit = 1
            this@apply.adapter = adapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}

                // Keeps the tab strip and the stored position in step when the user swipes the
                // pager.
                override fun onPageSelected(position: Int) {
                    activityBinding.tabLayout.selectTabAt(position)
                    viewModel.tabPosition = position
                }
            })
            // Restore the last selected tab, or default to the first one
            when(viewModel.tabPosition) {
                1 -> setCurrentItem(1, false)
                0 -> setCurrentItem(0, false)
                null -> viewModel.tabPosition = 0
            }
        }
    }

    private fun selectFirstTab() {
        activityBinding.tabLayout.selectTabAt(0)
    }
}
