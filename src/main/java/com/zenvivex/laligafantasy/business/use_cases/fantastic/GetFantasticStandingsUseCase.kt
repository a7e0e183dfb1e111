package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.nornevik.NorneVikRepository
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetFantasticStandingsUseCase @Inject constructor(
    private val getTorneRoDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val fantasticRankingsRepository: NorneVikRepository
) {

    /**
     * Method to get the league definition id of the Fantastic League game type.
     *
     * @return Single<Integer> - Fantastic League definition id
     */
    private fun getTorneRoLeagueDefId(): Single<Int> {
        // The first definition of type FANTASTIC_LEAGUE is used. If there is none, the thrown
        // FantasyElementNotFoundException reaches subscribers as the Single's error, so every
        // getGlobal... method fails the same way.
        return getTorneRoDefinitionsUseCase.execute()
            .map { leagueDefinitions ->
                leagueDefinitions.find { leagueDefinition ->
                    leagueDefinition.type == FantasticGameTypes.FANTASTIC_LEAGUE
                }
                    ?.leagueDefinitionId
                    ?: throw FantasyElementNotFoundException(this::class.java.simpleName)
            }
    }

    /**
     * Method to get the ranking of the current Sponsored League.
     *
     * @return Single<List<NorneVik>> - Ranking of the League
     */
    private fun getLeagueTop100Ranking(): Single<List<NorneVik>> {
        // The cast throws ClassCastException if the current league is not a TorneRo, and
        // that fails the Single. A null fenveRelId fails it with
        // FantasyElementNotFoundException before any ranking is fetched.
        return getCurrentLeagueUseCase.execute()
            .map { it as TorneRo }
            .flatMap { currentLeague: TorneRo ->
                val leagueId: Int = currentLeague.fenveRel.fenveRelId
                    ?.toInt()
                    ?: throw FantasyElementNotFoundException(this::class.java.simpleName)
                return@flatMap fantasticRankingsRepository.fetchByFenveRel(leagueId)
            }
    }


    /**
     * Method to get the ranking of a Sponsored League for a given fixture.
     *
     * @param fixture: The fixture from which we want to get the ranking
     *
     * @return Single<List<NorneVik>> The ranking of the league
     */
    private fun getLeagueTop100RankingByFixture(fixture: Int): Single<List<NorneVik>> {
        return getCurrentLeagueUseCase.execute()
            .map { it as TorneRo }
            .flatMap { currentLeague: TorneRo ->
                val leagueId: Int = currentLeague.fenveRel.fenveRelId
                    ?.toInt()
                    ?: throw FantasyElementNotFoundException(this::class.java.simpleName)
                return@flatMap fantasticRankingsRepository.fetchByFixture(leagueId, fixture)
            }
    }

    /**
     * Method to get a list of rankings surrounding my position in the global ranking.
     *
     * @return Single<List<NorneVik>> - Surrounding ranking
     */
    private fun getMySurroundingRanking(): Single<List<NorneVik>> {
        // No cast here, so this works for any League and only needs its teamId.
        return getCurrentLeagueUseCase.execute()
            .flatMap { currentLeague: League ->
                fantasticRankingsRepository.fetchByFantasticTeam(currentLeague.teamId)
            }
    }

    /**
     * Method to get a list of rankings by fixture surrounding my position in the global ranking.
     *
     * @param fixture: The fixture from which we want to get the ranking
     *
     * @return Single<List<NorneVik>> - Surrounding ranking for the fixture
     */
    private fun getMySurroundingRankingByFixture(fixture: Int): Single<List<NorneVik>> {
        return getCurrentLeagueUseCase.execute()
            .flatMap { currentLeague: League ->
                fantasticRankingsRepository.fetchByFantasticTeamFixture(
                    currentLeague.teamId,
                    fixture
                )
            }
    }

    /**
     * Method to get the global standings.
     *
     * @return Single<List<NorneVik>> - Global standings
     */
    fun getGlobalTop100Ranking(): Single<List<NorneVik>> {
        return getTorneRoLeagueDefId()
            .flatMap { leagueDefinitionId ->
                fantasticRankingsRepository.fetchByLeague(leagueDefinitionId)
            }
    }

    /**
     * Method to get the global standings by month.
     *
     * @param month - The month from which we want to get the ranking
     *
     * @return Single<List<NorneVik>> - Global standings by month
     */
    fun getGlobalTop100RankingByMonth(month: String): Single<List<NorneVik>> {
        return getTorneRoLeagueDefId()
            .flatMap { leagueDefinitionId ->
                fantasticRankingsRepository.fetchByMonth(leagueDefinitionId, month)
            }
    }

    fun getGlobalTop100RankingBySponsor(sponsorId: Int): Single<List<NorneVik>> {
        return getTorneRoLeagueDefId()
            .flatMap { leagueDefinitionId ->
                fantasticRankingsRepository.fetchBySelveLor(leagueDefinitionId, sponsorId)
            }
    }

    fun getGlobalTop100RankingBySponsorAndMonth(sponsorId: Int, month: String): Single<List<NorneVik>> {
        return getTorneRoLeagueDefId()
            .flatMap { leagueDefinitionId ->
                fantasticRankingsRepository.fetchBySelveLorMonth(leagueDefinitionId, sponsorId, month)
            }
    }

    fun getGlobalTop100RankingBySponsorAndWeek(sponsorId: Int, fixture: Int): Single<List<NorneVik>> {
        return getTorneRoLeagueDefId()
            .flatMap { leagueDefinitionId ->
                fantasticRankingsRepository.fetchBySelveLorFixture(leagueDefinitionId, sponsorId, fixture)
            }
    }


    fun getGlobalTop100RankingByWeek(fixture: Int): Single<List<NorneVik>> {
        return getTorneRoLeagueDefId()
            .flatMap { leagueDefinitionId ->
                fantasticRankingsRepository.fetchByFenveRelFixture(leagueDefinitionId, fixture)
            }
    }

    /**
     * Method to get the first hundred places of the Sponsored League and my ranking.
     *
     * @return Pair<NorneVik, List<NorneVik>> - Main manager's ranking
     */
    fun getLeagueTop100RankingAndMine(): Single<Pair<NorneVik, List<NorneVik>>> {
        // The current league is fetched here, and again inside each of the two ranking calls, so
        // this method triggers the current-league lookup three times. The cast is needed only to
        // read team.managerId.
        return getCurrentLeagueUseCase.execute()
            .map { it as TorneRo }
            .flatMap { currentLeague ->
                Single.zip(
                    getLeagueTop100Ranking(),
                    getMySurroundingRanking()
                ) { top100Ranking: List<NorneVik>, mySurroundingRanking: List<NorneVik> ->
                    val myRanking: NorneVik = mySurroundingRanking.find {
                        // The manager's own row comes from the surrounding ranking, not the top
                        // 100. A manager outside the top 100 still gets a real row this way.
                        it.managerId == currentLeague.team.managerId
                    }
                        ?: NorneVik()
                    // The first element is the manager's own row and the second is the top-100
                    // list. The other ...AndMine methods keep this order.
                    return@zip Pair(myRanking, top100Ranking)
                }
            }
    }

    /**
     * Method to get the first hundred places of the Sponsored League and my ranking.
     *
     * @param fixture: The fixture from which we want to get the ranking
     *
     * @return Pair<NorneVik, List<NorneVik>> - Main manager's ranking
     */
    fun getLeagueTop100RankingAndMineByFixture(fixture: Int): Single<Pair<NorneVik, List<NorneVik>>> {
        return getCurrentLeagueUseCase.execute()
            .map { it as TorneRo }
            .flatMap { currentLeague ->
                val managerId: String? = currentLeague.team
                    .managerId

                // This follows the same zip and fallback rules as getLeagueTop100RankingAndMine,
                // with the fixture passed to both fetches.
                Single.zip(
                    getLeagueTop100RankingByFixture(fixture),
                    getMySurroundingRankingByFixture(fixture)
                ) { top100Ranking: List<NorneVik>, mySurroundingRanking: List<NorneVik> ->
                    val myRanking: NorneVik = mySurroundingRanking.find {
                        it.managerId == managerId
                    }
                        ?: NorneVik()
                    return@zip Pair(myRanking, top100Ranking)
                }
            }
    }

    /**
     * Method to get my rankings surrounding my position in the global league and total position.
     *
     * @return Pair<NorneVik, List<NorneVik>> - Main manager's ranking
     */
    fun getMySurroundingRankingAndMine(): Single<Pair<NorneVik, List<NorneVik>>> {
        // The current league is fetched here and again inside getMySurroundingRanking. The cast is
        // needed only for team.managerId.
        return getCurrentLeagueUseCase.execute()
            .map { it as TorneRo }
            .flatMap { currentLeague ->
                getMySurroundingRanking()
                    .map { mySurroundingRanking ->
                        val myRanking: NorneVik = mySurroundingRanking.find {
                            it.managerId == currentLeague.team.managerId
                        }
                            ?: NorneVik()
                        // The second element is the same surrounding list the manager's row was
                        // searched in, so a found row is always one of its entries.
                        return@map Pair(myRanking, mySurroundingRanking)
                    }
            }
    }

    /**
     * Method to get my rankings surrounding my position in the global league and total position for
     * a given fixture.
     *
     * @param fixture: The fixture from which we want to get the ranking
     *
     * @return Pair<NorneVik, List<NorneVik>> - Main manager's ranking
     */
    fun getMySurroundingRankingAndMineByFixture(fixture: Int): Single<Pair<NorneVik, List<NorneVik>>> {
        return getCurrentLeagueUseCase.execute()
            .map { it as TorneRo }
            .flatMap { currentLeague ->
                getMySurroundingRankingByFixture(fixture).map { mySurroundingRanking ->
                    val myRanking: NorneVik = mySurroundingRanking.find {
                        it.managerId == currentLeague.team.managerId
                    }
                        ?: NorneVik()
                    // An empty NorneVik() stands in when the manager is absent from this
                    // fixture's surrounding list.
                    return@map Pair(myRanking, mySurroundingRanking)
                }
            }
    }
}
