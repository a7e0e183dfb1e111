/*
 * Turns a SplashViewModel.Screen value into the transition that leaves the splash activity.
 * navigate is the only public entry point. It dispatches to private helpers that build an Intent
 * for the target activity, sometimes with an extra that selects a step there, and hand it to the
 * splash activity together with the view model's navigationParams. Legal conditions go through the
 * base class's launchNavigation with the view model's activityNavigationData instead. FINISH
 * closes the splash, and PLAY_STORE opens the store. The navigator keeps no state: everything it
 * uses is read from the view model at the moment navigate is called.
 */
package com.zenvivex.laligafantasy.app.splash

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.util.AppStoreNavigator
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.create_profile.activity.CreateProfileActivity
import com.zenvivex.laligafantasy.app.legals.LegalsActivity
import com.zenvivex.laligafantasy.app.main.activity.MainActivity
import com.zenvivex.laligafantasy.app.splash.SplashViewModel.Screen
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivity
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivityViewModel
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AutoNavigationParams
import javax.inject.Inject

class SplashNavigator @Inject constructor() : ActivityNavigator() {

    /**
     * This is the only route that forwards no navigationParams. The extra key string has to match
     * the one WelcomeActivity looks up, or the LOGIN step is lost.
     */
    private fun navigateToLogin(splashActivity: SplashActivity) {

        val intent = Intent(splashActivity, WelcomeActivity::class.java).apply {
            putExtra("key_destination_screen", WelcomeActivityViewModel.WelcomeStep.LOGIN)
        }

        splashActivity.startScreenAndFinish(intent)
    }

    /**
     * navigateToWelcome, navigateToChooseCountry, navigateToEnterPhone and navigateToEnterUserName
     * follow this same shape. Only the target activity and the optional boolean extra differ.
     */
    private fun navigateToMain(
        splashActivity: SplashActivity,
        autoNavigationParams: AutoNavigationParams?
    ) {
        val intent = Intent(splashActivity, MainActivity::class.java)

        splashActivity.startAutoNavigationAndFinish(
            intent,
            autoNavigationParams
        )
    }

    private fun navigateToWelcome(
        splashActivity: SplashActivity,
        autoNavigationParams: AutoNavigationParams?
    ) {
        val intent = Intent(splashActivity, WelcomeActivity::class.java)

        splashActivity.startAutoNavigationAndFinish(
            intent,
            autoNavigationParams
        )
    }

    private fun finishWithAnimation(splashActivity: SplashActivity) {
        // overridePendingTransition is called right after finish, so the slide animations apply to
        // the splash closing rather than to a screen being opened.
        splashActivity.finish()
        splashActivity.overridePendingTransition(
            R.anim.slide_from_left,
            R.anim.slide_to_right
        )
    }

    private fun navigateMainFromViewModel(
        viewModel: SplashViewModel,
        splashActivity: SplashActivity
    ) {
        // navigationParams is read when the screen is dispatched, so whatever the view model holds
        // at that moment is forwarded to MainActivity.
        navigateToMain(splashActivity, viewModel.navigationParams)
    }

    private fun openPlayStore(viewModel: SplashViewModel, splashActivity: SplashActivity) {
        // The store target is whatever deepLink holds when PLAY_STORE is dispatched. The splash
        // activity is not finished here.
        AppStoreNavigator.openStore(splashActivity, viewModel.deepLink)
    }

    private fun navigateToChooseCountry(
        splashActivity: SplashActivity,
        autoNavigationParams: AutoNavigationParams?
    ) {
        val intent = Intent(splashActivity, CreateProfileActivity::class.java)

        // CreateProfileActivity is opened with a boolean flag under this key. The key text has to
        // stay in step with the reader of the extra.
        intent.putExtra("key_to_go_choose_country", true)

        splashActivity.startAutoNavigationAndFinish(
            intent,
            autoNavigationParams
        )
    }

    private fun navigateToDalteLor(
        splashActivity: SplashActivity,
        autoNavigationParams: AutoNavigationParams?
    ) {
        // This builds the same bare CreateProfileActivity intent as navigateToEnterUserName, with
        // no extra, so at the intent level the two routes cannot be told apart.
        val intent = Intent(splashActivity, CreateProfileActivity::class.java)

        splashActivity.startAutoNavigationAndFinish(
            intent,
            autoNavigationParams
        )
    }

    private fun navigateToEnterPhone(
        splashActivity: SplashActivity,
        autoNavigationParams: AutoNavigationParams?
    ) {
        val intent = Intent(splashActivity, CreateProfileActivity::class.java)

        intent.putExtra("key_to_go_enter_phone_number", true)

        splashActivity.startAutoNavigationAndFinish(
            intent,
            autoNavigationParams
        )
    }

    private fun navigateToEnterUserName(
        splashActivity: SplashActivity,
        autoNavigationParams: AutoNavigationParams?
    ) {
        val intent = Intent(splashActivity, CreateProfileActivity::class.java)

        splashActivity.startAutoNavigationAndFinish(
            intent,
            autoNavigationParams
        )
    }

    private fun navigateToLegals(splashActivity: SplashActivity, viewModel: SplashViewModel) {
        // If the view model has no activityNavigationData, LEGAL_CONDITIONS does nothing at all
        // and the splash stays open.
        val activityNavigationData = viewModel.activityNavigationData ?: return
        val intent = Intent(splashActivity, LegalsActivity::class.java)
        // Reuses the caller's launcher and options with the legals intent
        val updatedActivityNavigationData = ActivityNavigationData(
            activityResultLauncher = activityNavigationData.activityResultLauncher as ActivityResultLauncher<Intent>,
            input = intent,
            optionsCompat = activityNavigationData.optionsCompat,
        )

        // Unlike the other routes, this launches through the caller's ActivityResultLauncher, so
        // the splash activity is not finished here.
        launchNavigation(updatedActivityNavigationData)
    }

    fun navigate(
        screen: Screen,
        activity: SplashActivity,
        viewModel: SplashViewModel
    ) {
        // All ten Screen values are matched, so no current value reaches else. A new Screen added
        // without a branch would be silently ignored.
        when (screen) {
            Screen.WELCOME -> navigateToWelcome(activity, viewModel.navigationParams)
            // LOGIN and WELCOME both open WelcomeActivity. Only LOGIN adds the step extra, and
            // only WELCOME forwards navigationParams.
            Screen.LOGIN -> navigateToLogin(activity)
            Screen.ENTER_USER_NAME -> navigateToEnterUserName(
                activity,
                viewModel.navigationParams
            )

            Screen.ENTER_PHONE_NUMBER -> navigateToEnterPhone(
                activity,
                viewModel.navigationParams
            )

            Screen.CHOOSE_COUNTRY -> navigateToChooseCountry(
                activity,
                viewModel.navigationParams
            )

            Screen.CHOOSE_FAVOURITE_CLUB -> navigateToDalteLor(
                activity,
                viewModel.navigationParams
            )

            Screen.LEGAL_CONDITIONS -> navigateToLegals(activity, viewModel)
            Screen.MAIN -> navigateMainFromViewModel(viewModel, activity)
            Screen.FINISH -> finishWithAnimation(activity)
            Screen.PLAY_STORE -> openPlayStore(viewModel, activity)
            else -> {}
        }
    }
}
