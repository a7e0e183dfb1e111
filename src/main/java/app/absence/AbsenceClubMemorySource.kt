/*
 * Holds the absence club list in memory; the Singleton scope shares one instance per component.
 */
package app.absence

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.AbsenceClub
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AbsenceClubMemorySource @Inject constructor(): MemoryDataSource<List<AbsenceClub>>()
