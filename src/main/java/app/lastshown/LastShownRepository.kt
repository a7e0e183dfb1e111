/*
 * Keeps the last shown date per user and league in two layers, an in-memory cache in front of
 * encrypted shared preferences, both under the same derived key. Reads fill memory from
 * preferences after a failed memory read; clears go to memory, then preferences; updates load the
 * current value first and write memory, then preferences, only on change.
 */
package app.lastshown

import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LastShownRepository @Inject constructor(
    private val memoryDataSource: MemoryCache,
    private val sharedPreferencesDataSource: PrefsDataSource
) {

    companion object

    /**
     * Both ids are required, and a null id throws at once, before any Single exists; for example,
     * "u1" and "l9" give "cscta:u1:l9".
     */
    private fun buildKey(userId: String?, leagueId: String?): String {
        if (userId == null || leagueId == null) {
            throw FantasyEmptyElementException(
                "${LastShownRepository::class.java.simpleName} - buildKey($userId, $leagueId)"
            )
        }

        return "cscta:$userId:$leagueId"
    }

    // Falls back to shared preferences when the in-memory cache has no value, then caches it in memory.
    fun loadLastShownDate(userId: String?, leagueId: String?): Single<Long> {
        val cachedDate = memoryDataSource.get(buildKey(userId, leagueId))

        return cachedDate.onErrorResumeNext {
            sharedPreferencesDataSource.loadLong(buildKey(userId, leagueId))
                .flatMap { date ->
                    memoryDataSource.put(buildKey(userId, leagueId), date)
                }
        }
    }

    fun clearLastShownDate(userId: String?, leagueId: String?): Single<Boolean> {
        return memoryDataSource.remove(buildKey(userId, leagueId))
            .flatMap {
                sharedPreferencesDataSource.remove(buildKey(userId, leagueId))
            }
    }

    fun updateLastShownDate(
        userId: String?, leagueId: String?, lastShownDate: Long
    ): Single<Long> {
        return loadLastShownDate(userId, leagueId)
            .flatMap { currentLastShownDate ->
                if (currentLastShownDate != lastShownDate) {
                    memoryDataSource.put(buildKey(userId, leagueId), lastShownDate)
                        .flatMap {
                            sharedPreferencesDataSource.putLong(buildKey(userId, leagueId), lastShownDate)
                        }
                } else {
                    Single.just(currentLastShownDate)
                }
            }
    }

}
