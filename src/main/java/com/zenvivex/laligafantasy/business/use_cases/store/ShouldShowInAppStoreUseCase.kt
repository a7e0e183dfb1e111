/*
 * Decides whether the in-app store is shown, as a Single<Boolean>. execute first runs
 * isStoreActive, which needs Google Play to be available and one of the two store config flags to
 * be on. Only when that is true does it run shouldShowStoreToUser, which limits the store to
 * certain build types and to users on a whitelist read from config. An error in the first stage
 * yields false, and an error in the second yields true.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import app.user.repo.UserRepository
import app.util.AppStoreNavigator
import app.util.PlayServicesChecker
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import io.reactivex.Single
import javax.inject.Inject

class ShouldShowInAppStoreUseCase @Inject constructor(
    private val googleServicesUtils: PlayServicesChecker,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
    private val userRepository: UserRepository
) {

    private fun isStoreActive(): Single<Boolean> {
        // Play availability is read as soon as this line runs, not on subscription; subscribeOn
        // only moves the emission to the io scheduler.
        val isGooglePlayAvailable =
            Single.just(googleServicesUtils.isGooglePlayAvailable())
                .subscribeOn(SchedulerProvider.io())
        val isStoreActive = isAppConfigEnabledUseCase
            .execute(AppConfigTypes.FLAG_STORE)
            .subscribeOn(SchedulerProvider.io())
        val isTestStoreActive = isAppConfigEnabledUseCase
            .execute(AppConfigTypes.FLAG_STORE_TEST)
            .subscribeOn(SchedulerProvider.io())

        // Example: Play available, FLAG_STORE off and FLAG_STORE_TEST on gives true; an error from
        // any of the three sources gives false.
        return Single.zip(
            isGooglePlayAvailable,
            isStoreActive,
            isTestStoreActive
        ) { isAvailable, isActive, isTestActive ->
            isAvailable && (isActive || isTestActive)
        }.onErrorReturnItem(false)
    }

    private fun shouldShowStoreToUser(): Single<Boolean> {
        val shouldApplyFilterBasedOnBuildType =
            AppStoreNavigator.isProRelease(AppStoreNavigator.BuildType.PRO) ||
                AppStoreNavigator.isProRelease(AppStoreNavigator.BuildType.QA) ||
                AppStoreNavigator.isProRelease(AppStoreNavigator.BuildType.PRE)

        // Any build type other than PRO, QA or PRE hides the store without reading the config.
        if (!shouldApplyFilterBasedOnBuildType) {
            return Single.just(false)
        }

        return getAppConfigValueIfEnabledUseCase
            .execute(AppConfigTypes.FLAG_STORE_ACCESS_FILTER)
            .map { it as List<Int> }
            .flatMap { storeAccessWhiteList ->
                if (storeAccessWhiteList.isEmpty()) {
                    return@flatMap Single.just(true)
                }

                // Example: whitelist [5, 9] and dspUserId 9 gives true; a failed cast or user
                // lookup reaches onErrorReturn and shows the store.
                return@flatMap userRepository
                    .getCurrentUser()
                    .map { currentUser ->
                        storeAccessWhiteList.contains<Any>(
                            currentUser.dspUserId
                        ) == true
                    }
            }.onErrorReturn { true }
    }

    fun execute() = isStoreActive()
        .flatMap { isStoreActive ->
            if (isStoreActive) {
                shouldShowStoreToUser()
            } else {
                Single.just(false)
            }
        }
}
