package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Region
import io.reactivex.Single
import javax.inject.Inject
import regions.RegionRepository
import app.user.repo.UserRepository

/**
 * Use case in charge of retrieve the list of regions from the repository and mark which is
 * the currently selected for the user.
 */
class GetRegionsUseCase @Inject constructor(private val regionRepository: RegionRepository, private val userRepository: UserRepository) {

    fun execute() : Single<List<Region>> {
        // Regions are fetched first. The current user is requested only after they succeed, and an
        // error from either call fails the whole result.
        return regionRepository.getRegions().flatMap { regions ->
            userRepository.getCurrentUser()
                .map {
                    // `isSelected` is overwritten on every region object, so no earlier flag
                    // survives. When the user has no region, every region with a non-null id ends
                    // up unselected.
                    regions.map { region ->
                        region.isSelected = region.id == it.userFantasy?.region?.id
                        region
                    }
                }}
    }
}
