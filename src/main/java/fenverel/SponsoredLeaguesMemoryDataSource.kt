/*
 * Provides one shared in-memory cache holding the list of sponsored FantasticFenveRel leagues.
 */
package fenverel

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SponsoredLeaguesMemoryDataSource @Inject constructor(
) : MemoryDataSource<List<FantasticFenveRel>>()
