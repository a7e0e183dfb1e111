/*
 * Runs the splash startup sequence as RxJava chains and reports the outcome either as navigation
 * events or through an app-version LiveData. checkAppVersion is a separate check that posts the
 * version state it gets back. initUserCaches starts the main chain: after cache setup, whether it
 * succeeds or fails, it runs doAutoLogin. doAutoLogin logs in, then asks for the destination
 * screen, maps it onto Screen and calls navigateTo. Every subscription is added to disposables and
 * switches the progress indicator through postShowState. SplashNavigator turns each Screen value
 * into an activity transition.
 */
package com.zenvivex.laligafantasy.app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.AppVersionState
import com.zenvivex.laligafantasy.business.model.errors.AutoLoginException
import com.zenvivex.laligafantasy.business.use_cases.AutoLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.CheckAppVersionStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetDestinationScreenAfterLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.InitUserCachesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val checkAppVersionStateUseCase: CheckAppVersionStateUseCase,
    private val autoLoginUseCase: AutoLoginUseCase,
    private val getDestinationScreenAfterLoginUseCase: GetDestinationScreenAfterLoginUseCase,
    private val initUserCachesUseCase: InitUserCachesUseCase
) : NavigationViewModel<SplashViewModel.Screen>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * This is kept private and exposed read-only through getAppVersionState. postValue is used
     * because results arrive on the io scheduler.
     */
    private val appVersionState = MutableLiveData<AppVersionState>()

    fun getAppVersionState(): LiveData<AppVersionState> {
        return appVersionState
    }

    /**
     * SplashNavigator reads this when PLAY_STORE is dispatched. Nothing in this class assigns it.
     */
    var deepLink: String = ""

    fun checkAppVersion(myVersion: String?) {
        // If no version state arrives within 20000 ms, the chain fails with TimeoutException and
        // goes to operationFail.
        disposables.add(checkAppVersionStateUseCase.execute(myVersion)
            .subscribeOn(SchedulerProvider.io())
            .timeout(20000L, TimeUnit.MILLISECONDS)
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe({
                appVersionState.postValue(it)
            }, { operationFail(it) }))
    }

    fun initUserCaches() {
        disposables.add(
            initUserCachesUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({ doAutoLogin() }) {
                    // Only network failures are shown; auto login runs in every case
                    if (it is IOException || it is TimeoutException) {
                        // A fresh IOException replaces the original error, so the cause of a
                        // timeout is not passed on.
                        operationFail(IOException())
                    } else {
                        postIgnoredFailure(it)
                    }

                    doAutoLogin()
                })
    }

    /**
     * Because timeout sits before ignoreElement, it covers only the login call. andThen subscribes
     * to the destination use case only after login completes, so the destination is worked out
     * from the post-login state.
     */
    private fun doAutoLogin() {
        disposables.add(
            autoLoginUseCase.doLogin()
                .subscribeOn(SchedulerProvider.io())
                .timeout(20000L, TimeUnit.MILLISECONDS)
                .ignoreElement()
                .andThen(getDestinationScreenAfterLoginUseCase.execute())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({

                    // trackScreen runs on both success and failure, so the splash screen is
                    // tracked once per attempt either way.
                    trackScreen(ScreenType.SPLASH)
                    routeToScreen(it)
                },
                    {
                        trackScreen(ScreenType.SPLASH)

                        // Network failures surface through operationFail and navigate nowhere, so
                        // the user remains on the splash.
                        if (it is IOException || it is TimeoutException) {
                            operationFail(AutoLoginException(IOException()))
                        } else {
                            // Any other login failure falls back to the welcome screen
                            postIgnoredFailure(AutoLoginException(it))
                            navigateTo(Screen.WELCOME)
                        }
                    }))
    }

    /**
     * MY_LEAGUES maps to MAIN. Any value other than these four falls into else and triggers no
     * navigation.
     */
    private fun routeToScreen(screens: GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens) {
        when (screens) {
            GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.MY_LEAGUES -> {
                navigateTo(Screen.MAIN)
            }

            GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.WELCOME -> {
                navigateTo(Screen.WELCOME)
            }

            GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.LEGAL_CONDITIONS -> {
                navigateTo(Screen.LEGAL_CONDITIONS)
            }

            GetDestinationScreenAfterLoginUseCase.LoginUseCaseScreens.ENTER_USER_NAME -> {
                navigateTo(Screen.ENTER_USER_NAME)
            }

            else -> {}
        }
    }

    fun finishSplash() {
        // SplashNavigator handles FINISH by finishing the splash activity with a slide animation.
        navigateTo(Screen.FINISH)
    }

    companion object {}

    /**
     * This class itself emits only MAIN, WELCOME, LEGAL_CONDITIONS, ENTER_USER_NAME and FINISH.
     * SplashNavigator.navigate still has a branch for every value.
     */
    enum class Screen {
        LEGAL_CONDITIONS, WELCOME, LOGIN, ENTER_USER_NAME, ENTER_PHONE_NUMBER,
        CHOOSE_COUNTRY, CHOOSE_FAVOURITE_CLUB, MAIN, FINISH, PLAY_STORE,
    }
}
