/*
 * Passes user cache clearing straight to UserRepository and returns its Single unchanged, with no
 * scheduler or error handling added.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject

class InvalidateUserCacheUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    fun execute(): Single<OperationState> {
        return userRepository.clearCaches()
    }
}
