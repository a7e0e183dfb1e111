/*
 * Saves, for the current user, whether the enabled info modal should keep showing, but only when
 * that modal is a fantastic-event one. The info-modal app config and the current user are each
 * observed on the io scheduler and combined with zip. The repository's save Single is then run by
 * flatMap. Any NoSuchElementException is turned into FantasyEmptyElementException, and other
 * errors pass through unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository

import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase

import schedulers.SchedulerProvider

import infomodal.InfoModalRepository

import io.reactivex.Single

import java.util.NoSuchElementException

import javax.inject.Inject

class SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase @Inject constructor(
        private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
        private val userRepository: UserRepository,
        private val shownInfoModalsRepository: InfoModalRepository
) {

fun execute(
        keepShowingIt: Boolean
): Single<Boolean> {
    val infoModalToShow = getAppConfigValueIfEnabledUseCase
            .execute(AppConfigTypes.FLAG_INFO_MODAL)
            .observeOn(SchedulerProvider.io())
    val currentUser = userRepository
            .getCurrentUser()
            .observeOn(SchedulerProvider.io())

    // The cast throws ClassCastException if the config value is not an InfoModalDialogData. That
    // is not a NoSuchElementException, so it reaches the caller as is.
    return Single.zip(infoModalToShow, currentUser) { infoModalAppConfig, user ->
        if ((infoModalAppConfig as InfoModalDialogData).dialogType == InfoModalDialogData.InfoModalTypes.FANTASTIC_EVENT) {
            shownInfoModalsRepository.setInfoModalFlag(user.dspUserId, infoModalAppConfig.dialogId, keepShowingIt)
        } else {
            throw NoSuchElementException()
        }

    }.flatMap { it }
            .onErrorResumeNext { exception ->
                if (exception is NoSuchElementException) {
                    // This catches any NoSuchElementException, whether from the type check above
                    // or from either source. It is reported with this class's simple name in the
                    // message.
                    throw FantasyEmptyElementException(javaClass.simpleName + " - execute() - There's no available body for the specific InfoModal object requested")
                } else {
                    throw exception
                }
            }
}

}
