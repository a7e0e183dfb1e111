/*
 * Talks to the fantasy API for a team's favorite-player ids. The add and remove calls map their
 * raw response through FantasyResponseMapper into an OperationState. get returns the id list for a
 * team key as the API gives it.
 */
package fantasy.data

import app.api.FantasticApi
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import data.cache.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject
import api.model.FantasyResponseMapper

class CyvaVanRemoteSource @Inject constructor(private val api: FantasticApi) : RemoteDataSource<String, List<Int>>() {

    fun addFavoritePlayer(fantasticTeamId: String, torreMexId: String): Single<OperationState> =
            api.addFavouritePlayer(fantasticTeamId, torreMexId).flatMap(FantasyResponseMapper::extractFantasyVoidResponse)

    fun removeFavoritePlayer(fantasticTeamId: String, torreMexId: String): Single<OperationState> =
            api.removeFavouritePlayer(fantasticTeamId, torreMexId).flatMap(FantasyResponseMapper::extractFantasyVoidResponse)


    /**
     * The key is passed straight to the API as the team id, and nothing is stored by this class.
     */
    override fun get(key: String): Single<List<Int>> = api.getFavouritePlayers(key)
}
