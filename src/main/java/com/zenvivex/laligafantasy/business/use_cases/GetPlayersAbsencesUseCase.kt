/*
 * Returns club absences straight from AbsenceClubRepository.getOrFetch, adding no mapping or
 * filtering of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.AbsenceClub
import io.reactivex.Single
import javax.inject.Inject
import app.absence.AbsenceClubRepository

class GetPlayersAbsencesUseCase @Inject constructor(
    private val statsPlayersRepository: AbsenceClubRepository
)  {
    fun getClubsAbsences(): Single<List<AbsenceClub>> = statsPlayersRepository.getOrFetch()
}
