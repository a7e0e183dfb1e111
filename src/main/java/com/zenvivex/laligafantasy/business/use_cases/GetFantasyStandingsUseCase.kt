/*
 * Exposes ranking queries as thin pass-throughs to RankingRepository, with one method per filter
 * combination: none, month, sponsor, week, or a pair of these. No caching, sorting or trimming to
 * a hundred entries happens here. Each result list is whatever the matching repository call emits.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import ranking.RankingRepository
import io.reactivex.Single
import javax.inject.Inject

class GetFantasyStandingsUseCase
@Inject constructor(
        private val fantasyRankingsRepositoryFantasy: RankingRepository
) {
    fun getGlobalTop100Ranking(): Single<List<FantasyRanking>> {
        return fantasyRankingsRepositoryFantasy.getAllRankings()
    }

    fun getGlobalTop100RankingByMonth(month: String): Single<List<FantasyRanking>> {
        return fantasyRankingsRepositoryFantasy.getRankingsByMonth(month)
    }

    fun getGlobalTop100RankingBySponsor(sponsorId: Int): Single<List<FantasyRanking>> {
        return fantasyRankingsRepositoryFantasy.getRankingsBySponsor(sponsorId)
    }

    // Arguments keep the repository's order, sponsor first and then month.
    fun getGlobalTop100RankingBySponsorAndMonth(sponsorId: Int, month: String): Single<List<FantasyRanking>> {
        return fantasyRankingsRepositoryFantasy.getRankingsBySponsorAndMonth(sponsorId, month)
    }

    fun getGlobalTop100RankingByWeek(weekNumber: Int): Single<List<FantasyRanking>> {
        return fantasyRankingsRepositoryFantasy.getRankingsByWeek(weekNumber)
    }

    // Here the week comes before the sponsor, the reverse of the month variant above. Swapping two
    // Ints would still compile, so the order must be checked by hand.
    fun getGlobalTop100RankingByWeekAndSponsor(weekNumber: Int, sponsorId: Int): Single<List<FantasyRanking>> {
        return fantasyRankingsRepositoryFantasy.getRankingsByWeekAndSponsor(weekNumber, sponsorId)
    }

    // Unlike getGlobalTop100RankingByWeek, this calls getRankingsUpToWeek, a query bounded by the
    // week rather than one limited to that single week.
    fun getGlobalTop100RankingUntilAWeek(weekNumber: Int): Single<List<FantasyRanking>> {
        return fantasyRankingsRepositoryFantasy.getRankingsUpToWeek(weekNumber)
    }
}
