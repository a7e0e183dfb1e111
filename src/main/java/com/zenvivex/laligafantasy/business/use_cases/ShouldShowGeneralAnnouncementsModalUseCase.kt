/*
 * Decides whether the general announcements modal should be shown. It loads the FLAG_INFO_MODAL
 * config and the current user in parallel on the io scheduler, then returns the stored modal flag
 * for that user id and the config's dialog id. The dialog type is not checked, so whatever dialog
 * the config carries, including a fantastic-event one, yields its flag here.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.errors.AppConfigDisabledException
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import infomodal.InfoModalRepository
import io.reactivex.Single
import javax.inject.Inject

class ShouldShowGeneralAnnouncementsModalUseCase @Inject constructor(
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
    private val userRepository: UserRepository,
    private val shownInfoModalsRepository: InfoModalRepository,
) {
    fun execute(): Single<Boolean> {
        return Single.zip(
            getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.FLAG_INFO_MODAL)
                .subscribeOn(SchedulerProvider.io()),
            userRepository.getCurrentUser().subscribeOn(SchedulerProvider.io()),
            { appConfig, user ->
                shownInfoModalsRepository.getInfoModalFlag(
                    user.dspUserId,
                    (appConfig as InfoModalDialogData).dialogId
                )
            }
        )
            .flatMap { it }
            .onErrorReturn {
                // An AppConfigDisabledException becomes false; every other error from the config,
                // the user lookup, the cast or the flag lookup is rethrown unchanged.
                if (it is AppConfigDisabledException) {
                    false
                } else {
                    throw it
                }
            }
    }
}
