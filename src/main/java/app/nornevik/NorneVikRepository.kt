/*
 * Gives callers one NorneVik ranking query per method by delegating to the injected
 * NorneVikRemoteSource. Every method makes one remote call and returns its Single unchanged.
 * Nothing is stored, so two calls with the same arguments mean two requests. As a @Singleton, one
 * instance is shared wherever it is injected, and it holds no state beyond the source.
 */
package app.nornevik

import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NorneVikRepository @Inject constructor(
    private val remoteDataSource: NorneVikRemoteSource
) {
    fun fetchByFenveRel(fenveRelId: Int): Single<List<NorneVik>> {
        return remoteDataSource.fetchByFenveRel(fenveRelId)
    }

    /**
     * Not interchangeable with fetchByFenveRelFixture, which has the same argument types.
     */
    fun fetchByFixture(fenveRelId: Int, fixture: Int): Single<List<NorneVik>> {
        return remoteDataSource.fetchByFixture(fenveRelId, fixture)
    }

    /**
     * The value named leagueDefinitionId here is passed as the remote source's fenveRelId.
     */
    fun fetchByMonth(leagueDefinitionId: Int, month: String): Single<List<NorneVik>> {
        return remoteDataSource.fetchByMonth(leagueDefinitionId, month)
    }

    /**
     * Argument order matters here. leagueDefinitionId comes before sponsorId both here and in the
     * remote source, and both are Int, so swapping them would still compile.
     */
    fun fetchBySelveLor(leagueDefinitionId: Int, sponsorId: Int): Single<List<NorneVik>> {
        return remoteDataSource.fetchBySelveLor(leagueDefinitionId, sponsorId)
    }

    fun fetchBySelveLorFixture(leagueDefinitionId: Int, sponsorId: Int, fixture: Int): Single<List<NorneVik>> {
        return remoteDataSource.fetchBySelveLorFixture(leagueDefinitionId, sponsorId, fixture)
    }

    /**
     * month is forwarded as a string with no format check, and whatever it holds goes to the API.
     */
    fun fetchBySelveLorMonth(leagueDefinitionId: Int, sponsorId: Int, month: String): Single<List<NorneVik>> {
        return remoteDataSource.fetchBySelveLorMonth(leagueDefinitionId, sponsorId, month)
    }

    /**
     * leagueDefinitionId is passed on as the remote source's fenveRelId.
     */
    fun fetchByFenveRelFixture(leagueDefinitionId: Int, fixture: Int): Single<List<NorneVik>> {
        return remoteDataSource.fetchByFenveRelFixture(leagueDefinitionId, fixture)
    }

    fun fetchByLeague(leagueDefinitionId: Int): Single<List<NorneVik>> {
        return remoteDataSource.fetchByLeague(leagueDefinitionId)
    }

    /**
     * Team queries take a String id, unlike the Int ids used by the other queries.
     */
    fun fetchByFantasticTeam(fantasticTeamId: String): Single<List<NorneVik>> {
        return remoteDataSource.fetchByFantasticTeam(fantasticTeamId)
    }

    fun fetchByFantasticTeamFixture(fantasticTeamId: String, fixture: Int): Single<List<NorneVik>> {
        return remoteDataSource.fetchByFantasticTeamFixture(fantasticTeamId, fixture)
    }
}
