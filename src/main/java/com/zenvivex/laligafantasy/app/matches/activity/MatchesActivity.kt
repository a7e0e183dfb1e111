/*
 * Hosts the matches screen. The layout is inflated in onCreate, and the view model is only created
 * from the injected factory in onPostCreate, where its screenLiveData and error streams are
 * observed. Each screen value goes to MatchesNavigator together with this activity and its view
 * model, and errors go to showThrowableError. The back action returned by getBackPressAction asks
 * the view model to finish.
 */
package com.zenvivex.laligafantasy.app.matches.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.MatchesActivityBinding
import app.matches.di.AnalyticsViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import javax.inject.Inject

class MatchesActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactoryMatchesFragment: AnalyticsViewModelFactory

    @Inject
    lateinit var navigator: MatchesNavigator

    private lateinit var viewModel: MatchesActivityViewModel

    /**
     * Reads viewModel only when it is invoked, so it relies on setupViewModel having run first.
     */
    private val backPressedAction: () -> Unit = {
        viewModel.onFinishClicked()
    }

    private lateinit var activityBinding: MatchesActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = MatchesActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has assigned activityBinding, which setupToolbar reads.
        setupViewModel()
        setupToolbar()
    }

    private fun setupToolbar() {
        with(activityBinding.toolbar) {
            setLeftButtonOnClickListener {
                // Goes through the back-press dispatcher instead of finishing directly, so the
                // toolbar button is handled the same way as a system back press.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactoryMatchesFragment)[MatchesActivityViewModel::class.java]

        with(viewModel) {
            screenLiveData.observe(this@MatchesActivity) { screen ->
                navigator.navigate(this@MatchesActivity, viewModel, screen)
            }

            error.observe(this@MatchesActivity) {
                showThrowableError(it)
            }
        }
    }

    override fun getBackPressAction(): () -> Unit {
        return backPressedAction
    }
}
