/*
 * Decides whether the ideal eleven info dialog should appear. It loads the current user, asks
 * InfoModalRepository about the given modal for that user, and then checks the current week only
 * when that answer is true.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.infomodal.InfoModalRepository
import app.user.repo.UserRepository
import weeks.WeekRepository
import io.reactivex.Single
import javax.inject.Inject

class GetShouldShowIdealElevenInformationDialogUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val infoModalRepository: InfoModalRepository,
    private val currentWeekRepository: WeekRepository,
) {
    fun execute(infoModalId: Int): Single<Boolean> {
        return userRepository.getCurrentUser()
            .flatMap { user ->
                infoModalRepository.isDialogShown(
                    userId = user.dspUserId,
                    infoModalId = infoModalId
                ).flatMap { canShowIdealElevenInfoModalDialog ->
                    if (canShowIdealElevenInfoModalDialog) {
                        // The result is true only from week 2 onward. For example, weekNumber 1
                        // gives false and weekNumber 2 gives true.
                        currentWeekRepository.getCurrentWeek()
                            .map { it.weekNumber > 1 }
                    } else {
                        // When isDialogShown emits false, the week is never fetched.
                        Single.just(false)
                    }
                }
            }
    }
}
