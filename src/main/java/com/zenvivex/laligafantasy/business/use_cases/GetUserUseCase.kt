/*
 * Returns the current user from the user repository unchanged, as a Single that callers subscribe
 * to.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.User
import io.reactivex.Single
import javax.inject.Inject
import app.user.repo.UserRepository

class GetUserUseCase @Inject constructor(private val userRepository: UserRepository) {
    fun execute(): Single<User> = userRepository.getCurrentUser()
}
