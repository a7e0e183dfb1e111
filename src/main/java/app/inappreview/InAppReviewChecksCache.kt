/*
 * Provides one injected app-wide MemoryDataSource instance that maps String keys to
 * InAppReviewChecksData.
 */
package app.inappreview

import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppReviewChecksCache @Inject constructor() : MemoryDataSource<String, InAppReviewChecksData>() {
    companion object
}
