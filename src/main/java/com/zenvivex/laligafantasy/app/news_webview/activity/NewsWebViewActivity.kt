/*
 * Shows a news web page: onCreate inflates the layout, then onPostCreate wires the toolbar,
 * obtains the view model, copies the launching intent's url, ads flag and title into it, and shows
 * the web view fragment. Each screen the view model emits is handed to the navigator, which either
 * shows the web view or finishes the activity.
 */
package com.zenvivex.laligafantasy.app.news_webview.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.WebviewActivityBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.news_webview.activity.NewsWebViewViewModel.NewsWebViewScreen
import javax.inject.Inject
import app.news.webview.NewsWebViewViewModelFactory

class NewsWebViewActivity : BaseActivity() {

    private lateinit var activityBinding: WebviewActivityBinding

    @Inject
    lateinit var navigator: NewsWebViewNavigator

    @Inject
    lateinit var viewModelFactory: NewsWebViewViewModelFactory
    private lateinit var viewModel: NewsWebViewViewModel


    /**
     * viewModel is read only when the lambda runs, so it only has to be assigned before back is
     * pressed; closeIfNotShowing decides whether the screen actually closes.
     */
    private val backPressedAction: () -> Unit =
        {
            viewModel.closeIfNotShowing()
        }

    override fun getBackPressAction(): () -> Unit {
        return backPressedAction
    }

    /**
     * Must run after setupViewModel because it writes to the lateinit viewModel. Missing keys fall
     * back to "", true and the news string; with no extras at all the view model keeps null, false
     * and null, and orEmpty gives the toolbar an empty title.
     */
    private fun readIntentExtras() {
        intent.extras?.let { bundle ->
            viewModel.url = bundle.getString("url", "")
            viewModel.showAds = bundle.getBoolean("ads", true)
            viewModel.title = bundle.getString("title", getString(R.string.news))
        }

        activityBinding.toolbar.setTitle(viewModel.title.orEmpty())
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(NewsWebViewViewModel::class.java)
        viewModel.screenLiveData.observe(this) {
            navigator.navigate(this, it)
        }
    }

    private fun setupToolbar() {
        with(activityBinding) {
            toolbar.setRightButtonOnClickListener { viewModel.navigateTo(NewsWebViewScreen.FINISH) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = WebviewActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        setupViewModel()
        readIntentExtras()
        navigator.navigate(this, NewsWebViewScreen.WEB_VIEW)
    }

}
