/*
 * Hosts the legal screens. It inflates its layout and creates LegalsViewModel through the injected
 * factory. It copies three origin flags from the intent into the view model and then requests the
 * legal conditions screen. Every screen the view model emits is passed to LegalsNavigator, which
 * swaps the fragment or leaves the activity.
 */
package com.zenvivex.laligafantasy.app.legals

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.LegalsActivityBinding
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import app.di.injectors.LegalsViewModelFactory
import javax.inject.Inject

class LegalsActivity : LoadingStateActivity() {

    @Inject
    lateinit var viewModelFactory: LegalsViewModelFactory

    @Inject
    lateinit var navigator: LegalsNavigator

    private lateinit var viewModel: LegalsViewModel
    private lateinit var activityBinding: LegalsActivityBinding

    /**
     * Reads viewModel only when it runs, so a back press works only after onPostCreate has
     * assigned it.
     */
    private val backAction: () -> Unit = {
        viewModel.onContinueClicked()
    }

    override fun getBackPressAction(): () -> Unit {
        return backAction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = LegalsActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // observeViewModel also creates the view model, so it must run before readIntentExtras and
        // the first navigation, or the lateinit access throws.
        observeViewModel()
        readIntentExtras()
        viewModel.navigateTo(LegalsViewModel.Screen.LEGAL_CONDITIONS)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[LegalsViewModel::class.java]
        viewModel.showState.observe(this) { activityBinding.progressView.setShowState(it) }
        viewModel.error.observe(this) { showThrowableError(it) }
        viewModel.screenLiveData.observe(this) { navigateTo(it) }
    }

    private fun readIntentExtras() {
        // A missing extra reads as false, so an intent with none of them counts as coming from no
        // flow.
        val cameFromAccountCreation =
            intent.getBooleanExtra("KEY_INTENT_EXTRA_COMES_FROM_ACCOUNT_CREATION_FLOW", false)
        val cameFromMainActivity =
            intent.getBooleanExtra("KEY_INTENT_EXTRA_COMES_FROM_MAIN_ACTIVITY_SCREEN", false)
        val cameFromLoginFlow =
            intent.getBooleanExtra("KEY_INTENT_EXTRA_COMES_FROM_LOGIN_FLOW", false)
        viewModel.isFromAccountCreationFlow = cameFromAccountCreation
        viewModel.isFromMainActivity = cameFromMainActivity
        viewModel.isFromLoginFlow = cameFromLoginFlow
    }

    private fun navigateTo(screenToNavigateTo: LegalsViewModel.Screen) {
        if (screenToNavigateTo == LegalsViewModel.Screen.MY_LEAGUES) {
            // Analytics are invalidated only when the legals hand over to the main screen.
            viewModel.invalidateAnalytics()
        }
        navigator.navigate(this, viewModel, screenToNavigateTo)
    }

}
