/*
 * Singleton repository joining the sponsor memory and remote sources in the unkeyed app.repository
 * CachedRepository, not the keyed data.cache one.
 */
package fantastic

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FantasticSponsorRepository
@Inject
constructor(memoryDataSource: FantasticSponsorMemoryDataSource, remoteDataSource: FantasticSponsorRemoteDataSource) :
    CachedRepository<List<FantasticSponsor>>(memoryDataSource, remoteDataSource)
