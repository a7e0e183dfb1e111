/*
 * Decides whether the fantastic-event modal should be shown. It loads the FLAG_INFO_MODAL config
 * and the current user in parallel on the io scheduler and reads the stored modal flag for that
 * user and dialog id. It answers true only when that flag is true and the dialog type is
 * FANTASTIC_EVENT. No error is mapped to false here, so a disabled config reaches the subscriber
 * as an error.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import infomodal.InfoModalRepository
import io.reactivex.Single
import javax.inject.Inject

class ShouldShowFantasticEventAnnouncementModalUseCase @Inject constructor(
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
    private val userRepository: UserRepository,
    private val shownInfoModalsRepository: InfoModalRepository
) {
    fun execute(): Single<Boolean> {
        return Single.zip(
            getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.FLAG_INFO_MODAL)
                .subscribeOn(SchedulerProvider.io()),
            userRepository.getCurrentUser().subscribeOn(SchedulerProvider.io())
        ) { infoModalAppConfig, user ->
            shownInfoModalsRepository.getInfoModalFlag(
                user.dspUserId,
                (infoModalAppConfig as InfoModalDialogData).dialogId
            )
                .map { shouldShowModal ->
                    infoModalAppConfig.dialogType == InfoModalDialogData.InfoModalTypes.FANTASTIC_EVENT &&
                            shouldShowModal
                }
        }.flatMap { it }
    }
}
