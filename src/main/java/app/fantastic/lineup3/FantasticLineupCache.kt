/*
 * Keeps fantastic lineups in memory, keyed by string, on top of MemoryDataSource, and makes its
 * cache check public.
 */
package app.fantastic.lineup3

import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import data.cache.MemoryDataSource
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means users in the same injection scope share one set of stored lineups.
 */
@Singleton
class FantasticLineupCache @Inject constructor() : MemoryDataSource<String, FantasticLineup>() {
    public override fun isCached(key: String): Boolean = super.isCached(key)

    override operator fun get(key: String): Single<FantasticLineup> = super.get(key)
}
