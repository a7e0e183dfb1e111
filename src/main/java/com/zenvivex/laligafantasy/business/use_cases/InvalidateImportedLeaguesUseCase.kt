/*
 * Clears the imported-leagues repository cache and reports `SUCCESS`.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.league4.LeagueRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject

class InvalidateImportedLeaguesUseCase @Inject constructor(
    private val importedLeaguesRepository: LeagueRepository
) {
    fun execute(): Single<OperationState> {
        // `clearCache()` runs on each subscription rather than when `execute()` is called, and a
        // thrown exception becomes an error emission.
        return Single.fromCallable {
            importedLeaguesRepository.clearCache()
            OperationState.SUCCESS
        }
    }
}
