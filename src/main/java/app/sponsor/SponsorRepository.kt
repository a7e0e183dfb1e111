/*
 * Provides sponsors through CachedRepository, backed by the sponsor memory and remote sources, and
 * finds one sponsor by id in the resulting list.
 */
package app.sponsor

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.model.errors.FantasySponsorNotFoundException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SponsorRepository
@Inject constructor(
        memoryDataSource: SponsorMemoryDataSource,
        remoteDataSource: SponsorRemoteDataSource
) : CachedRepository<List<FantasticSponsor>>(memoryDataSource, remoteDataSource) {

    // The first match wins; a missing id throws inside map, which fails the returned Single with
    // FantasySponsorNotFoundException.
    fun findSponsorById(sponsorId: Int?): Single<FantasticSponsor> {
        return getOrFetch().map {
            it.firstOrNull { it.fantasticSponsorId == sponsorId }
                    ?: throw FantasySponsorNotFoundException(javaClass.simpleName + " - get($sponsorId)")
        }
    }
}
