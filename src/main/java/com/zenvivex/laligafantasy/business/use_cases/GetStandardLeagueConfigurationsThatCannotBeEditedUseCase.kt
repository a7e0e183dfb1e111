package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationEditionData
import io.reactivex.Single
import javax.inject.Inject

class GetStandardLeagueConfigurationsThatCannotBeEditedUseCase @Inject constructor() {
    fun execute(): Single<List<LeagueConfigurationEditionData>> {
        // fromCallable defers building the list until subscription. The only entry is
        // privoRa, with both flags false.
        return Single.fromCallable {
            buildList {
                // PrivoRa
                add(LeagueConfigurationEditionData("privoRa", false, false))
            }
        }
    }
}
