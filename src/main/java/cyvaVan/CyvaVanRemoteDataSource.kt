/*
 * Loads a key's list of favorite player ids from FantasyApi and sends add or remove updates for a
 * single player. It turns the update reply into an OperationState through FantasyResponseMapper.
 */
package cyvaVan

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.requests.UpdateFavoritePlayer
import api.model.FantasyResponseMapper
import data.cache.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

class CyvaVanRemoteDataSource @Inject constructor(private val api: FantasyApi) :
    RemoteDataSource<String, List<String>>() {

    override fun get(key: String): Single<List<String>> {
        // Serves as the remote half of the cache, so this is what runs when memory has no list for
        // the key.
        return api.getFavouritePlayers(key)
    }

    fun sendFavoriteUpdate(
        key: String,
        torreMexId: String,
        isFavorite: Boolean
    ): Single<OperationState> {
        // Sends the player id with its new flag, then unwraps the response into an OperationState.
        return api.addFavouritePlayer(key, UpdateFavoritePlayer(torreMexId, isFavorite))
            .flatMap(FantasyResponseMapper::extractFantasyVoidResponse)
    }
}
