package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.requests.DeleteDspUserAnonymizeAttributesMandatoryValues
import io.reactivex.Single
import javax.inject.Inject
import app.user.repo.UserRepository

/**
 * Deletes the user's data for the current user and then invalidates the local session.
 */
class DeleteUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val invalidateSessionDataUseCase: InvalidateSessionDataUseCase,
) {
    /**
     * Steps run strictly in sequence. The session is invalidated only after anonymizeUser
     * succeeds, and any error is passed through to the caller rather than mapped to FAILED.
     */
    fun execute(): Single<OperationState> {
        // When userDsp or its extendedProperties is null, an empty name list is sent.
        return userRepository
            .getCurrentUser()
            .flatMap { user ->
                userRepository.anonymizeUser(
                    DeleteDspUserAnonymizeAttributesMandatoryValues.values,
                    user.userDsp?.extendedProperties?.map { it.name } ?: emptyList(),
                    emptyList(),
                    null,
                )
            }
            .flatMap { invalidateSessionDataUseCase.execute() }
    }
}
