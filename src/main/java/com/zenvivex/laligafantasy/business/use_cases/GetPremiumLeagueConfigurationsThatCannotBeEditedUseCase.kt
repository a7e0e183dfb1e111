package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationEditionData
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case in charge of returning the list of premium league configurations that cannot be edited
 */
class GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase @Inject constructor() {

    /**
     * Returns a single with the list of configurations that must be reported to the user as
     * configurations that cannot be edited
     */
    fun execute() : Single<List<LeagueConfigurationEditionData>> = Single.fromCallable {
        // The list is rebuilt on each subscription and always holds exactly one entry, keyed
        // "loan".
        buildList<LeagueConfigurationEditionData> {
            add(LeagueConfigurationEditionData("loan", true, false))
        }
    }
}
