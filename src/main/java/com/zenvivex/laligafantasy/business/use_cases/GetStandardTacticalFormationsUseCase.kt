/*
 * Exposes the repository's standard tactical formations as one use case; execute passes the
 * repository's Single through unchanged, with no mapping or caching here.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation
import formations.TacticalFormationsRepository
import io.reactivex.Single
import javax.inject.Inject

class GetStandardTacticalFormationsUseCase @Inject constructor(
    private val tacticalFormationsRepository: TacticalFormationsRepository
) {
    fun execute(): Single<List<TacticalFormation>> = tacticalFormationsRepository.getStandardTacticalFormations()
}
