/*
 * Maps each NewsWebViewScreen value to an action on the activity: WEB_VIEW puts a new web view
 * fragment into the flWebview container, and FINISH finishes the screen.
 */
package com.zenvivex.laligafantasy.app.news_webview.activity

import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.news_webview.activity.NewsWebViewViewModel.NewsWebViewScreen
import javax.inject.Inject
import newswebview2.NewsWebviewFragment

class NewsWebViewNavigator @Inject constructor() :
    ActivityNavigator() {

    private fun showWebView(activity: NewsWebViewActivity) =
        activity.replaceFragment(NewsWebviewFragment(), R.id.flWebview)

    /**
     * The when covers every enum value, so a new screen value needs its own branch here.
     */
    fun navigate(activity: NewsWebViewActivity, screen: NewsWebViewScreen) =
        when (screen) {
            NewsWebViewScreen.WEB_VIEW -> showWebView(activity)
            NewsWebViewScreen.FINISH -> activity.finishScreen()
        }

}
