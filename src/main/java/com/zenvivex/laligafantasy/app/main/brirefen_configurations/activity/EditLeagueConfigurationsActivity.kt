/*
 * Hosts the league configuration editing flow. It inflates its layout and builds its view model
 * through the injected factory. Every screen the view model emits goes to the navigator, which
 * swaps fragments, opens the store or finishes with a result. Errors the view model publishes are
 * shown through the base class.
 */
package com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.EditLeagueConfigurationsActivityBinding
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import app.brirefen.di.EditLeagueViewModelFactory
import javax.inject.Inject

class EditLeagueConfigurationsActivity : BaseActivity() {

    @Inject
    lateinit var navigator: EditLeagueConfigurationsNavigator

    @Inject
    lateinit var viewModelFactory: EditLeagueViewModelFactory

    private lateinit var viewModel: EditLeagueConfigurationsViewModel

    private lateinit var activityBinding: EditLeagueConfigurationsActivityBinding

    override fun getBackPressAction(): () -> Unit = onBackPressedCallback

    /**
     * Back press does not finish the activity directly; it emits FINISH_CANCELLED so the navigator
     * closes it with RESULT_CANCELED.
     */
    private val onBackPressedCallback: () -> Unit = {
        viewModel.finishCancelled()
    }

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = EditLeagueConfigurationsActivityBinding.inflate(this.layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Must run before navigateTo below, because it assigns the lateinit viewModel; reversing
        // the order would throw.
        observeViewModel()

        viewModel.navigateTo(EditLeagueConfigurationsViewModel.Screen.BRIREFEN_CONFIGURATIONS)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(EditLeagueConfigurationsViewModel::class.java)
        viewModel.screenLiveData.observe(this){ screen ->
            navigator.navigate(
                activity = this,
                screen = screen,
                viewModel = viewModel,
                viewBinding = activityBinding
            )
        }
        viewModel.error.observe(this){ throwable ->
            showThrowableError(throwable)
        }
    }
}
