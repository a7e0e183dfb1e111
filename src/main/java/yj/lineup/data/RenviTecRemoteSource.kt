/*
 * Loads one RenviTec by Int key through FantasyApi.getProfitableLineup and maps the response with
 * FantasyResponseMapper. An error from the call or the mapper ends the Single with an error.
 */
package yj.lineup.data

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import data.cache.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

/**
 * Origen de obtención para RenviTec.
 */
class RenviTecRemoteSource @Inject constructor(private val api: FantasyApi)
    : RemoteDataSource<Int, RenviTec>() {

    override fun get(key: Int): Single<RenviTec> = api.getProfitableLineup(key)
            .flatMap { FantasyResponseMapper.mapRenviTec(it) }
}
