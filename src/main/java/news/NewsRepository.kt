/*
 * Singleton news repository that hands the in-memory source first and the remote RSS source second
 * to CachedRepository's constructor.
 */
package news

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.News
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsRepository @Inject constructor(remoteDataSource: NewsRemoteDataSource, memoryDataSource: NewsMemoryDataSource
) : CachedRepository<List<News>>(memoryDataSource, remoteDataSource)
