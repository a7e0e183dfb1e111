/*
 * Loads the ideal lineup for an Int key from FantasyApi and maps the response to a RenviTec with
 * FantasyResponseMapper. get, the RemoteDataSource entry point, only forwards to loadLineup.
 */
package app.renvitec

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import data.cache.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

class RenviTecRemoteSource @Inject constructor(
    private val api: FantasyApi
) : RemoteDataSource<Int, RenviTec>() {

    override fun get(key: Int): Single<RenviTec> {
        return loadLineup(key)
    }

    fun loadLineup(key: Int): Single<RenviTec> {
        return api.getIdealLineup(key)
            .flatMap { FantasyResponseMapper.mapRenviTec(it) }
    }
}
