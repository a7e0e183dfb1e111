/*
 * Serves team rewards from the memory cache, and goes to the remote source and caches its result
 * when the cache read fails. Collecting a reward removes that team's cached list, so the next
 * fetch reloads it.
 */
package app.rewards

import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.CollectedReward
import com.zenvivex.laligafantasy.business.model.entities.Reward
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RewardRepository @Inject constructor(
        private val remoteDataSource: RewardRemoteDataSource,
        private val memoryDataSource: RewardMemoryDataSource
) {
    
    private companion object
    
    /**
     * One permit, so only one cache-miss path runs at a time.
     */
    private val lock = Semaphore(1)

    fun collectReward(teamId: String, rewardType: String): Single<CollectedReward> =
            remoteDataSource.collectReward(teamId, rewardType).flatMap { collectedRewards ->
                // Drop the cached rewards of the team once one is collected
                memoryDataSource.remove(teamId).map { collectedRewards }
            }

    fun fetchRewards(teamId: String): Single<List<Reward>> =
            memoryDataSource.get(teamId).onErrorResumeNext {
                // Blocks the calling thread until the permit is free; release is tied to the inner
                // chain through doOnDisposeAction.
                lock.acquire()
                // Check the cache again under the lock before going to the network
                RxExtensions.doOnDisposeAction(
                        memoryDataSource.get(teamId).onErrorResumeNext {
                            remoteDataSource.fetchRewards(teamId).flatMap {
                                // The Single returned by put becomes the result of the fetch.
                                memoryDataSource.put(teamId, it)
                            }
                        }
                ) {
                    lock.release()
                }
            }
}
