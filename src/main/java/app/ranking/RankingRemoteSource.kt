/*
 * Fetches league rankings from the fantasy API. get supplies the total ranking for the shared
 * cache, and fetchWeekRanking supplies a single week's ranking.
 */
package app.ranking

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import data.cache.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

class RankingRemoteSource @Inject constructor(private val api: FantasyApi) :
    RemoteDataSource<String, List<FantasyRanking>>() {
    override fun get(key: String) = api.getLeagueRanking(key)

    /**
     * This is outside the RemoteDataSource override, so RankingRepository calls it directly and
     * week results are never stored in memory.
     */
    fun fetchWeekRanking(
        key: String,
        week: Int,
    ): Single<List<FantasyRanking>> {
        return api.getLeagueRankingByWeek(key, week)
    }
}
