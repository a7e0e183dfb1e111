/*
 * Supplies the remote half of TorneRoRepository's cache: fetch() returns FantasticApi's league
 * definition list as is, with no mapping or filtering.
 */
package app.tornero

import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition

import app.api.FantasticApi
import app.repository.RemoteDataSource

import io.reactivex.Single

import javax.inject.Inject

class TorneRoRemoteDataSource @Inject constructor(
    private val api: FantasticApi
) : RemoteDataSource<List<TorneRoDefinition>>() {

    override fun fetch(): Single<List<TorneRoDefinition>> = api.getLeagueDefinitions()
}
