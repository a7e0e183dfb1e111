/*
 * Records whether an info modal should be shown to the current user again: it loads the user, then
 * passes its dspUserId, the modal id and the flag to the info-modal repository.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository

import app.infomodal.InfoModalRepository

import io.reactivex.Single

import javax.inject.Inject

class UpdateShouldShowIdealElevenInformationDialogUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val infoModalRepository: InfoModalRepository
) {

    fun execute(
        infoModalId: Int,
        shouldShowInfoModalDialogAgain: Boolean
    ): Single<Boolean> =
        userRepository.getCurrentUser().flatMap {
            infoModalRepository.setDialogShown(it.dspUserId, infoModalId, shouldShowInfoModalDialogAgain)
        }

}
