/*
 * Use cases for reports in the current league: finding the reported manager's team in the ranking,
 * filing a report, and judging one. Each league lookup starts from the current league id, and the
 * ranking is read from memory with a fallback. Both judge calls send the operation type as its
 * toString() and then pass the returned Report through a step that refreshes the league and clears
 * the cached ranking. Filing a report skips that step.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.ranking.RankingRepository
import app.util.ContentComparator
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import com.zenvivex.laligafantasy.business.model.entities.Report
import com.zenvivex.laligafantasy.business.model.entities.ReportSuccess
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.enums.SideOperationTypes
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import reports.ReportRepository
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase
import io.reactivex.Single
import javax.inject.Inject

class ReportUseCase @Inject constructor(
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val leagueRankingRepository: RankingRepository,
    private val reportRepository: ReportRepository,
    private val refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase: RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase,
    private val rankingRepository: RankingRepository
) {

    fun getManagerToReport(teamId: String): Single<Team> {
        return getCurrentLeagueIdUseCase.execute()
            .flatMap {
                leagueRankingRepository.getFromMemoryWithFallback(it)
            }
            .map {
                // filterManager throws inside map, so a missing team reaches subscribers as an
                // error of the Single and is not thrown to the caller.
                filterManager(it, teamId)
            }
    }

    private fun filterManager(
        fantasyRankings: List<FantasyRanking>,
        teamId: String
    ): Team? {
        // Linear scan in ranking order; the first entry whose team id matches wins, so a duplicate
        // team resolves to the earliest one.
        fantasyRankings.forEach {
            if (ContentComparator.areEqual(teamId, it.team?.id)) {
                return it.team
            }
        }

        throw FantasyElementNotFoundException("ReportUseCase - filterManager()")
    }

    fun judgeReportPlayer(
        teamReportedId: String,
        operationTypes: SideOperationTypes
    ): Single<Report> {
        // The Report is emitted only after the refresh step below succeeds, the same as in the
        // overload with a message.
        return reportRepository.judgePlayer(
            teamReportedId, operationTypes.toString()
        ).flatMap {
            return@flatMap invalidateRankingAndUpdateLeagueAndCurrentLeague(it)
        }
    }

    fun reportPlayer(
        teamReported: String,
        message: String
    ): Single<ReportSuccess> {
        // Unlike the judge calls, filing a report leaves the cached ranking and the league
        // untouched.
        return reportRepository.reportPlayer(teamReported, message)
    }

    fun judgeReportPlayer(
        teamReportedId: String,
        message: String,
        operationTypes: SideOperationTypes
    ): Single<Report> {
        return reportRepository.judgePlayerWithMessage(
            teamReportedId, operationTypes.toString(), message
        ).flatMap {
            return@flatMap invalidateRankingAndUpdateLeagueAndCurrentLeague(it)
        }
    }

    private fun invalidateRankingAndUpdateLeagueAndCurrentLeague(reportResult: Report)
            : Single<Report> {
        // The refresh and the cache clear are zipped, each subscribed on the io scheduler. The
        // zipper ignores both results and emits the Report passed in, so an error from either
        // makes the whole Single fail.
        return getCurrentLeagueIdUseCase
            .execute()
            .flatMap { currentLeagueId ->
                return@flatMap Single.zip(
                        listOf(
                            refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase
                                .execute(currentLeagueId),
                            run {
                                // Cleared right away; the zip only waits on a placeholder value
                                leagueRankingRepository.clear()
                                Single.just(Unit)
                            }
                        ).map {
                            it.subscribeOn(SchedulerProvider.io())
                        }
                    ) {
                        reportResult
                    }
            }
    }
}
