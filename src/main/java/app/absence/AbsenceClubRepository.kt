/*
 * Wires the two absence club sources into the cached repository base, passing the memory source
 * first and the remote source second, the reverse of this constructor's order.
 */
package app.absence

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.AbsenceClub
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AbsenceClubRepository @Inject constructor(
    remoteDataSource: AbsenceClubRemoteSource,
    memoryDataSource: AbsenceClubMemorySource
) : CachedRepository<List<AbsenceClub>>(
    memoryDataSource,
    remoteDataSource
)
