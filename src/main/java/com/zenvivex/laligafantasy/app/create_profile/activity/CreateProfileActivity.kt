/*
 * Hosts the profile-creation flow. It inflates create_profile_activity, gets
 * CreateProfileViewModel from the injected factory and forwards every Step emitted on
 * screenLiveData to CreateProfileNavigator. Back presses go to the view model's onBackPressed.
 * Intent extras can start the flow at the country or phone step. A successful return for request
 * code 10001 moves the flow on to CHOOSE_FAVOURITE_CLUB.
 */
package com.zenvivex.laligafantasy.app.create_profile.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import app.createprofile.factory.CreateProfileViewModelFactory
import javax.inject.Inject

class CreateProfileActivity : BaseActivity() {

    companion object {

    }

    @Inject
    lateinit var navigator: CreateProfileNavigator
    @Inject
    lateinit var viewModelFactory: CreateProfileViewModelFactory
    private lateinit var viewModel: CreateProfileViewModel

    /**
     * viewModel is read only when the lambda runs, not when it is built, so this override does not
     * depend on the lateinit being assigned yet.
     */
    override fun getBackPressAction(): () -> Unit = { viewModel.onBackPressed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.create_profile_activity)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // This assigns the lateinit viewModel. getBackPressAction's lambda and onActivityResult
        // both read it and would throw if they ran before this point.
        observeViewModel()
        applyIntentExtras()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Request code used when opening the phone number screen
            10001 -> {
                // Any other result code for 10001, such as a cancel, leaves the flow where it is.
                // Unknown request codes are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.navigateTo(CreateProfileViewModel.Step.CHOOSE_FAVOURITE_CLUB)
                }
            }
        }
    }

    private fun applyIntentExtras() {
        // The first true extra wins. If both flags are set, only CHOOSE_COUNTRY runs, and if
        // neither is set nothing happens. These calls go straight to the navigator without passing
        // through the view model.
        when {
            intent.getBooleanExtra("key_to_go_choose_country", false) -> {
                navigator.navigate(this, CreateProfileViewModel.Step.CHOOSE_COUNTRY)
            }
            intent.getBooleanExtra("key_to_go_enter_phone_number", false) -> {
                navigator.navigate(this, CreateProfileViewModel.Step.ENTER_PHONE_NUMBER)
            }
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(CreateProfileViewModel::class.java)
        // The observer is bound to this activity's lifecycle. step!! throws if the LiveData ever
        // delivers null.
        viewModel.screenLiveData.observe(this@CreateProfileActivity, Observer { step ->
            navigator.navigate(this@CreateProfileActivity, step!!)
        })
    }
}
