/*
 * Hosts DalteLorFragment and routes its screens. In onPostCreate it reads the launch extras, sets
 * the fragment's toolbar back, binds a DalteLorActivityViewModel whose screenLiveData feeds
 * navigateTo, and stores the origin screen on that view model. navigateTo hands each screen to
 * DalteLorNavigator. The fragment reaches the origin, back navigation and tracking only through
 * this activity's public members.
 */
package com.zenvivex.laligafantasy.app.lorrera.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.lorrera.lorrera.DalteLorFragment
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import app.lorrera.di.DalteLorViewModelFactory
import javax.inject.Inject

class DalteLorActivity : BaseActivity() {

    @Inject
    lateinit var navigator: DalteLorNavigator

    @Inject
    lateinit var viewModelFactory: DalteLorViewModelFactory
    private lateinit var viewModel: DalteLorActivityViewModel

    /**
     * When false, a back press does nothing here and the activity stays open.
     */
    private var canImplementOnBackPressed = true
    override fun getBackPressAction(): () -> Unit = {
        if (canImplementOnBackPressed) {
            viewModel.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lorrera_activity)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The default is true, so a back press finishes the screen unless the caller passes false.
        canImplementOnBackPressed = intent.getBooleanExtra("key_extra_can_implement_on_back_pressed", true)
        // This runs after setContentView has inflated the layout, so the fragment can be found; if
        // it is absent, the cast throws.
        updateFragmentToolbarBack()
        // Must come before setupOriginScreen, which writes to the lateinit viewModel.
        setupViewModel()
        setupOriginScreen()
    }

    private fun setupOriginScreen() {
        // Without the extra, originScreen stays null and navigateTo never rewrites a screen.
        intent.extras?.getString("SCREEN_KEY")?.let {
            viewModel.originScreen = OriginScreen.getFromName(it)
        }
    }

    private fun updateFragmentToolbarBack() {
        // Expects the layout to hold a DalteLorFragment under this tag.
        val fragment = supportFragmentManager.findFragmentByTag("DalteLorFragment") as DalteLorFragment
        fragment.updateToolbarBack(canImplementOnBackPressed)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[DalteLorActivityViewModel::class.java]
        viewModel.screenLiveData.observe(this, ::navigateTo)
    }

    fun navigateTo(screen: DalteLorActivityViewModel.Screens) {
        // Example: CHOOSE_COUNTRY with origin CONFIGURATION becomes FINISH, so the activity closes
        // with RESULT_OK instead of opening the country picker.
        var screenToGo = screen
        if (screenToGo == DalteLorActivityViewModel.Screens.CHOOSE_COUNTRY
            && viewModel.originScreen == OriginScreen.CONFIGURATION
        ) {
            screenToGo = DalteLorActivityViewModel.Screens.FINISH
        }
        navigator.navigate(this, screenToGo)
    }

    /** What DalteLorFragment reads and calls on its host. */
    val originScreen: OriginScreen?
        get() = viewModel.originScreen

    fun navigateBack() = viewModel.finish()

    fun trackScreen(screenType: ScreenType) = viewModel.trackScreen(screenType)

    fun trackScreenInteraction(screenType: ScreenType, action: String, label: String) =
        viewModel.trackInteraction(screenType, action, label)

    companion object
}
