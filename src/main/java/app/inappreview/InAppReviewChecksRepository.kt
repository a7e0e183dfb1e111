/*
 * Keeps per-user, per-league in-app review check data in an in-memory cache and a preferences
 * store, under keys built from a condition prefix. Reads try memory first and fall back to
 * preferences under a one-permit semaphore, copying the loaded value into memory. Saves and
 * removals write to both stores while holding the same permit. The permit is taken when the method
 * is called and released only when the returned Single finishes, so callers must subscribe to it.
 */
package app.inappreview

import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppReviewChecksRepository @Inject constructor(
    private val memoryDataSource: InAppReviewChecksCache,
    private val sharedPreferencesDataSource: InAppReviewPreferencesDataSource
) {
    companion object

    // Serialises access to the memory and shared preferences stores
    private val semaphore = Semaphore(1)

    /**
     * Each prefix becomes the key's second segment, so the three conditions stay apart for the
     * same user and league.
     */
    enum class InAppReviewCondition(val prefix: String) {
        BUYOUT_CLAUSES_DONE("bcd"),
        OFFERS_ACCEPTED("oa"),
        SALES_MADE("sm");
    }

    /**
     * If either id is null, this throws FantasyEmptyElementException; for example, OFFERS_ACCEPTED
     * with user u1 and league l9 gives uhmc:oa:u1:l9.
     */
    private fun buildKey(conditionPrefix: String, userId: String?, leagueId: String?): String {
        return if (userId == null || leagueId == null) throw FantasyEmptyElementException("${this::class.java.simpleName} - buildKey($conditionPrefix, $userId, $leagueId)")
        else "uhmc:${conditionPrefix}:${userId}:${leagueId}"
    }

    private fun removeFromBothStores(
        inAppReviewCondition: InAppReviewCondition,
        userId: String?,
        leagueId: String?
    ): Single<Boolean> {
        val key = buildKey(inAppReviewCondition.prefix, userId, leagueId)
        // Yields true only when both stores report true, and an error from either store fails the
        // zipped Single.
        return Single.zip(
            sharedPreferencesDataSource.remove(key),
            memoryDataSource.remove(key)
        ) { removeFromSharedPreferencesResult, removeFromMemoryResult ->
            removeFromSharedPreferencesResult && removeFromMemoryResult
        }
    }

    /**
     * The individual removal results are ignored: the combined Single yields true once all three
     * complete, and any error becomes false.
     */
    fun removeAllConditions(userId: String?, leagueId: String?): Single<Boolean> {
        semaphore.acquire()
        // buildKey can throw before any Single exists, so the permit is released here and the
        // error rethrown; otherwise it would never be returned.
        val removals = try {
            InAppReviewCondition.values().map {
                removeFromBothStores(it, userId, leagueId)
            }
        } catch (e: Throwable) {
            semaphore.release()
            throw e
        }
        // The lock is released once the resulting single finishes
        return RxExtensions.doFinally(
            Single
                .zip(removals) { true }
                .onErrorReturnItem(false)
        ) {
            semaphore.release()
        }
    }

    fun getChecks(
        inAppReviewCondition: InAppReviewCondition,
        userId: String?,
        leagueId: String?
    ): Single<InAppReviewChecksData> {
        val key = buildKey(inAppReviewCondition.prefix, userId, leagueId)
        return memoryDataSource
            .get(key)
            .onErrorResumeNext {
                // The permit is taken only after a memory miss, and memory is read again under it
                // because another caller may have filled it meanwhile; only then is preferences
                // loaded and cached.
                semaphore.acquire()
                RxExtensions.doFinally(
                    memoryDataSource
                        .get(key)
                        .onErrorResumeNext {
                            sharedPreferencesDataSource
                                .load(key)
                                .flatMap { memoryDataSource.put(key, it) }
                        }
                ) {
                    semaphore.release()
                }
            }
    }

    fun getCooldownDays(): Single<Int> = Single.just(3)

    fun getMinLaunchCount(): Single<Int> = Single.just(1)

    fun getMaxPromptCount(): Single<Int> = Single.just(31)

    fun getRetryLimit(): Single<Int> = Single.just(5)

    fun saveChecks(
        inAppReviewCondition: InAppReviewCondition,
        userId: String?,
        leagueId: String?,
        inAppReviewChecksData: InAppReviewChecksData
    ): Single<InAppReviewChecksData> {
        val key = buildKey(inAppReviewCondition.prefix, userId, leagueId)
        // The key is built first, so a null id throws before the permit is taken.
        semaphore.acquire()
        // Yields the value reported by the preferences save; the memory put's result is discarded.
        return RxExtensions.doFinally(
            Single
                .zip(
                    sharedPreferencesDataSource.save(key, inAppReviewChecksData),
                    memoryDataSource.put(key, inAppReviewChecksData)
                ) { savedValue, _ ->
                    savedValue
                }
        ) {
            semaphore.release()
        }
    }

}
