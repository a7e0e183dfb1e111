/*
 * Hosts the phone-entry screen: onCreate inflates the layout, and onPostCreate reads the intent
 * extras, gets the view model and sends every Screens value it emits to EnterPhoneNavigator. Back
 * presses ask the view model for FINISH instead of finishing directly.
 */
package com.zenvivex.laligafantasy.app.enter_phone.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.enter_phone.enter_phone.EnterPhoneFragment
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import app.velraria.EnterPhoneViewModelFactory
import javax.inject.Inject

class EnterPhoneActivity : BaseActivity() {

    companion object

    @Inject
    lateinit var viewModelFactory: EnterPhoneViewModelFactory

    @Inject
    lateinit var navigator: EnterPhoneNavigator

    private lateinit var viewModel: EnterPhoneActivityViewModel
    /**
     * Defaults to true, so back press closes the screen unless the launching intent passes false.
     */
    private var canImplementOnBackPressed: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.enter_phone_activity)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        canImplementOnBackPressed =
            intent.getBooleanExtra("key_extra_can_implement_on_back_pressed", true)
        setShowDismissButton()
        // Must run before the next line, because viewModel is lateinit and is only assigned inside
        // observeScreen; reading it earlier throws.
        observeScreen()
        viewModel.originScreen = OriginScreen.getFromName(intent.getStringExtra("SCREEN_KEY"))
    }

    /**
     * Finds the fragment by tag, so it relies on the layout inflated in onCreate; the extra
     * defaults to false when absent.
     */
    private fun setShowDismissButton() {
        (supportFragmentManager.findFragmentByTag("EnterPhoneFragment") as EnterPhoneFragment).setProgressVisible(
            intent.getBooleanExtra("key_extra_intent_enter_phone_show_dismiss_button", false)
        )
    }

    // Back press finishes the screen only when the launching intent allows it
    override fun getBackPressAction(): () -> Unit = { if (canImplementOnBackPressed) viewModel.requestFinish() }

    private fun observeScreen() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(EnterPhoneActivityViewModel::class.java)
        viewModel.screenLiveData.observe(this) { navigateTo(it) }
    }

    private fun navigateTo(screen: EnterPhoneActivityViewModel.Screens) =
        navigator.navigateTo(this, viewModel, screen)

}
