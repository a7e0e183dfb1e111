/*
 * Runs the consents flow. The activity inflates its layout in onCreate, then in onPostCreate gets
 * a ConsentsViewModel from the injected factory and observes its screen, loading-state, error and
 * URL streams before asking for the BELROLIO screen. Screen values go to ConsentsNavigator, URLs
 * open in an ACTION_VIEW intent, and back presses are handed to the view model.
 */
package com.zenvivex.laligafantasy.app.belrolio.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import app.binding.ActivityConsentsManagementBinding
import app.belrolio.di.ConsentsManagementViewModelFactory
import javax.inject.Inject

class ConsentsManagementActivity : LoadingStateActivity() {

    @Inject
    lateinit var navigator: ConsentsNavigator

    private lateinit var binding: ActivityConsentsManagementBinding
    private lateinit var viewModel: ConsentsViewModel

    @Inject
    lateinit var viewModelFactory: ConsentsManagementViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConsentsManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Must run before navigateTo below and before any back press, because both read the
        // lateinit viewModel that is set here.
        bindViewModel()
        viewModel.navigateTo(ConsentsViewModel.ConsentsScreen.BELROLIO)
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(ConsentsViewModel::class.java)
        viewModel.screenLiveData.observe(this) {
            navigator.navigate(this, it)
        }

        viewModel.showState.observe(this) {
            updateState(it, binding.root)
        }

        viewModel.error.observe(this) {
            showThrowableError(it)
        }

        viewModel.urlLiveData.observe(this) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }

    }

    /**
     * The lambda reads viewModel only when it is called, so it can be built at construction time
     * as long as no back press arrives before onPostCreate.
     */
    private val backPressCallback = {
        viewModel.handleBackPress()
    }

    override fun getBackPressAction(): (() -> Unit) {
        return backPressCallback
    }
}
