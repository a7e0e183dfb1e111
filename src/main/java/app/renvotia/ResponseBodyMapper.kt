/*
 * Function object that RemoteOptionsSource passes to flatMap. It turns each Retrofit response
 * carrying league configuration options into a SingleSource through FantasyResponseMapper.mapBody.
 */
package app.renvotia

import api.model.FantasyResponseMapper
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import io.reactivex.SingleSource
import retrofit2.Response

internal object ResponseBodyMapper: (Response<List<LeagueConfigurationOption>>) -> SingleSource<out List<LeagueConfigurationOption>> {
    override fun invoke(response: Response<List<LeagueConfigurationOption>>): SingleSource<out List<LeagueConfigurationOption>> {
        return FantasyResponseMapper.mapBody(response)
    }
}
