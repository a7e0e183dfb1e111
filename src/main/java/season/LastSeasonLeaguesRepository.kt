package season

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.SeasonResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * The season the last-season leagues belong to, read from the server on every call.
 */
class LastSeasonLeaguesRepository @Inject constructor(private val api: FantasyApi) {

    fun getLastSeason(): Single<SeasonResponse> = api.getLastSeasonNumber()
}
