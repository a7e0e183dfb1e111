/*
 * Turns each Screen emitted by NewsViewModel into an action on NewsActivity. It shows the list as
 * a fragment in the flNews container, opens an article in a separate NewsWebViewActivity, or
 * closes the activity.
 */
package com.zenvivex.laligafantasy.app.news.activity

import android.content.Intent
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.news.activity.NewsViewModel.Screen
import com.zenvivex.laligafantasy.app.news_webview.activity.NewsWebViewActivity
import app.news.NewsListFragment
import javax.inject.Inject

class NewsNavigator @Inject constructor() : ActivityNavigator() {

    private fun showNewsList(activity: NewsActivity) {
        activity.replaceFragment(NewsListFragment(), R.id.flNews)
    }

    private fun showWebView(
        activity: NewsActivity,
        viewModel: NewsViewModel
    ) {
        val intent = Intent(activity, NewsWebViewActivity::class.java)
        // Url and title are read from the view model at navigation time, so they have to be set
        // before NEW_WEB_VIEW is emitted; either may be null.
        intent.putExtra("url", viewModel.url)
        intent.putExtra("ads", true)
        intent.putExtra("title", viewModel.title)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    fun navigate(
        activity: NewsActivity,
        viewModel: NewsViewModel,
        screen: Screen
    ) {
        when (screen) {
            Screen.NEWS_LIST -> showNewsList(activity)
            Screen.NEW_WEB_VIEW -> showWebView(activity, viewModel)
            Screen.FINISH -> activity.finishScreen()
        }
    }
}
