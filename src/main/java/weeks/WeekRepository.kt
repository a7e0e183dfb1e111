/*
 * Keeps the current week in memory after its first fetch from FantasyApi; clearCache sends the
 * next read back to the server.
 */
package weeks

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.Week
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The current week, fetched once and kept in memory until clearCache.
 */
@Singleton
class WeekRepository @Inject constructor(private val api: FantasyApi) {

    @Volatile
    private var currentWeek: Week? = null

    /**
     * defer checks the cache at subscription time, not when getCurrentWeek is called.
     */
    fun getCurrentWeek(): Single<Week> = Single.defer {
        currentWeek?.let { Single.just(it) } ?: api.getCurrentWeek().doOnSuccess { currentWeek = it }
    }

    fun clearCache() {
        currentWeek = null
    }
}
