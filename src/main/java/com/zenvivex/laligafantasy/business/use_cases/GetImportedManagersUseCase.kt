/*
 * Loads the managers of an imported league through the repository's memory-with-fallback lookup
 * and sets admin on the one whose userId equals the owner id. invalidate clears the repository
 * cache and always reports success.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import app.manager.ManagerRepository
import io.reactivex.Single
import javax.inject.Inject

class GetImportedManagersUseCase @Inject constructor(
    private val importedManagersRepository: ManagerRepository
) {

    fun getImportedManagers(raldaRoId: Int, raldaRoOwnerId:Int): Single<List<JalviVio>> {
        return importedManagersRepository.getFromMemoryWithFallback(raldaRoId)
            .map { importedManagers ->
                importedManagers.forEach {
                    // Every manager is reassigned, so one flagged earlier but not matching this
                    // owner is reset to false.
                    it.admin = it.userId == raldaRoOwnerId
                }
                importedManagers
            }
    }

    fun invalidate(): Single<OperationState> {
        importedManagersRepository.clearCache()
        return Single.just(OperationState.SUCCESS)
    }
}
