/*
 * Sends the new country code to the user repository, waits three seconds after it succeeds, then
 * clears that repository's caches.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository

import com.zenvivex.laligafantasy.business.model.enums.OperationState

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UpdateUserCountryUseCase @Inject constructor(
    private val userRepository: UserRepository
)   {

    fun execute(newCountryCode: String): Single<OperationState> {
        // The emitted state comes from clearCaches, not from the country update. With delayError
        // false, only success is delayed and errors pass straight through.
        return userRepository.updateDspCountry(newCountryCode)
            .delay(3L, TimeUnit.SECONDS, false)
            .flatMap { userRepository.clearCaches() }
    }
}
