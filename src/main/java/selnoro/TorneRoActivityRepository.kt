package selnoro

import app.api.FantasticApi
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoActivityResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Activity feed of a fantastic team, one page per call, always from the server.
 */
class TorneRoActivityRepository @Inject constructor(
    private val api: FantasticApi
) {
    fun getActivity(teamId: String, page: Int): Single<TorneRoActivityResponse> =
        api.getTeamActivity(teamId, page)
}
