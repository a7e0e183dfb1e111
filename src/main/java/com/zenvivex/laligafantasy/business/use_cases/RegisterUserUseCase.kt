/*
 * Registers a new user with an email and password by delegating straight to the user repository
 * and returning its operation state.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import app.user.repo.UserRepository

class RegisterUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    fun execute(email: String, password: String): Single<OperationState> {
        return userRepository.registerUser(email, password)
    }
}
