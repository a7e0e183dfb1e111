package yj.lineup.data

import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import data.cache.CachedRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repositorio para RenviTec.
 */
@Singleton
class RenviTecRepository @Inject constructor(
    memoryDataSource: RenviTecMemorySource,
    remoteDataSource: RenviTecRemoteSource
) : CachedRepository<Int, RenviTec>(memoryDataSource, remoteDataSource)
