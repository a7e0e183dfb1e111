/*
 * Hosts the contact form. onCreate inflates the binding, and onPostCreate gets the ViewModel,
 * observes it and shows the form screen. From then on, each screen value the ViewModel emits is
 * passed to the navigator with this activity and binding. Picker results and back presses are
 * routed back into the ViewModel.
 */
package com.zenvivex.laligafantasy.app.contact_form.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.ContactFormBinding
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.contact_form.activity.ContactFormViewModel.ContactFormScreen
import javax.inject.Inject
import viewmodel.ContactFormViewModelFactory

/**
 * Activity that shows the contact form. It allows the user to attach images to their request.
 */
class ContactFormActivity : BaseActivity() {

    @Inject lateinit var navigator: ContactFormNavigator
    @Inject lateinit var viewModelFactory: ContactFormViewModelFactory

    private lateinit var viewModel: ContactFormViewModel
    private lateinit var activityBinding: ContactFormBinding

    /**
     * The lambda reads viewModel only when invoked, so the lateinit field just has to be set by
     * onPostCreate before any back press.
     */
    private val onBackPressedCallback: () -> Unit = {
        viewModel.navigateBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 10001 is the request code used when opening the image picker
        if (requestCode == 10001 &&
                resultCode == RESULT_OK && data != null) {
            // Cancelled or empty picker results never reach the ViewModel, so the previous image
            // selection stays as it was.
            viewModel.handleSelectedFiles(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ContactFormBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        observeViewModel()
        // Must follow observeViewModel, since navigate needs the viewModel that call assigns.
        navigator.navigate(this, ContactFormScreen.CONTACT_FORM, viewModel, activityBinding)
    }

    override fun getBackPressAction() = onBackPressedCallback

    private fun observeViewModel() {
        // The provider keyed on this activity returns the same ViewModel across configuration
        // changes, so the selection state survives rotation.
        viewModel = ViewModelProvider(this, viewModelFactory)[ContactFormViewModel::class.java]

        // The !! throws if a null screen is ever emitted.
        viewModel.screenLiveData.observe(this) { screen ->
            navigator.navigate(this, screen!!, viewModel, activityBinding)
        }

        viewModel.error.observe(this) { throwable ->
            showThrowableError(throwable!!)
        }
    }
}
