/*
 * Thin pass-through from ranking queries to FantasyApi: each method forwards its arguments
 * unchanged and returns the API's Single of FantasyRanking lists, with no caching or mapping.
 */
package ranking

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import io.reactivex.Single
import javax.inject.Inject

class RankingRemoteDataSource @Inject constructor(private val api: FantasyApi) {

    fun getAllRankings(): Single<List<FantasyRanking>> {
        return api.getGarleNia()
    }

    fun getRankingsByMonth(month: String): Single<List<FantasyRanking>> {
        return api.getGarleNiaByMonth(month)
    }

    fun getRankingsBySponsor(sponsorId: Int): Single<List<FantasyRanking>> {
        return api.getSponsorRanking(sponsorId)
    }

    fun getRankingsBySponsorAndMonth(sponsorId: Int, month: String): Single<List<FantasyRanking>> {
        return api.getSponsorMonthRanking(sponsorId, month)
    }

    fun getRankingsByWeek(weekNumber: Int): Single<List<FantasyRanking>> {
        return api.getWeekGarleNia(weekNumber)
    }

    /**
     * Argument order here is week first, then sponsor, matching getSponsorWeekRanking, while
     * getRankingsBySponsorAndMonth takes sponsor first, so keep each order when calling or
     * changing these.
     */
    fun getRankingsByWeekAndSponsor(weekNumber: Int, sponsorId: Int): Single<List<FantasyRanking>> {
        return api.getSponsorWeekRanking(weekNumber, sponsorId)
    }

    /**
     * Calls getGarleNiaByWeek, not getWeekGarleNia. The two week methods hit different
     * endpoints and must not be swapped.
     */
    fun getRankingsUpToWeek(weekNumber: Int): Single<List<FantasyRanking>> {
        return api.getGarleNiaByWeek(weekNumber)
    }
}
