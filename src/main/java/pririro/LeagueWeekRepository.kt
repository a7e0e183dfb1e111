/*
 * Keeps a week number for each user and league in two layers: an in-memory Int cache and encrypted
 * preferences. Reads try memory first; on a miss they fall back to preferences and copy the value
 * into memory. Writes and clears go to both stores at once. A single-permit semaphore is taken
 * before each write, each clear and each fallback read, and it is released when that Rx chain
 * finishes.
 */
package pririro

import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueWeekRepository @Inject constructor(
    private val memoryDataSource: InMemoryIntCache,
    private val sharedPreferencesDataSource: SharedPreferencesDataSource
) {

    // Serializes writes to the memory and preferences stores
    private val lock = Semaphore(1)

    private fun buildKey(
        userId: String?,
        leagueId: String?
    ): String {
        // Throws straight away when either id is null, before any Single is built, so callers get
        // an exception rather than an Rx error.
        if (userId == null || leagueId == null) {
            throw FantasyEmptyElementException("${LeagueWeekRepository::class.java.simpleName} - buildKey($userId, $leagueId)")
        }
        return "uhsmtnplw:$userId:$leagueId"
    }

    fun clearWeek(
        userId: String?,
        leagueId: String?
    ): Single<Boolean> {
        val key = buildKey(
            userId = userId,
            leagueId = leagueId
        )

        // The permit is taken on the calling thread when the method runs. The doOnFinish callback
        // releases it when the zipped Single ends. The result is true only when both removals
        // report true.
        lock.acquire()

        return RxExtensions.doOnFinish(
            Single.zip(
                sharedPreferencesDataSource.removeWeekNumber(key = key),
                memoryDataSource.remove(key = key),
                BiFunction<Boolean, Boolean, Boolean> { removeFromSharedPreferencesResult, removeFromMemoryResult ->
                    removeFromSharedPreferencesResult && removeFromMemoryResult
                }
            )
        ) { lock.release() }
    }

    fun getWeekNumber(
        userId: String?,
        leagueId: String?
    ): Single<Int> {
        val key = buildKey(
            userId = userId,
            leagueId = leagueId
        )
        return memoryDataSource.get(key = key)
            .onErrorResumeNext {
                // Double-checked read: once the permit is held, memory is checked again. A value
                // loaded by another caller while this one waited is then reused instead of being
                // read from preferences again.
                lock.acquire()
                RxExtensions.doOnFinish(
                    memoryDataSource.get(key = key)
                        .onErrorResumeNext {
                            // When preferences have no entry, they return the default -1. That -1
                            // is cached in memory like a real value, so later reads return -1
                            // straight from memory.
                            sharedPreferencesDataSource.getWeekNumber(key = key)
                                .flatMap { value -> memoryDataSource.put(key, value) }
                        }
                ) { lock.release() }
            }
    }

    fun getMaxWeekNumber(): Single<Int> {
        // A fixed upper bound of 60, not taken from any stored data.
        return Single.just(60)
    }

    fun saveWeekNumber(
        userId: String?,
        leagueId: String?,
        weekNumber: Int
    ): Single<Int> {
        val key = buildKey(
            userId = userId,
            leagueId = leagueId
        )
        lock.acquire()
        return RxExtensions.doOnFinish(
            Single.zip(
                sharedPreferencesDataSource.saveWeekNumber(key = key, value = weekNumber),
                memoryDataSource.put(key = key, element = weekNumber),
                BiFunction<Int, Int, Int> { savedValue, _ -> savedValue }
            )
        ) { lock.release() }
    }

    companion object

}
