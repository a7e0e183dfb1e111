/*
 * Hosts the settings flow. The view model, scoped to this activity, posts destinations; the
 * injected navigator carries them out against this activity and that same view model. Errors are
 * shown as they arrive. A successful result from a started screen makes the view model drop the
 * cached user.
 */
package com.zenvivex.laligafantasy.app.configuration.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.ConfigurationActivityBinding
import app.configuration.viewmodel.ConfigurationViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import javax.inject.Inject

/**
 * The settings screen: its fragments go into R.id.flConfiguration, the view model posts each
 * Destination and ConfigurationNavigator carries it out.
 */
class ConfigurationActivity : BaseActivity() {

    @Inject
    lateinit var navigator: ConfigurationNavigator

    @Inject
    lateinit var viewModelFactory: ConfigurationViewModelFactory

    private lateinit var viewModel: ConfigurationActivityViewModel

    override fun getBackPressAction(): () -> Unit = { viewModel.navigateBack() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ConfigurationActivityBinding.inflate(layoutInflater).root)
        viewModel = ViewModelProvider(this, viewModelFactory)[ConfigurationActivityViewModel::class.java]
        viewModel.screenLiveData.observe(this) { navigator.navigate(this, it, viewModel) }
        viewModel.error.observe(this) { showThrowableError(it) }
        // This runs only on first creation. After a recreation the fragment manager restores what
        // was shown, so the start destination is not posted again.
        if (savedInstanceState == null) {
            viewModel.navigateTo(ConfigurationActivityViewModel.Destination.CONFIGURATION)
        }
    }

    /** Phone, country and club screens finish with RESULT_OK once they saved a change. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so a RESULT_OK from any screen started here refreshes
        // the user.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onUserInfoChanged()
        }
    }
}
