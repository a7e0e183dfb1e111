package ranking

import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Nothing is stored here. Every call goes straight to the remote source, so each request is
 * answered by the API.
 */
@Singleton
class RankingRepository @Inject constructor(private val remoteDataSource: RankingRemoteDataSource) {

    /**
     * Method that gets the globalFantasyClassification but properly filtered by a [month].
     */
    fun getRankingsByMonth(month: String): Single<List<FantasyRanking>> {
        return remoteDataSource.getRankingsByMonth(month)
    }

    fun getAllRankings(): Single<List<FantasyRanking>> {
        return remoteDataSource.getAllRankings()
    }

    fun getRankingsBySponsor(sponsorId: Int): Single<List<FantasyRanking>> {
        return remoteDataSource.getRankingsBySponsor(sponsorId)
    }

    /**
     * Sponsor id comes before month here, but the week-and-sponsor variant puts the week first.
     * Check argument order when calling these.
     */
    fun getRankingsBySponsorAndMonth(sponsorId: Int, month: String): Single<List<FantasyRanking>> {
        return remoteDataSource.getRankingsBySponsorAndMonth(sponsorId, month)
    }

    fun getRankingsByWeek(weekNumber: Int): Single<List<FantasyRanking>> {
        return remoteDataSource.getRankingsByWeek(weekNumber)
    }

    /**
     * Gets the sponsor's ranking for a certain week.
     *
     * @param weekNumber the week.
     * @param sponsorId  the sponsor id.
     * @return a ranking for the given sponsor, on the given week.
     */
    fun getRankingsByWeekAndSponsor(weekNumber: Int, sponsorId: Int): Single<List<FantasyRanking>> {
        return remoteDataSource.getRankingsByWeekAndSponsor(weekNumber, sponsorId)
    }

    /**
     * Delegates to getRankingsUpToWeek, a different endpoint from getRankingsByWeek. Keep the two
     * distinct when rewiring.
     */
    fun getRankingsUpToWeek(weekNumber: Int): Single<List<FantasyRanking>> {
        return remoteDataSource.getRankingsUpToWeek(weekNumber)
    }
}
