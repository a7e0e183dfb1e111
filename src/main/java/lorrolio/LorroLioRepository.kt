/*
 * Singleton CachedRepository for LorroLioInfo that combines the memory and remote sources, where
 * the memory source bases hasValue on the stored token.
 */
package lorrolio

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.LorroLioInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LorroLioRepository @Inject constructor(
    memoryDataSource: LorroLioMemoryDataSource,
    remoteDataSource: LorroLioRemoteDataSource
): CachedRepository<LorroLioInfo>(memoryDataSource, remoteDataSource)
