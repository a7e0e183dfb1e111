/*
 * Logs a user in by email and password in one fixed order. Session data is cleared first, then the
 * password login runs, then an email change is requested for the same address. Last comes the
 * guest-to-fan conversion, whose OperationState is the result.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import app.loginpolicy.AuthRepository

class EmailLoginUseCase @Inject constructor(
        private val authInfoRepository: AuthRepository,
        private val userRepository: UserRepository,
        private val deleteSessionDataUseCase: DeleteSessionDataUseCase,
        private val convertGuestUserToFanUserIfNecessaryUseCase: ConvertGuestUserToFanUserIfNecessaryUseCase
) {

    fun doLoginByEmail(email: String, password: String): Single<OperationState> {
        // Each ignoreElement drops the previous value, so andThen moves on only after success. Any
        // failure ends the chain before the later steps run.
        return deleteSessionDataUseCase.execute()
                .ignoreElement()
                .andThen(authInfoRepository.loginWithPassword(email, password))
                .ignoreElement()
                .andThen(userRepository.requestEmailChange(email))
                .ignoreElement()
                .andThen(convertGuestUserToFanUserIfNecessaryUseCase.execute())
    }

}
