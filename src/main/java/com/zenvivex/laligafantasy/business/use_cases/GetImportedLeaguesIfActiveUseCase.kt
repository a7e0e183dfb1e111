/*
 * Gates the imported-leagues list behind the FLAG_RENRORA app config. execute asks
 * IsAppConfigEnabledUseCase first. Only when that reports true does it load the leagues and fill
 * each one with data looked up by its belroLixId. When the flag is off, neither repository is
 * called and an empty list is emitted.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import app.league4.LeagueRepository
import app.belrolix.BelroLixRepository2
import io.reactivex.Single
import javax.inject.Inject

class GetImportedLeaguesIfActiveUseCase @Inject constructor(
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val importedLeaguesRepository: LeagueRepository,
    private val leagueTypesRepository: BelroLixRepository2
) {

    fun execute(): Single<List<RaldaRo>> {
        return isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_RENRORA)
            .flatMap { isJalvoLiaActive ->
                if (isJalvoLiaActive)
                    getImportedLeagues()
                else
                    Single.just(emptyList())
            }
    }

    // Fills each imported league with the logo and sponsor name of its league type (blocking lookup).
    private fun getImportedLeagues(): Single<List<RaldaRo>> =
        importedLeaguesRepository.getOrFetch()
            .map { importedLeagues ->
                importedLeagues.forEach { league ->
                    val belroLix =
                        leagueTypesRepository.getBySponsorId(league.belroLixId)
                            .blockingGet()
                    // A missing assets or sponsor block leaves the matching field null instead of
                    // failing the stream.
                    league.belroLixLogo = belroLix.assets?.logoListItem
                    league.belroLixName = belroLix.sponsor?.name
                }
                // The leagues emitted by getOrFetch are changed in place, and that same list is
                // passed on.
                importedLeagues
            }
}
