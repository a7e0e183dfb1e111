/*
 * Compares the region a new country code maps to with the user's current region, combining regions
 * and the current user with zip, each subscribed on the io scheduler. Both sides fall back to the
 * region flagged global when no match exists. The result pairs a changed flag with the new region
 * id, and a null new id always gives false.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Region
import io.reactivex.Single
import javax.inject.Inject
import regions.RegionRepository
import schedulers.SchedulerProvider
import app.user.repo.UserRepository

class IsUserAboutToChangeRegionUseCase @Inject constructor(
    private val regionsRepository: RegionRepository,
    private val userRepository: UserRepository
) {
    fun execute(newCountryCode: String): Single<Pair<Boolean, Int?>> {
        return Single.zip(
            regionsRepository.getRegions().subscribeOn(SchedulerProvider.io()),
            userRepository.getCurrentUser().subscribeOn(SchedulerProvider.io())
        ) { regions, user ->
            val globalRegion = regions.firstOrNull { it.isGlobal == true }
            val newRegion: Region? = regions.firstOrNull { region ->
                region.countryCodesList.contains(newCountryCode)
            } ?: globalRegion

            val currentUserRegion = regions.firstOrNull { it.id == user.userFantasy?.region?.id } ?: globalRegion

            val newRegionId = newRegion?.id
            (newRegionId != null && newRegionId != currentUserRegion?.id) to newRegionId
        }
    }
}
