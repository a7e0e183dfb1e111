/*
 * Passes the given id straight to the repository's getAppSetIdForScope and returns that Single
 * unchanged, with no scheduler set.
 */
package com.zenvivex.laligafantasy.business.use_cases.device_ids.application_scope_id

import app.datasource.AppSetIdRepository
import io.reactivex.Single
import javax.inject.Inject

class SaveNewApplicationScopeIdUseCase @Inject constructor(
    private val applicationScopeIdRepository: AppSetIdRepository
) {
    fun execute(applicationScopeId: String): Single<String> {
        return this.applicationScopeIdRepository.getAppSetIdForScope(applicationScopeId)
    }
}
