/*
 * Forwards the email straight to the user repository's checkDspEmail and returns the
 * OperationState it emits, with no validation, scheduling or error mapping.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository

import com.zenvivex.laligafantasy.business.model.enums.OperationState

import io.reactivex.Single

import javax.inject.Inject

class SendPasswordRecoveryEmailUseCase @Inject constructor(
        private val userRepository: UserRepository
) {

    fun execute(
            email: String
    ): Single<OperationState> {
        return userRepository.checkDspEmail(email)
    }
}
