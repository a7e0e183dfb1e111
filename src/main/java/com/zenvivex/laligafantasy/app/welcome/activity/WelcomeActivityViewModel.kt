/*
 * Drives the welcome and login flow as a view model: it holds the form input and the current step,
 * and exposes LiveData for the screen to observe. Social login starts by asking a provider use
 * case for an AuthorizationRequest, which is posted to a LiveData. The AuthorizationResponse that
 * comes back goes to submitAuthorization, which logs in, stores the new-user flag, tracks the
 * result and picks a destination. New users get the BradeVik step first, and handleBradeVikResult
 * then resumes with navigateAfterLogin. Work runs on SchedulerProvider's scheduler, results reach
 * observers through postValue, and every subscription is added to the inherited disposables.
 */
package com.zenvivex.laligafantasy.app.welcome.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.use_cases.AppleLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.DoSocialLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.FacebookLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetDestinationScreenAfterLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserAuthInfoUseCase
import com.zenvivex.laligafantasy.business.use_cases.GoogleLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.onetrust.InitOneTrustSdkUseCase
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse

/**
 * The base class is typed by WelcomeStep, so navigateTo and the inherited screenData carry
 * WelcomeStep values; the first two constructor arguments are only handed to the base class.
 */
class WelcomeActivityViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val doSocialLoginUseCase: DoSocialLoginUseCase,
    private val facebookLoginUseCase: FacebookLoginUseCase,
    private val googleLoginUseCase: GoogleLoginUseCase,
    private val appleLoginUseCase: AppleLoginUseCase,
    private val getDestinationScreenAfterLoginUseCase: GetDestinationScreenAfterLoginUseCase,
    private val getUserAuthInfoUseCase: GetUserAuthInfoUseCase,
    private val initOneTrustSdkUseCase: InitOneTrustSdkUseCase
) :
    NavigationViewModel<WelcomeActivityViewModel.WelcomeStep>(
        analyticsUseCase,
        userInteractionsUseCase
    ) {

    /**
     * These are the steps the flow can be on; handleBack sends any step it does not map
     * explicitly, and a null step, to FINISH.
     */
    enum class WelcomeStep {
        WELCOME, LOGIN, RESTORE_PASSWORD, CREATE_ACCOUNT,
        CREATE_ACCOUNT_EMAIL, EMAIL_ACCOUNT_CREATION_CONFIRMATION,
        ENTER_USER_NAME, LEGAL_CONDITIONS, WEB_VIEW,
        MAIN, DEVICE_WEB_EXPLORER, FINISH
    }

    /**
     * The email is stored trimmed by setEmail, and the password by setPasswordText; each setter
     * stores its validity flag alongside the value.
     */
    private var email: String? = null
    private var password: String? = null
    private var emailValid: Boolean = false
    private var passwordValid: Boolean = false
    private var currentUrl: String? = null
    private var currentTitle: String? = null
    /**
     * Terms acceptance is the third input, besides the two validity flags, that decides the
     * enabling state.
     */
    private var termsChecked: Boolean = false
    /**
     * Stays false until a social login result sets it; tracking and destination choice read it
     * afterwards.
     */
    private var isNewUser: Boolean = false
    /**
     * The state is ENABLED only while the email is valid, the password is valid and the terms are
     * checked, and it is recomputed on each of those setters.
     */
    private val enablingState = MutableLiveData<EnablingState>()
    /**
     * There is one progress state per social provider: SHOW while its authorization request is
     * being built, and HIDE once that request succeeds or fails.
     */
    private val googleShowState = MutableLiveData<ShowState>()
    private val facebookShowState = MutableLiveData<ShowState>()
    private val appleShowState = MutableLiveData<ShowState>()
    private val urlLive = MutableLiveData<String>()
    private val nameLive = MutableLiveData<String>()
    /**
     * Only setPassword feeds this; setPasswordText writes the password field instead, so the two
     * never update each other.
     */
    private val passwordLive = MutableLiveData<String>()
    private val authorizationRequestLive = MutableLiveData<AuthorizationRequest>()
    /**
     * Becomes true when the login destination is LEGAL_CONDITIONS, and false after hideBradeVik.
     */
    private val showBradeVik = MutableLiveData<Boolean>()
    /**
     * Only loginWithOperationState writes this, and it stays unset if that call fails.
     */
    private val operationSuccess = MutableLiveData<Boolean>()

    /**
     * Maps a use-case destination onto a step, after prepareNavigation has run. LEGAL_CONDITIONS
     * changes no step; it raises showBradeVik, and the flow goes on through handleBradeVikResult.
     * For example, MY_LEAGUES invalidates analytics and then moves to MAIN, while WELCOME or any
     * other unlisted value lands on the WELCOME step.
     */
    private fun navigateToScreen(screens: GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens) {
        prepareNavigation(screens)
        when (screens) {
            GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.ENTER_USER_NAME -> {
                navigateTo(WelcomeStep.ENTER_USER_NAME)
            }
            GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.LEGAL_CONDITIONS -> {
                showBradeVik.postValue(true)
            }
            GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.MY_LEAGUES -> {
                navigateTo(WelcomeStep.MAIN)
            }
            else -> {
                navigateTo(WelcomeStep.WELCOME)
            }
        }
    }

    /**
     * Analytics are invalidated only for MY_LEAGUES and ENTER_USER_NAME; the LEGAL_CONDITIONS and
     * WELCOME destinations leave them untouched.
     */
    private fun prepareNavigation(screen: GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens) {
        if (screen == GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.MY_LEAGUES ||
            screen == GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.ENTER_USER_NAME) {
            invalidateAnalytics()
        }
    }

    /**
     * For example, with a valid email, a valid password and the terms unchecked, this posts
     * DISABLED; checking the terms later posts ENABLED.
     */
    private fun updateEnablingState() {
        enablingState.postValue(
            if (emailValid && passwordValid && termsChecked) {
                EnablingState.ENABLED
            } else {
                EnablingState.DISABLED
            }
        )
    }

    fun getIsNewUser(): Boolean {
        return isNewUser
    }

    /**
     * Picks the screen and event from the login policy string and the isNewUser flag. A policy
     * matching no branch tracks nothing.
     */
    private fun trackLoginResult(
        loginPolicy: String, wasSuccessful: Boolean
    ) {
        when {
            // The ResourceOwnerv2 policy ignores isNewUser and always reports the email events
            // under LOGIN.
            loginPolicy == "B2C_1A_ResourceOwnerv2" -> {
                trackInteraction(
                    ScreenType.LOGIN,
                    if (wasSuccessful) EventType.LOGIN_EMAIL_OK.eventTitle
                    else EventType.LOGIN_EMAIL_KO.eventTitle
                )
            }
            loginPolicy == "B2C_1A_SignUpSignIn_GL_NL" && !isNewUser -> {
                trackInteraction(
                    ScreenType.LOGIN,
                    if (wasSuccessful) EventType.LOGIN_GOOGLE_OK.eventTitle
                    else EventType.LOGIN_GOOGLE_KO.eventTitle
                )
            }
            // New users report under CREATE_ACCOUNT_HOME with create-account events; returning
            // users report under LOGIN. The same split holds for the Facebook and Apple policies
            // below.
            loginPolicy == "B2C_1A_SignUpSignIn_GL_NL" && isNewUser -> {
                trackInteraction(
                    ScreenType.CREATE_ACCOUNT_HOME,
                    if (wasSuccessful) EventType.CREATE_ACCOUNT_GOOGLE_OK.eventTitle
                    else EventType.CREATE_ACCOUNT_GOOGLE_KO.eventTitle
                )
            }
            loginPolicy == "B2C_1A_SignUpSignIn_FB_NL" && !isNewUser -> {
                trackInteraction(
                    ScreenType.LOGIN,
                    if (wasSuccessful) EventType.LOGIN_FACEBOOK_OK.eventTitle
                    else EventType.LOGIN_FACEBOOK_KO.eventTitle
                )
            }
            loginPolicy == "B2C_1A_SignUpSignIn_FB_NL" && isNewUser -> {
                trackInteraction(
                    ScreenType.CREATE_ACCOUNT_HOME,
                    if (wasSuccessful) EventType.CREATE_ACCOUNT_FACEBOOK_OK.eventTitle
                    else EventType.CREATE_ACCOUNT_FACEBOOK_KO.eventTitle
                )
            }
            loginPolicy == "B2C_1A_SignUpSignIn_Apple_Fantasy" && !isNewUser -> {
                trackInteraction(
                    ScreenType.LOGIN,
                    if (wasSuccessful) EventType.LOGIN_APPLE_OK.eventTitle
                    else EventType.LOGIN_APPLE_KO.eventTitle
                )
            }
            loginPolicy == "B2C_1A_SignUpSignIn_Apple_Fantasy" && isNewUser -> {
                trackInteraction(
                    ScreenType.CREATE_ACCOUNT_HOME,
                    if (wasSuccessful) EventType.CREATE_ACCOUNT_APPLE_OK.eventTitle
                    else EventType.CREATE_ACCOUNT_APPLE_KO.eventTitle
                )
            }
        }
    }

    /**
     * The progress state is posted as SHOW at subscription. With RxJava's default for
     * Single.delay, a successful request arrives 840 ms later on the computation scheduler, while
     * an error is passed on without that wait.
     */
    fun loginWithApple() {
        disposables.add(
            appleLoginUseCase.appleLogin()
                .subscribeOn(SchedulerProvider.scheduler())
                .delay(840L, TimeUnit.MILLISECONDS)
                .doOnSubscribe { appleShowState.postValue(ShowState.SHOW) }
                .subscribe(
                    { authRequest ->
                        appleShowState.postValue(ShowState.HIDE)
                        // Hands the request on to whoever observes getAuthorizationRequest; the
                        // login itself completes later in submitAuthorization.
                        authorizationRequestLive.postValue(authRequest)
                    },
                    { error ->
                        appleShowState.postValue(ShowState.HIDE)
                        // HIDE is posted before the error, so the progress never stays visible
                        // after a failure.
                        postError(error)
                    }
                )
        )
    }

    /**
     * Follows the same sequence as loginWithApple, but drives facebookShowState.
     */
    fun loginWithFacebook() {
        disposables.add(
            facebookLoginUseCase.facebookLogin()
                .subscribeOn(SchedulerProvider.scheduler())
                .delay(840L, TimeUnit.MILLISECONDS)
                .doOnSubscribe { facebookShowState.postValue(ShowState.SHOW) }
                .subscribe(
                    { authRequest ->
                        facebookShowState.postValue(ShowState.HIDE)
                        authorizationRequestLive.postValue(authRequest)
                    },
                    { error ->
                        facebookShowState.postValue(ShowState.HIDE)
                        postError(error)
                    }
                )
        )
    }

    /**
     * Follows the same sequence as loginWithApple, but drives googleShowState.
     */
    fun loginWithGoogle() {
        disposables.add(
            googleLoginUseCase.googleLogin()
                .subscribeOn(SchedulerProvider.scheduler())
                .delay(840L, TimeUnit.MILLISECONDS)
                .doOnSubscribe { googleShowState.postValue(ShowState.SHOW) }
                .subscribe(
                    { authRequest ->
                        googleShowState.postValue(ShowState.HIDE)
                        authorizationRequestLive.postValue(authRequest)
                    },
                    { error ->
                        googleShowState.postValue(ShowState.HIDE)
                        postError(error)
                    }
                )
        )
    }

    /**
     * Asks the use case for the destination and routes it through navigateToScreen.
     */
    fun navigateAfterLogin() {
        disposables.add(
            getDestinationScreenAfterLoginUseCase.execute()
                .subscribeOn(SchedulerProvider.scheduler())
                .subscribe(
                    {
                        navigateToScreen(it)
                    }, {
                        // On failure the error is posted and the flow falls back to WELCOME, so
                        // the user is not left without a step.
                        postError(it)
                        navigateToScreen(GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.WELCOME)
                    }
                )
        )
    }

    fun handleBack() {
        // Back is ignored while the inherited showState is SHOW. Otherwise, for example,
        // RESTORE_PASSWORD returns to LOGIN, CREATE_ACCOUNT_EMAIL returns to CREATE_ACCOUNT, and
        // MAIN or WEB_VIEW end with FINISH.
        if (showState.value != ShowState.SHOW) {
            when (screenData.value) {
                WelcomeStep.LOGIN,
                WelcomeStep.CREATE_ACCOUNT,
                WelcomeStep.EMAIL_ACCOUNT_CREATION_CONFIRMATION,
                WelcomeStep.LEGAL_CONDITIONS -> navigateTo(WelcomeStep.WELCOME)
                WelcomeStep.RESTORE_PASSWORD -> navigateTo(
                    WelcomeStep.LOGIN
                )
                WelcomeStep.CREATE_ACCOUNT_EMAIL -> navigateTo(
                    WelcomeStep.CREATE_ACCOUNT
                )
                else -> navigateTo(WelcomeStep.FINISH)
            }
        }
    }

    fun setIsNewUser(isNew: Boolean) {
        isNewUser = isNew
    }

    fun setName(name: String) {
        nameLive.postValue(name)
    }

    fun setPassword(pass: String) {
        passwordLive.postValue(pass)
    }

    fun setEmail(email: CharSequence?, valid: Boolean) {
        // Trims every leading and trailing character up to and including the space
        this.email = email.toString().trim { it <= ' ' }
        this.emailValid = valid
        updateEnablingState()
    }

    fun setTermsChecked(checked: Boolean) {
        termsChecked = checked
        updateEnablingState()
    }

    fun setPasswordText(password: CharSequence?, valid: Boolean) {
        // A null password is stored as an empty string rather than null.
        this.password = password?.toString()?.trim { it <= ' ' } ?: ""
        this.passwordValid = valid
        updateEnablingState()
    }

    fun setCurrentTitle(currentTitle: String) {
        this.currentTitle = currentTitle
    }

    fun hideBradeVik() {
        showBradeVik.postValue(false)
    }

    /**
     * Back from the legal conditions: their launcher and intent are dropped, and the login goes
     * on to its destination.
     */
    fun handleBradeVikResult() {
        clearNavigationData()
        navigateAfterLogin()
    }

    fun setCurrentUrl(currentUrl: String) {
        this.currentUrl = currentUrl
    }

    fun openUrl(url: String) {
        urlLive.postValue(url)
    }

    /**
     * Runs the social login, then inside flatMap stores the new-user flag, starts tracking and
     * resolves the destination. Any failure along the chain posts the error and falls back to
     * WELCOME.
     */
    fun submitAuthorization(authorizationResponse: AuthorizationResponse) {
        disposables.add(
            doSocialLoginUseCase.execute(authorizationResponse)
                .subscribeOn(SchedulerProvider.scheduler())
                .flatMap { newUser ->
                    setIsNewUser(newUser)
                    // This is always called with true, so only successful social logins are
                    // tracked from this path. Tracking runs as its own subscription and does not
                    // hold up navigation.
                    checkLoginPolicy(isSuccess = true)
                    // Reads the field set two lines above, so a new user goes to LEGAL_CONDITIONS
                    // without calling the destination use case.
                    resolveDestination(this.isNewUser)
                }
                .subscribe(
                    {
                        navigateToScreen(it)
                    }, {
                        postError(it)
                        navigateToScreen(GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.WELCOME)
                    }
                )
        )
    }

    // New users are sent to the legal conditions first
    private fun resolveDestination(isNewUser: Boolean): Single<GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens> {
        return if (isNewUser) {
            Single.just(GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.LEGAL_CONDITIONS)
        } else {
            getDestinationScreenAfterLoginUseCase.execute()
        }
    }

    /**
     * Fetches the login policy, then passes it with the outcome to trackLoginResult. A failure to
     * read the policy goes to operationFailIgnored, and nothing is tracked.
     */
    fun checkLoginPolicy(isSuccess: Boolean) {
        disposables.add(getUserAuthInfoUseCase.getLoginPolicy()
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(
                { trackLoginResult(it, isSuccess) },
                { operationFailIgnored(it) }
            )
        )
    }

    fun getNameLive(): LiveData<String> {
        return nameLive
    }

    fun getPasswordLive(): LiveData<String> {
        return passwordLive
    }

    fun getCurrentTitle(): String? {
        return currentTitle
    }

    fun getCurrentUrl(): String? {
        return currentUrl
    }

    fun getEmail(): String? {
        return email
    }

    fun getUrlLive(): LiveData<String> {
        return urlLive
    }

    fun getOperationSuccess(): LiveData<Boolean> {
        return operationSuccess
    }

    fun isTermsChecked(): Boolean {
        return termsChecked
    }

    fun getEnablingState(): LiveData<EnablingState> {
        return enablingState
    }

    /**
     * Exposes the inherited screenData, which holds the step that navigateTo last set.
     */
    fun getStepLive(): LiveData<WelcomeStep> {
        return screenData
    }

    fun getPassword(): String? {
        return password
    }

    fun getShowBradeVik(): LiveData<Boolean> {
        return showBradeVik
    }

    fun getAuthorizationRequest(): LiveData<AuthorizationRequest> {
        return authorizationRequestLive
    }

    fun getAppleShowState(): LiveData<ShowState> {
        return appleShowState
    }

    fun getFacebookShowState(): LiveData<ShowState> {
        return facebookShowState
    }

    fun getGoogleShowState(): LiveData<ShowState> {
        return googleShowState
    }

    /**
     * Initialises the OneTrust SDK and posts true only for OperationState.SUCCESS, and false for
     * any other state; an error is ignored, and nothing is posted.
     */
    fun loginWithOperationState() {
        disposables.add(
            initOneTrustSdkUseCase.execute()
                .subscribeOn(SchedulerProvider.scheduler())
                .subscribe(
                    {
                        operationSuccess.postValue(it == OperationState.SUCCESS)
                    },
                    {
                        operationFailIgnored(it)
                    }
                )
        )
    }
}
