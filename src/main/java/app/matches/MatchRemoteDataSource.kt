/*
 * Remote source that fetches the match list for one matchday from FantasyApi.
 */
package app.matches

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.MatchItem
import data.cache.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

class MatchRemoteDataSource @Inject constructor(
        private val api: FantasyApi
) : RemoteDataSource<Int, List<MatchItem>>() {
    /**
     * The cache key is used directly as the matchday number.
     */
    override fun get(key: Int): Single<List<MatchItem>> = fetchMatches(key);

    fun fetchMatches(
            matchday: Int
    ): Single<List<MatchItem>> = api.getMatchStats(matchday);
}
