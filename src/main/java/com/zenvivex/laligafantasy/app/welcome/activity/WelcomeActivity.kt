/*
 * Hosts the sign-in and registration flow: it inflates the layout, wires the view model's live
 * data to UI actions, and hands each requested step to WelcomeNavigator. In onPostCreate the view
 * model is obtained and observed first, then the activity opens the step named in its launch
 * intent. Results from the authorization flow, the credential picker and request code 1 come back
 * through onActivityResult and are forwarded to the view model. The progress view is shown while
 * work is pending and hidden whenever a screen is displayed or an error ends a flow.
 */
package com.zenvivex.laligafantasy.app.welcome.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.WelcomeActivityBinding
import com.google.android.gms.auth.api.credentials.Credential
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.errors.GetUserFantasyException
import com.zenvivex.laligafantasy.business.model.errors.NoBrowserFoundException
import com.zenvivex.laligafantasy.business.utils.appsflyer.AppsFlyerUtils
import com.zenvivex.laligafantasy.business.utils.onetrust.OneTrustViewsUtils
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import app.welcome.di.WelcomeViewModelFactory

class WelcomeActivity : LoadingStateActivity() {

    private lateinit var activityBinding: WelcomeActivityBinding

    @Inject
    lateinit var navigator: WelcomeNavigator

    @Inject
    lateinit var viewModelFactory: WelcomeViewModelFactory
    private lateinit var viewModel: WelcomeActivityViewModel

    @Inject
    lateinit var oneTrustViewsUtils: OneTrustViewsUtils

    @Inject
    lateinit var appsFlyerUtils: AppsFlyerUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = WelcomeActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Must run first: it assigns the lateinit viewModel, and the next line would throw
        // UninitializedPropertyAccessException without it.
        observeViewModel()
        viewModel.navigationParams = buildAutoNavigationParams()
        activityBinding.progressView.setShowState(ShowState.SHOW)
        handleDestinationScreen()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loginWithOperationState()
    }

    private fun observeViewModel() {
        // Scoped to this activity, so the instance survives configuration changes and is the one
        // the navigator receives in showScreen.
        viewModel = ViewModelProvider(this, viewModelFactory)[WelcomeActivityViewModel::class.java]

        with(viewModel) {
            showState.observe(this@WelcomeActivity) {
                activityBinding.progressView.setShowState(it)
            }
            error.observe(this@WelcomeActivity, ::showThrowableError)
            getStepLive().observe(this@WelcomeActivity, ::showScreen)
            // Any posted string is parsed as a URI and opened with ACTION_VIEW.
            getUrlLive().observe(this@WelcomeActivity) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                startActivity(browserIntent)
            }
            getAuthorizationRequest().observe(this@WelcomeActivity, ::launchAuthorization)
            getOperationSuccess().observe(this@WelcomeActivity) { hasOneTrustSdkBeenInitialized ->
                // AppsFlyer is started once the OneTrust banner, if shown, has been handled
                val showOneTrustBanner = hasOneTrustSdkBeenInitialized && oneTrustViewsUtils.shouldShowOneTrustBanner(
                    this@WelcomeActivity
                )
                if (showOneTrustBanner) {
                    oneTrustViewsUtils.showOneTrustBannerIfNeeded(this@WelcomeActivity) {
                        appsFlyerUtils.startAppsFlyerLibrary(this@WelcomeActivity)
                    }
                } else {
                    appsFlyerUtils.startAppsFlyerLibrary(this@WelcomeActivity)
                }
            }
        }
    }

    private fun showScreen(screen: WelcomeActivityViewModel.WelcomeStep) {
        // Hidden before every navigation, so a step that only swaps a fragment does not leave the
        // spinner over it.
        activityBinding.progressView.setShowState(ShowState.HIDE)
        navigator.navigate(this@WelcomeActivity, viewModel, screen)
    }

    private fun handleAuthException(authRequestIntent: Intent) {
        // Returns null when the intent carries no encoded exception, in which case no keys are
        // set.
        val exception = AuthorizationException.fromIntent(authRequestIntent)
        exception?.let {
            viewModel.setCrashlyticsKey("OAUTH_EXCEPTION_TYPE", it.type)
            viewModel.setCrashlyticsKey("OAUTH_EXCEPTION_CODE", it.code)
        }
    }

    private fun handleDestinationScreen() {
        // A missing extra, or one that is not a WelcomeStep, falls back to WELCOME, so a plain
        // launch opens the welcome screen.
        val destinationScreen =
            intent.getSerializableExtra("key_destination_screen") as? WelcomeActivityViewModel.WelcomeStep
                ?: WelcomeActivityViewModel.WelcomeStep.WELCOME
        viewModel.navigateTo(destinationScreen)
    }

    private fun launchAuthorization(authorizationRequest: AuthorizationRequest) {
        activityBinding.progressView.setShowState(ShowState.SHOW)
        try {
            navigator.startAuthorization(this, authorizationRequest)
        } catch (e: NoBrowserFoundException) {
            // On failure the spinner shown above is hidden again before the error is reported.
            activityBinding.progressView.setShowState(ShowState.HIDE)
            showThrowableError(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // Request code 1 needs no result data; the view model decides where to go after
                // login.
                viewModel.navigateAfterLogin()
            }
            // Matches the request code passed to startScreenForResult in
            // WelcomeNavigator.startAuthorization.
            10000 -> {
                // Response from the authorization flow
                data?.let { intent ->
                    AuthorizationResponse.fromIntent(intent)?.let { response ->
                        activityBinding.progressView.setShowState(ShowState.SHOW)
                        viewModel.submitAuthorization(response)
                    } ?: run {
                        // No parsable response: exception details go to Crashlytics keys and the
                        // user sees a generic GetUserFantasyException.
                        activityBinding.progressView.setShowState(ShowState.HIDE)
                        handleAuthException(intent)
                        showThrowableError(GetUserFantasyException())
                    }
                }
            }
            3 -> {
                // Credential returned by the password manager
                if (data?.hasExtra(Credential.EXTRA_KEY) == true) {
                    val credential: Credential? = data.getParcelableExtra(Credential.EXTRA_KEY)
                    credential?.let {
                        viewModel.setName(it.id)
                        // A credential without a password fills the field with an empty string
                        // instead of null.
                        viewModel.setPassword(it.password ?: "")
                    }
                }
            }
        }
    }

    /**
     * The lambda reads viewModel only when back is pressed, not when this method is called.
     */
    override fun getBackPressAction(): () -> Unit = { viewModel.handleBack() }

    companion object

}
