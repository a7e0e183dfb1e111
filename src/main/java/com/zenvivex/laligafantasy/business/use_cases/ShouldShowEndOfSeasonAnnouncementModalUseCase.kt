/*
 * Decides whether the end-of-season info modal should be shown. It fetches the
 * FLAG_END_OF_SEASON_INFO_MODAL config and the current user in parallel on the io scheduler, then
 * reads the stored modal flag for that user id and the config's dialog id. A disabled config
 * yields false instead of an error.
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

class ShouldShowEndOfSeasonAnnouncementModalUseCase @Inject constructor(
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
    private val userRepository: UserRepository,
    private val shownInfoModalsRepository: InfoModalRepository,
) {
    fun execute(): Single<Boolean> {
        // zip waits for both sources and fails if either fails; its combiner returns a
        // Single<Boolean>, which the flatMap below flattens, and a config value that is not
        // InfoModalDialogData throws inside the combiner.
        return Single.zip(
            getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.FLAG_END_OF_SEASON_INFO_MODAL)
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
                // Only AppConfigDisabledException maps to false; rethrowing keeps user, cast and
                // repository failures as errors.
                if (it is AppConfigDisabledException) {
                    false
                } else {
                    throw it
                }
            }
    }
}
