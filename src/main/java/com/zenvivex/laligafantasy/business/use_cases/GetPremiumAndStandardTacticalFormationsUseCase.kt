/*
 * Fetches every tactical formation, standard and premium together, by passing the repository's
 * list straight through with no filtering.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation
import formations.TacticalFormationsRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case to get all tactical formations (Standard and Premium)
 */
class GetPremiumAndStandardTacticalFormationsUseCase @Inject constructor(private val tacticalFormationsRepository: TacticalFormationsRepository) {

    /**
     * The repository's single is returned unchanged, so its errors and scheduling reach the caller
     * as they are.
     */
    fun execute() : Single<List<TacticalFormation>> = tacticalFormationsRepository.getTacticalFormations()
}
