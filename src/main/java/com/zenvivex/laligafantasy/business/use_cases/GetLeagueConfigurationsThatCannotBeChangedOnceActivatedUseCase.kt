/*
 * Emits the fixed keys "loan" and "barters" when subscribed.
 */
package com.zenvivex.laligafantasy.business.use_cases

import io.reactivex.Single
import javax.inject.Inject

class GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase @Inject constructor() {
    fun execute(): Single<List<String>> {
        return Single.fromCallable {
            listOf("loan", "barters")
        }
    }
}
