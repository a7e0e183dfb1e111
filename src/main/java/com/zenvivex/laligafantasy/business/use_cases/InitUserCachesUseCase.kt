/*
 * Sets how long user data stays cached, taking the duration from a remote app config when that
 * config is enabled. Any failure in reading, converting or applying it falls back to the
 * repository's parameterless call.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class InitUserCachesUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
) {

    /**
     * Any error falls back to the repository's default call, so this never emits an error.
     * **/
    fun execute(): Single<OperationState> {
        // A config value that is not a `Number` throws `ClassCastException` inside `map`, which
        // the `onErrorResumeNext` below catches. For example, an `Int` of 3600 becomes `3600L`.
        return getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.DSP_USER_CACHE_DURATION)
            .map { appConfigValue -> (appConfigValue as Number).toLong() }
            .flatMap { dspUserCacheDuration ->
                userRepository.setCacheExpiration(
                    dspUserCacheDuration
                )
            }
            .onErrorResumeNext(Function {
                // This branch is reached on errors from the config lookup, the cast, or
                // `setCacheExpiration(duration)` itself.
                userRepository.setCacheExpiration()
            })
    }

}
