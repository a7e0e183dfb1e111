/*
 * Turns each WelcomeStep into a concrete navigation: most login and registration steps replace the
 * fragment in R.id.flWelcome, others start another activity, open a browser or finish
 * WelcomeActivity. Steps that open an external screen read viewModel.activityNavigationData or
 * navigationParams, so the view model must fill those before posting the step. It also starts the
 * AppAuth authorization in a custom tab, under the request code that
 * WelcomeActivity.onActivityResult expects.
 */
package com.zenvivex.laligafantasy.app.welcome.activity

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabsIntent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.create_profile.activity.CreateProfileActivity
import com.zenvivex.laligafantasy.app.legals.LegalsActivity
import com.zenvivex.laligafantasy.app.main.activity.MainActivity
import com.zenvivex.laligafantasy.app.news_webview.activity.NewsWebViewActivity
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.errors.NoBrowserFoundException
import app.welcome.confirmemail.ConfirmEmailFragment
import createaccount.CreateAccountFragment
import app.welcome.createaccountemail.CreateAccountEmailFragment
import javax.inject.Inject
import app.login.LoginFragment
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import app.password.recovery.RestorePasswordFragment
import welcome.WelcomeFragment

class WelcomeNavigator @Inject constructor(): ActivityNavigator() {

    /**
     * Steps not listed fall into the else branch and cause no navigation.
     */
    fun navigate(activity: WelcomeActivity, viewModel: WelcomeActivityViewModel, screen: WelcomeActivityViewModel.WelcomeStep) {
        when (screen) {
            WelcomeActivityViewModel.WelcomeStep.WELCOME -> navigateToWelcome(activity)
            WelcomeActivityViewModel.WelcomeStep.LOGIN -> navigateToLogin(activity)
            WelcomeActivityViewModel.WelcomeStep.RESTORE_PASSWORD -> navigateToRestorePassword(activity)
            WelcomeActivityViewModel.WelcomeStep.CREATE_ACCOUNT -> navigateToCreateAccount(activity)
            WelcomeActivityViewModel.WelcomeStep.CREATE_ACCOUNT_EMAIL -> navigateToCreateAccountEmail(activity)
            WelcomeActivityViewModel.WelcomeStep.EMAIL_ACCOUNT_CREATION_CONFIRMATION -> navigateToEmailConfirmation(activity)
            WelcomeActivityViewModel.WelcomeStep.ENTER_USER_NAME -> navigateToEnterUserName(activity, viewModel)
            WelcomeActivityViewModel.WelcomeStep.LEGAL_CONDITIONS -> navigateToBradeVik(activity, viewModel)
            WelcomeActivityViewModel.WelcomeStep.MAIN -> navigateToMain(activity, viewModel)
            WelcomeActivityViewModel.WelcomeStep.WEB_VIEW -> navigateToWebView(activity, viewModel)
            WelcomeActivityViewModel.WelcomeStep.DEVICE_WEB_EXPLORER -> navigateToDeviceWebExplorer(activity, viewModel)
            WelcomeActivityViewModel.WelcomeStep.FINISH -> {
                activity.finish()
                // Set right after finish() so the slide animation is used for this exit.
                activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            }
            else -> {}
        }
    }

    fun startAuthorization(activity: WelcomeActivity, authorizationRequest: AuthorizationRequest) {
        // A new AuthorizationService is created on every call.
        val authService = AuthorizationService(activity)
        try {
            // A null browserDescriptor means no browser is available for the flow; it is thrown
            // and caught here, so this method does not pass the exception on to its caller.
            authService.browserDescriptor
                ?: throw NoBrowserFoundException()
        } catch (e: NoBrowserFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // The user sees a new NoBrowserFoundException, and the method returns without starting
            // any intent.
            activity.showThrowableError(
                NoBrowserFoundException()
            )
            return
        }

        // Creates a custom tabs intent builder
        val intentBuilder = CustomTabsIntent.Builder()

        // Perform authorization request
        val intent = authService.getAuthorizationRequestIntent(authorizationRequest, intentBuilder.build())
        // 10000 must stay equal to the code handled in WelcomeActivity.onActivityResult, or the
        // authorization response would be ignored.
        activity.startScreenForResult(intent, 10000)
    }

    private fun navigateToLogin(activity: WelcomeActivity) {
        activity.replaceFragment(LoginFragment(), R.id.flWelcome)
    }

    private fun navigateToRestorePassword(activity: WelcomeActivity) {
        activity.replaceFragment(RestorePasswordFragment(), R.id.flWelcome)
    }

    private fun navigateToMain(activity: WelcomeActivity, viewModel: WelcomeActivityViewModel) {
        val intent = Intent(activity, MainActivity::class.java)
        activity.startAutoNavigationAndFinish(intent, viewModel.navigationParams)
        // After MainActivity is launched, finishAffinity also closes the activities below this one
        // in the task that share its affinity, so back does not return to the login flow.
        activity.finishAffinity()
    }

    private fun navigateToEnterUserName(activity: WelcomeActivity, viewModel: WelcomeActivityViewModel) {
        // Unlike navigateToMain, no finishAffinity follows, so activities below this one stay in
        // the task.
        val intent = Intent(activity, CreateProfileActivity::class.java)
        activity.startAutoNavigationAndFinish(intent, viewModel.navigationParams)
    }

    private fun navigateToWelcome(activity: WelcomeActivity) {
        activity.replaceFragment(WelcomeFragment(), R.id.flWelcome)
    }

    private fun navigateToCreateAccount(activity: WelcomeActivity) {
        activity.replaceFragment(CreateAccountFragment(), R.id.flWelcome)
    }

    private fun navigateToCreateAccountEmail(activity: WelcomeActivity) {
        activity.replaceFragment(CreateAccountEmailFragment(), R.id.flWelcome)
    }

    private fun navigateToEmailConfirmation(activity: WelcomeActivity) {
        activity.replaceFragment(ConfirmEmailFragment(), R.id.flWelcome)
    }

    @Suppress("UNCHECKED_CAST")
    private fun navigateToBradeVik(activity: WelcomeActivity, viewModel: WelcomeActivityViewModel) {
        // Returns silently when the view model has no navigation data.
        val navigationData = viewModel.activityNavigationData ?: return
        val intent = Intent(activity, LegalsActivity::class.java)
        // input must be an Intent, or this cast throws ClassCastException; its extras are copied
        // onto the LegalsActivity intent.
        intent.putExtras(navigationData.input as Intent)
        // The result launcher and options come from the view model's data, so any result goes to
        // whoever registered that launcher.
        launchNavigation(
            ActivityNavigationData(
                navigationData.activityResultLauncher as ActivityResultLauncher<Intent>,
                intent,
                navigationData.optionsCompat
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun navigateToDeviceWebExplorer(activity: WelcomeActivity, viewModel: WelcomeActivityViewModel) {
        val data = viewModel.activityNavigationData ?: return
        val intentFromData = data.input as Intent
        // The URL is read from an extra on the stored input Intent, not from the view model.
        val urlToShow = intentFromData.getStringExtra("KEY_EXTRA_INTENT_URL_TO_SHOW")
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlToShow))
        // resolveActivity returns null when no installed app can handle ACTION_VIEW for this URI;
        // the navigator then posts NoBrowserFoundException through the view model instead of
        // launching.
        if (browserIntent.resolveActivity(activity.packageManager) != null) {
            launchNavigation(ActivityNavigationData(data.activityResultLauncher as ActivityResultLauncher<Intent>, browserIntent, data.optionsCompat))
        } else {
            viewModel.postError(NoBrowserFoundException())
        }
    }

    private fun navigateToWebView(activity: WelcomeActivity, viewModel: WelcomeActivityViewModel) {
        // Title and URL are read from the view model as the intent is built, and ads are always
        // turned off.
        val intent = Intent(activity, NewsWebViewActivity::class.java).apply {
            putExtra("title", viewModel.getCurrentTitle())
            putExtra("url", viewModel.getCurrentUrl())
            putExtra("ads", false)
        }
        // Started without a result callback, and WelcomeActivity stays open beneath it.
        activity.startScreen(intent)
    }

}
