/*
 * Singleton in-memory holder for the news list, adding nothing to MemoryDataSource beyond its
 * type.
 */
package news

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.News
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsMemoryDataSource @Inject constructor() : MemoryDataSource<List<News>>()
