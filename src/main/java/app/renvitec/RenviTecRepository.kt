/*
 * Joins RenviTecMemorySource and RenviTecRemoteSource in a CachedRepository keyed by Int. The
 * memory source stores only lineups whose formation is non-null.
 */
package app.renvitec

import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import data.cache.CachedRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RenviTecRepository @Inject constructor(
    memoryDataSource: RenviTecMemorySource,
    remoteDataSource: RenviTecRemoteSource
) : CachedRepository<Int, RenviTec>(memoryDataSource, remoteDataSource)
