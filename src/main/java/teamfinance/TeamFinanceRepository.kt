package teamfinance

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.TeamFinance
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A team's finance, read from the server on every call, since market operations change it.
 */
@Singleton
class TeamFinanceRepository @Inject constructor(private val api: FantasyApi) {

    fun getTeamFinance(teamId: String): Single<TeamFinance> = api.getTeamFinance(teamId)
}
