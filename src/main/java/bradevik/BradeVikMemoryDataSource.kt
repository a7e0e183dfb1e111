/*
 * Provides one shared in-memory cache of BradeVik values keyed by String.
 */
package bradevik

import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BradeVikMemoryDataSource @Inject constructor(
) : MemoryDataSource<String, BradeVik>()
