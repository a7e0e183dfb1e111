/*
 * Reads the current user's mobile number as a dial code and local number pair, and updates it
 * before clearing user caches.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.user.repo.UserRepository

class GetUserPhoneNumberUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    fun getUserPhoneNumber(): Single<Pair<String, String>> = userRepository.getCurrentUser().map { user ->
        val dialCodeRaw = user.userDsp?.mobileNumber?.substringBefore(" ")
        val phoneNumberRaw = user.userDsp?.mobileNumber?.substringAfter(" ")
        // A missing DSP profile or number gives ("-1", "").
        val dialCode = dialCodeRaw ?: INVALID_PHONE_PREFIX
        val phoneNumber = phoneNumberRaw ?: ""
        Pair(dialCode, phoneNumber)
    }

    fun updateUserPhoneNumber(phoneNumber: String): Single<OperationState> = userRepository.updateDspMobileNumber(phoneNumber)
        .flatMap {
            userRepository.clearCaches()
        }
        .delay(3, TimeUnit.SECONDS, false)

    companion object {
        private const val INVALID_PHONE_PREFIX = "-1"
    }
}
