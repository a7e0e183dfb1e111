/*
 * Refreshes one league and then clears the cached data tied to it. The league refresh and the
 * current-league lookup run in parallel. The lookup decides whether caches that belong only to the
 * current league (lineup and players) are also cleared. After that, every cache-clearing `Single`
 * runs in parallel on the io scheduler, and the use case emits `SUCCESS` only when all of them
 * succeed.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import app.ranking.RankingRepository
import app.team2.TeamsRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase
import io.reactivex.Single
import javax.inject.Inject
import lineup.LineupRepository2
import players.repository.TorreMexRepository

class InvalidateBelnoVioRelatedDataUseCase @Inject constructor(
    private val refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase: RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val leagueRankingRepository: RankingRepository,
    private val marketRepository: PlayerMarketRepository,
    private val teamsRepository: TeamsRepository,
    private val myLineupRepository: LineupRepository2,
    private val playersRepository: TorreMexRepository
) {

    fun execute(leagueToRefreshId: String, vararg teamsIds: String?): Single<OperationState> {
        // The refresh result is discarded. It only has to finish before the clearing starts, while
        // the current league id is compared with `leagueToRefreshId`.
        return Single.zip(
            refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase.execute(leagueToRefreshId)
                .subscribeOn(SchedulerProvider.io()),
            getCurrentLeagueIdUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
        ) { _, currentLeagueId -> leagueToRefreshId == currentLeagueId }
            .flatMap { isRefreshedLeagueTheCurrentOne ->
                val singles = mutableListOf<Single<*>>()
                // The list always holds at least these two entries, so the `Single.zip` below
                // never receives an empty list.
                singles.add(marketRepository.clearCache())
                singles.add(leagueRankingRepository.isLeagueStored(leagueToRefreshId))
                // Null team ids are skipped. For example, `execute("L1", "T1", null, "T2")` adds
                // two team invalidations, and if `L1` is current, six `Single`s are zipped in
                // total.
                for (teamId in teamsIds) {
                    teamId?.let {
                        singles.add(teamsRepository.invalidateTeam(leagueToRefreshId, it))
                    }
                }
                if (isRefreshedLeagueTheCurrentOne) {
                    singles.add(myLineupRepository.clearLocalCache())
                    // Wrapped in `fromCallable` so the synchronous `clearCache()` runs at
                    // subscription time on the io scheduler rather than while the list is being
                    // built.
                    singles.add(Single.fromCallable { playersRepository.clearCache() })
                }
                // Zip fails as soon as any source fails, so one failed invalidation turns the
                // whole result into an error.
                Single.zip(singles.map { it.subscribeOn(SchedulerProvider.io()) }) {
                    OperationState.SUCCESS
                }
            }
    }

}
