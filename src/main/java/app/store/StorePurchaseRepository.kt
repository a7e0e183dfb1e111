/*
 * Serves purchase history for each period from the memory cache and falls back to the remote
 * source, storing what it returns. Any error from getValue counts as a miss. Misses are handled
 * one at a time by a one-permit semaphore, and the cache is checked again first, so a caller that
 * waited can find the value the previous holder stored.
 */
package app.store

import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumablePurchaseHistorical
import com.zenvivex.laligafantasy.business.model.enums.ConsumablePurchasesHistoricalPeriodTypes
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StorePurchaseRepository @Inject constructor(
    private val remoteDataSource: StorePurchaseRemoteSource,
    private val memoryDataSource: StorePurchaseMemoryCache
) {
    private val semaphore = Semaphore(1)

    fun getPurchasesHistory(period: ConsumablePurchasesHistoricalPeriodTypes): Single<List<FantasyStoreConsumablePurchaseHistorical>> {
        return memoryDataSource.getValue(period)
            .onErrorResumeNext { _ ->
                // Only one caller at a time fetches from the remote source on a cache miss
                semaphore.acquire();
                RxExtensions.doFinally(
                    memoryDataSource
                        .getValue(period)
                        .onErrorResumeNext { _ ->
                            remoteDataSource
                                .get(period)
                                .flatMap {
                                    // The Single from putValue becomes the result, so the caller
                                    // gets the cache's answer after the store.
                                    memoryDataSource.putValue(
                                        period,
                                        it
                                    )
                                }

                        }
                ) {
                    // This release pairs with the acquire above. Without it, every later miss
                    // would block forever.
                    semaphore.release()
                }
            }
    }

    fun getLeaguePurchases(leagueId: String): Single<List<FantasyStoreConsumablePurchaseHistorical>> {
        return remoteDataSource.fetchLeaguePurchases(leagueId);
    }




    /**
     * The cache is cleared only when the Single is subscribed, not when this method is called.
     */
    fun clearPurchasesCache(): Single<OperationState> = Single.fromCallable {
        memoryDataSource.clear()
        OperationState.SUCCESS
    }

    companion object
}
