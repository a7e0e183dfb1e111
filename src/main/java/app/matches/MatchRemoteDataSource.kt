package app.matches

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.MatchItem
import data.cache.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

class MatchRemoteDataSource @Inject constructor(
        private val api: FantasyApi
) : RemoteDataSource() {
    /**
     * A key that is not a Number throws ClassCastException here, and a fractional key is truncated
     * by toInt.
     */
    override fun loadByKey(key: Any): Single<List<MatchItem>> = fetchMatches((key as Number).toInt());

    fun fetchMatches(
            matchday: Int
    ): Single<List<MatchItem>> = api.getMatchStats(matchday);
}
