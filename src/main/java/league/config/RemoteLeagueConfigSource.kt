/*
 * Remote source that loads league configuration options from the fantasy API and feeds them to the
 * cached league configuration repository.
 */
package league.config

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import io.reactivex.Single
import javax.inject.Inject

class RemoteLeagueConfigSource @Inject constructor(
    private val api: FantasyApi,
) : RemoteDataSource<List<LeagueConfigurationOption>>() {

    override fun fetch(): Single<List<LeagueConfigurationOption>> {
        // The API's Single is flatMapped through mapBody, so subscribers receive its mapped result
        // rather than the raw response.
        return api.getLeagueConfigurations().flatMap(FantasyResponseMapper::mapBody)
    }
}
