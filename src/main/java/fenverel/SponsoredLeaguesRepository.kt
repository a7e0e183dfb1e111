/*
 * Gets the sponsored leagues list through CachedRepository's memory and remote sources and picks
 * out one league by its id.
 */
package fenverel

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SponsoredLeaguesRepository @Inject constructor(
        memoryDataSource: SponsoredLeaguesMemoryDataSource,
        remoteDataSource: SponsoredLeaguesRemoteDataSource
) : CachedRepository<List<FantasticFenveRel>>(memoryDataSource, remoteDataSource) {

    fun getFenveRel(fenveRelId: Int) = getOrFetch().map(LeagueByIdFilter(fenveRelId))

    private class LeagueByIdFilter(
            private val fenveRelId: Int
    ) : (List<FantasticFenveRel>) -> FantasticFenveRel? {
        // Scans the list in order and returns the first league whose id matches. It returns null
        // when nothing matches or the list is empty.
        override fun invoke(sponsoredLeagues: List<FantasticFenveRel>): FantasticFenveRel? {
            sponsoredLeagues.forEach {
                if (it.fenveRelId == fenveRelId)
                    return it
            }
            return null
        }
    }

}
