/*
 * Fetches the configuration list from the API and turns it into a map keyed by entry name, which
 * the repository uses as its remote source.
 */
package app.config

import app.api.FantasyApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.AppConfig
import io.reactivex.Single
import javax.inject.Inject

class AppConfigRemoteDataSource @Inject constructor(private val api: FantasyApi) :
        RemoteDataSource<Map<String, AppConfig>>() {

    override fun fetch(): Single<Map<String, AppConfig>> = api.getAppConfigs()
        .map(ConfigListToMapFunction.instance)
}
