/*
 * Records for the current user that the canceled-subscription dialog of a given fantasy product
 * should not be shown again.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import dialogs.SubsCanceledDialogRepository
import io.reactivex.Single
import javax.inject.Inject
import app.user.repo.UserRepository

class MarkCanceledProductDialogForNotShowUseCase
@Inject constructor(
    private val userRepository: UserRepository,
    private val subsCanceledDialogRepository: SubsCanceledDialogRepository,
) {
    // The user id passed on is null when the user has no userDsp.
    fun execute(fantasyProductId: Int): Single<Boolean> {
        return userRepository.getCurrentUser()
            .flatMap { mainAuthUser ->
                subsCanceledDialogRepository
                    .markNotToShow(mainAuthUser.userDsp?.id, fantasyProductId)
            }
    }
}
