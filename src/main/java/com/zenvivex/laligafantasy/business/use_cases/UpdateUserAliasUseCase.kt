/*
 * Changes the user's alias, then clears the user repository caches, and emits the cache-clearing
 * result three seconds later.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository

import com.zenvivex.laligafantasy.business.model.enums.OperationState

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UpdateUserAliasUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {

    fun execute(alias: String): Single<OperationState> {
        // Because delayError is false, a failure in either step is delivered at once rather than
        // after the delay.
        return userRepository.updateDspAlias(alias)
            .flatMap {
                userRepository.clearCaches()
            }
            .delay(3, TimeUnit.SECONDS, false)

    }

}
