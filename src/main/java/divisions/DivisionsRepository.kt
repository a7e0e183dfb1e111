/*
 * Keeps the month progress in memory after its first successful fetch.
 */
package divisions

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.Month
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The month's division progress, fetched once and kept in memory.
 */
@Singleton
class DivisionsRepository @Inject constructor(private val api: FantasyApi) {

    @Volatile
    private var currentMonth: Month? = null

    fun getCurrentMonth(): Single<Month> = Single.defer {
        // The cache is checked at subscription time. Failures aren't stored, and overlapping first
        // calls may each fetch.
        currentMonth?.let { Single.just(it) } ?: api.getMonthProgress().doOnSuccess { currentMonth = it }
    }
}
