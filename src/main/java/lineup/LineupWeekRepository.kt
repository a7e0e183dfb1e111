/*
 * Caches lineups per team and week in memory under a composite key and fetches a missing entry
 * from the remote repository. A one-permit semaphore lets only one caller at a time fall through
 * to the remote source. The cache is read again after the permit is taken, so queued callers reuse
 * a fetched entry. Results go through copy().
 */
package lineup

import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LineupWeekRepository @Inject constructor(
  private val memoryDataSource: LineupCache,
  private val remoteDataSource: LineupRepository

) {

  private val semaphore = Semaphore(1)

  fun getLineup(ownerTeamId: String, week: Int): Single<Lineup> {
    val key = buildKey(ownerTeamId, week)
    return memoryDataSource.getValue(key)
      .onErrorResumeNext {
        // Only one caller at a time may fall through to the remote source
        semaphore.acquire()
        RxExtensions.doFinally(
          memoryDataSource.getValue(key)
            .onErrorResumeNext {
              remoteDataSource.getLineupForWeek(ownerTeamId, week)
                .flatMap { lineup -> memoryDataSource.putValue(key, lineup) }
            }
        ) { semaphore.release() }
      }
      .map { it.copy() }
  }

  /**
   * Runs immediately and drops every cached week at once.
   */
  fun clearCache() {
    memoryDataSource.clear()
  }

  private fun buildKey(teamId: String, week: Int): String {
    // For example, team "42" and week 3 give "lbw:42:3".
    return "lbw:$teamId:$week"
  }

  companion object
}
