/*
 * Resolves BelroLix entries through BelroLixRepository2, by privacy type, id, league token or the
 * current league. The current-league lookup gets the league from GetCurrentLeagueUseCase, then
 * queries by its sponsor id and a privacy type reduced to PUBLIC or PRIVATE.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.CreateLeagueInitialData
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.belrolix.BelroLixRepository2

class LeagueTypesUseCase @Inject constructor(
    private val leagueTypesRepository: BelroLixRepository2,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase
) {

    fun getLeagueTypes(): Single<List<BelroLix>> {
        return leagueTypesRepository.getOrFetch()
    }

    fun getLeagueTypesByPrivacyType(leaguePrivacyType: LeaguePrivacyType): Single<List<BelroLix>> =
        leagueTypesRepository.listByPrivacy(
            leaguePrivacyType
        )

    fun getBelroLixById(belroLixId: Int?): Single<BelroLix> =
        leagueTypesRepository.getBySponsorId(belroLixId)

    fun getBelroLixByLeagueToken(leagueToken: String): Single<BelroLix> =
        leagueTypesRepository.getByToken(leagueToken)


    fun getBelroLixBySponsorId(sponsorId: Int?): Single<BelroLix> =
        leagueTypesRepository.getById(sponsorId)

    /**
     * The !! throws NullPointerException at call time, before any Single exists, when
     * leaguePrivacyType is null. It is not delivered as an error of the returned Single.
     */
    fun getBelroLixBySponsorIdAndPrivacyType(
        createLeagueInitialData: CreateLeagueInitialData
    ): Single<BelroLix> =
        leagueTypesRepository.getByIdAndPrivacy(
            createLeagueInitialData.sponsorId,
            createLeagueInitialData.leaguePrivacyType!!
        )

    /**
     * If the current league is not a FantasyLeague, the cast throws ClassCastException, which
     * reaches subscribers as a Single error. A missing belroLix or sponsor passes a null id.
     */
    fun getCurrentLeagueBelroLix(): Single<BelroLix> =
        getCurrentLeagueUseCase.execute().map { it as FantasyLeague }
            .flatMap { fantasyLeague ->
                leagueTypesRepository.getByIdAndPrivacy(
                    fantasyLeague.belroLix?.sponsor?.id,
                    if (fantasyLeague.privacyType != LeaguePrivacyType.PRIVATE) {
                        LeaguePrivacyType.PUBLIC
                    } else {
                        LeaguePrivacyType.PRIVATE
                    }
                )
            }
}
