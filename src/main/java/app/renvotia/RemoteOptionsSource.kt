package app.renvotia

import app.api.FantasyApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import io.reactivex.Single
import javax.inject.Inject

/**
 * Remote side of RenvoTiaRepository; each fetch asks the API for the premium league
 * configurations.
 */
class RemoteOptionsSource @Inject constructor(private val api: FantasyApi): RemoteDataSource<List<LeagueConfigurationOption>>() {
    override fun fetch(): Single<List<LeagueConfigurationOption>> {
        // The raw Response is turned into its body by ResponseBodyMapper.
        return api.getPremiumLeagueConfigurations().flatMap(ResponseBodyMapper::invoke)
    }
}
