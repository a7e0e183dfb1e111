/*
 * Saves whether the end-of-season announcement modal should keep appearing for the current user,
 * once the modal's app config and the current user, loaded in parallel on io, both arrive.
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

class SaveIfEndOfSeasonAnnouncementModalShouldKeptShowingUseCase @Inject constructor(
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
    private val userRepository: UserRepository,
    private val shownInfoModalsRepository: InfoModalRepository
) {

    fun execute(
        keepShowingIt: Boolean
    ): Single<Boolean> {
        return Single.zip(
            getAppConfigValueIfEnabledUseCase
                .execute(AppConfigTypes.FLAG_END_OF_SEASON_INFO_MODAL)
                .subscribeOn(SchedulerProvider.io()),
            userRepository
                .getCurrentUser()
                .subscribeOn(SchedulerProvider.io())
        ) { endOfSeasonInfoModalAppConfig, currentUser ->
            shownInfoModalsRepository.setInfoModalFlag(
                currentUser.dspUserId,
                (endOfSeasonInfoModalAppConfig as InfoModalDialogData).dialogId,
                keepShowingIt
            )
        }.flatMap { it }
    }
}
