/*
 * Serves the user's team Lineup from a memory cache and falls back to the remote repository only
 * on a cache miss, storing what it fetches. A one-permit semaphore lets one remote fill or local
 * write run at a time. After taking the permit, the code reads the cache again, so callers that
 * were queued reuse the first caller's entry.
 */
package lineup

import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LineupRepository2 @Inject constructor(
  private val memoryDataSource: LineupMemoryCache,
  private val remoteDataSource: LineupRepository
) {

  /**
   * The permit is shared by getLineup and persistLineup.
   */
  private val semaphore = Semaphore(1)

  fun getLineup(
    myTeamId: String
  ): Single<Lineup> {
    return memoryDataSource.get()
      .onErrorResumeNext {
        // Only one caller at a time may fall through to the remote source
        semaphore.acquire()
        RxExtensions.doFinally(
          memoryDataSource.get()
            .onErrorResumeNext {
              // Second miss while holding the permit: fetch, cache, and emit the value that put
              // returns.
              remoteDataSource.getLineup(myTeamId)
                .flatMap { lineup -> memoryDataSource.put(lineup) }
            }
        ) { semaphore.release() }
      }
      .map { it.copy() }
  }

  fun updateLineup(updatedLineup: Lineup): Single<Lineup> {
    return persistLineup(updatedLineup, true)
  }

  fun updateTeamLineup(myTeamId: String, updatedLineup: Lineup): Single<Lineup> {
    // The server's response is cached, not the argument, and it is flagged hasChanges false;
    // updateLineup flags its value true.
    return remoteDataSource.updateLineup2(myTeamId, updatedLineup)
      .flatMap { lineup -> persistLineup(lineup, false) }
  }

  fun clearLocalCache(): Single<OperationState> {
    return Single.fromCallable {
      memoryDataSource.clear()
      OperationState.SUCCESS
    }
  }

  private fun persistLineup(lineup: Lineup, hasChanges: Boolean): Single<Lineup> {
    // The permit is taken when this method is called, not on subscription, and is freed by the
    // doFinally callback.
    semaphore.acquire()
    // setHasChanges changes the caller's own object before it is cached, and the caller gets a
    // copy back.
    return RxExtensions.doFinally(
      memoryDataSource.put(lineup.also { it.setHasChanges(hasChanges) })
        .map { it.copy() }
    ) {
      semaphore.release()
    }
  }

  companion object
}
