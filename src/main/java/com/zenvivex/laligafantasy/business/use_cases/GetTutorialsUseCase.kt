/*
 * Resolves the current user first, then asks the tutorial state repository about one tutorial type
 * for that user; both methods chain through flatMap, so a failed user lookup fails the result
 * before the repository is called.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.enums.TutorialTypes
import io.reactivex.Single
import javax.inject.Inject
import tutorial.TutorialStateRepository
import app.user.repo.UserRepository

class GetTutorialsUseCase @Inject constructor(
    private val tutorialRepository: TutorialStateRepository,
    private val userRepository: UserRepository
) {
    fun getIsTutorialCompleted(tutorialType: TutorialTypes): Single<Boolean> = userRepository.getCurrentUser().flatMap {
        tutorialRepository.getTutorialStatus(it, tutorialType)
    }

    fun setTutorialCompleted(tutorialType: TutorialTypes): Single<Boolean> = userRepository.getCurrentUser().flatMap {
        tutorialRepository.fetchTutorialStatus(it, tutorialType)
    }
}
