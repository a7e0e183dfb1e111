/*
 * Stores keepShowingIt for the current user under the dialogId of the enabled info-modal app
 * config, whatever its dialog type. The config and the user are each observed on the io scheduler,
 * and zip waits for both. No error mapping is applied, so failures from either source or from the
 * save reach the caller unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository

import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase

import schedulers.SchedulerProvider

import infomodal.InfoModalRepository

import io.reactivex.Single

import javax.inject.Inject

class SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase @Inject constructor(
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

        // The zip lambda only builds the save Single. flatMap subscribes to it, so the write runs
        // and its Boolean is emitted.
        return Single.zip(infoModalToShow, currentUser) { infoModalAppConfig, user ->
            shownInfoModalsRepository.setInfoModalFlag(user.dspUserId, (infoModalAppConfig as InfoModalDialogData).dialogId, keepShowingIt)
        }.flatMap { it }
    }

}
