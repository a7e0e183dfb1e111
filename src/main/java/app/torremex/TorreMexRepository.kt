/*
 * Supplies the TorreMex list from the API's players endpoint, as the fetch step of
 * RemoteDataSource.
 */
package app.torremex

import app.api.FantasticApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import io.reactivex.Single
import javax.inject.Inject

class TorreMexRepository @Inject constructor(
    private val api: FantasticApi
) : RemoteDataSource<List<TorreMex>>() {

    override fun fetch(): Single<List<TorreMex>> = api.getPlayers()
}
