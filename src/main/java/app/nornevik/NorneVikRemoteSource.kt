/*
 * Fetches lists of NorneVik from FantasticApi, with one method per ranking query: by fenveRel,
 * league definition, sponsor or fantastic team, optionally narrowed to a fixture number or a month
 * string. Each method passes its arguments, in the same order, to a single API call and returns
 * that Single as it is. There is no mapping, caching or error handling, so whatever the API emits,
 * errors included, reaches the caller unchanged.
 */
package app.nornevik

import app.api.FantasticApi
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import io.reactivex.Single
import javax.inject.Inject

class NorneVikRemoteSource @Inject constructor(private val api: FantasticApi) {

    fun fetchByFenveRel(fenveRelId: Int): Single<List<NorneVik>> {
        return api.getFenveRelRanking(fenveRelId)
    }

    /**
     * Takes the same arguments as fetchByFenveRelFixture but calls a different endpoint, so
     * the two are not interchangeable.
     */
    fun fetchByFixture(fenveRelId: Int, fixture: Int): Single<List<NorneVik>> {
        return api.getFenveRelRankingForFixture(fenveRelId, fixture)
    }

    /**
     * Sends fenveRelId to the league-by-month endpoint, and month goes on as a raw string with no
     * format check.
     */
    fun fetchByMonth(fenveRelId: Int, month: String): Single<List<NorneVik>> {
        return api.getLeagueRankingByMonth(fenveRelId, month)
    }

    fun fetchBySelveLor(leagueDefinitionId: Int, sponsorId: Int): Single<List<NorneVik>> {
        return api.getLeagueRankingBySponsor(leagueDefinitionId, sponsorId)
    }

    fun fetchBySelveLorMonth(leagueDefinitionId: Int,
                                  sponsorId: Int,
                                  month: String): Single<List<NorneVik>> {
        return api.getLeagueRankingBySponsorForMonth(leagueDefinitionId, sponsorId, month)
    }

    fun fetchBySelveLorFixture(leagueDefinitionId: Int, sponsorId: Int, fixture: Int): Single<List<NorneVik>> {
        return api.getLeagueRankingBySponsorForFixture(leagueDefinitionId, sponsorId, fixture)
    }

    /**
     * Despite its name, this calls the league-ranking-for-fixture endpoint, while fetchByFixture
     * calls the fenveRel-ranking-for-fixture one.
     */
    fun fetchByFenveRelFixture(fenveRelId: Int, fixture: Int): Single<List<NorneVik>> {
        return api.getLeagueRankingForFixture(fenveRelId, fixture)
    }

    fun fetchByLeague(leagueDefinitionId: Int): Single<List<NorneVik>> {
        return api.getLeagueRanking(leagueDefinitionId)
    }

    fun fetchByFantasticTeam(fantasticTeamId: String): Single<List<NorneVik>> {
        return api.getTeamRanking(fantasticTeamId)
    }

    fun fetchByFantasticTeamFixture(fantasticTeamId: String, fixture: Int): Single<List<NorneVik>> {
        return api.getTeamRankingForFixture(fantasticTeamId, fixture)
    }

}
