/*
 * Hosts the country-choice screen: it inflates the layout, wires the view model's errors and
 * screen events to the base activity and to ChooseCountryNavigator, and reads launch extras. In
 * onPostCreate it builds the view model first, then reads the origin screen and back-press flag
 * from the intent, then tells the fragment whether to show its back button. Steps that touch the
 * lateinit view model must follow observeViewModel.
 */
package com.zenvivex.laligafantasy.app.choose_country.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.ChooseCountryActivityBinding
import com.zenvivex.laligafantasy.app.choose_country.choose_country.ChooseCountryFragment
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import countrychooser.ChooseCountryViewModelFactory
import javax.inject.Inject

class ChooseCountryActivity : BaseActivity() {

    companion object {
        const val SCREEN_KEY = "SCREEN_KEY"
        const val CAN_IMPLEMENT_ON_BACK_PRESSED = "key_extra_can_implement_on_back_pressed"
    }

    @Inject
    lateinit var navigator: ChooseCountryNavigator

    @Inject
    lateinit var viewModelFactory: ChooseCountryViewModelFactory

    private lateinit var viewModel: ChooseCountryActivityViewModel

    private lateinit var activityBinding: ChooseCountryActivityBinding

    /**
     * Stays false unless the launching intent sets the extra, so the back action does nothing and
     * the fragment hides its back button.
     */
    private var canImplementOnBackPressed = false

    // The flag is read when back is pressed, so it reflects the intent extra read later
    override fun getBackPressAction(): () -> Unit = {
        if (canImplementOnBackPressed) {
            viewModel.finishScreen()
        }
    }

    private fun readScreenFromIntent() {
        // If the extras or the SCREEN_KEY string are absent, originScreen stays null.
        intent?.extras?.getString(SCREEN_KEY)?.let { screen ->
            viewModel.originScreen = OriginScreen.getFromName(screen)
        }
        canImplementOnBackPressed =
            intent.getBooleanExtra(CAN_IMPLEMENT_ON_BACK_PRESSED, false)
    }

    /**
     * The cast is to a non-null type, so a fragment tagged "ChooseCountryFragment" must already be
     * attached when onPostCreate runs.
     */
    private fun configureFragment() {
        (supportFragmentManager.findFragmentByTag("ChooseCountryFragment") as ChooseCountryFragment)
            .setBackButtonVisible(canImplementOnBackPressed)
    }

    private fun observeViewModel() {
        // The injected factory builds the view model, which is tied to this activity's lifecycle.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[ChooseCountryActivityViewModel::class.java]

        viewModel.error.observe(this) { error ->
            showThrowableError(error!!)
        }

        // Each screen value is handed to the navigator with this activity and the view model, so
        // the navigator holds no references between calls.
        viewModel.screenLiveData.observe(this) { data ->
            navigator.navigate(data!!, this, viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ChooseCountryActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    /**
     * onPostCreate runs after onCreate and onStart, when the inflated layout is already in place.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Observers
        observeViewModel()

        // Must follow observeViewModel, because it writes to the lateinit view model.
        readScreenFromIntent()
        // Fragment
        configureFragment()
    }

}
