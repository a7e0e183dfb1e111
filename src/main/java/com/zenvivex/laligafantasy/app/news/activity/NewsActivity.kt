/*
 * Hosts the news section. The activity inflates its layout, then in onPostCreate it builds the
 * view model and wires its LiveData streams to the progress view, the error display, the ad banner
 * and the navigator. It then requests banner ads for the most-recent-news screen and asks for the
 * news list. Navigation always goes through the view model: each Screen value it emits is passed
 * to the navigator. Back presses and the toolbar's left button both end as a FINISH screen.
 */
package com.zenvivex.laligafantasy.app.news.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.app.news.activity.NewsViewModel.Screen
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import app.binding.NewsActivityBinding
import app.news.analytics.AnalyticsNewsViewModelFactory
import javax.inject.Inject

class NewsActivity : LoadingStateActivity() {

    @Inject
    lateinit var viewModelFactory: AnalyticsNewsViewModelFactory

    @Inject
    lateinit var navigator: NewsNavigator

    private lateinit var activityBinding: NewsActivityBinding
    private lateinit var viewModel: NewsViewModel

    /**
     * Reads viewModel only when it runs, so the lateinit field must already be assigned by then.
     */
    private val backAction: () -> Unit = {
        viewModel.finishScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = NewsActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        // Must come before loadAds and navigateTo, because this is where the lateinit viewModel is
        // assigned; calling either earlier would throw.
        observeViewModel()
        viewModel.loadAds(ScreenType.MOST_RECENT_NEWS_LIST, AdType.BANNER)
        viewModel.navigateTo(Screen.NEWS_LIST)
    }

    override fun getBackPressAction(): () -> Unit = backAction

    private fun setupToolbar() {
        activityBinding.toolbar.setLeftButtonOnClickListener { viewModel.finishScreen() }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[NewsViewModel::class.java]
        viewModel.showState.observe(this) { activityBinding.progressView.setShowState(it) }
        viewModel.error.observe(this) { showThrowableError(it) }
        viewModel.screenLiveData.observe(this) { navigator.navigate(this, viewModel, it) }
        viewModel.getAdvertisingData().observe(this) { showAdvertising(it) }
    }

    /**
     * With the no-ads subscription active, the banner is set to GONE and gives up its layout
     * space; otherwise it loads the given data and is made visible.
     */
    private fun showAdvertising(advertisingData: AppAdvertisingData) {
        val noAdsSubscriptionActive = advertisingData.isNoAdsSubscriptionActive
        if (!noAdsSubscriptionActive) {
            activityBinding.adBanner.loadAd(advertisingData)
            activityBinding.adBanner.visibility = View.VISIBLE
        } else {
            activityBinding.adBanner.visibility = View.GONE
        }
    }
}
