/*
 * Reports the application scope id together with whether it changed. execute subscribes to two
 * repository Singles on the background scheduler: one for the stored id with fallback and one
 * fetched remotely. It then zips their results. Equal values yield the saved id marked UNMODIFIED.
 * Different values pass the fetched id to getAppSetIdForScope and, once that emits, yield the
 * fetched id marked MODIFIED.
 */
package com.zenvivex.laligafantasy.business.use_cases.device_ids.application_scope_id

import app.datasource.AppSetIdRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.device_ids.ApplicationScopeIdData
import com.zenvivex.laligafantasy.business.model.entities.device_ids.DeviceIdData
import com.zenvivex.laligafantasy.business.model.enums.device_ids.ApplicationScopeIdStatus
import io.reactivex.Single
import javax.inject.Inject

class GetApplicationScopeIdWithStatusUseCase @Inject constructor(
    private val applicationScopeIdRepository: AppSetIdRepository
) {

    private fun updateSavedApplicationScopeId(newApplicationScopeId: String): Single<String> {
        return applicationScopeIdRepository.getAppSetIdForScope(newApplicationScopeId)
    }

    fun execute(): Single<DeviceIdData> {
        // Both sources run on the background scheduler, and zip waits for both; if either fails,
        // execute fails with that error.
        val savedSingle =
            this.applicationScopeIdRepository.getAppSetIdWithFallback().subscribeOn(SchedulerProvider.background())
        val generatedSingle =
            applicationScopeIdRepository.fetchRemoteAppSetId().subscribeOn(SchedulerProvider.background())
        // Persist the generated id when it differs from the saved one
        val zipped: Single<Single<ApplicationScopeIdData>> = Single.zip(savedSingle, generatedSingle) { savedApplicationScopeId: String, generatedApplicationScopeId: String ->
            if (savedApplicationScopeId != generatedApplicationScopeId) {
                // map ignores the emitted string; only a success lets the MODIFIED result through,
                // and an error here fails the whole Single.
                updateSavedApplicationScopeId(generatedApplicationScopeId)
                    .map {
                        ApplicationScopeIdData(
                            value = generatedApplicationScopeId,
                            status = ApplicationScopeIdStatus.MODIFIED
                        )
                    }
            } else {
                Single.just(
                    ApplicationScopeIdData(
                        value = savedApplicationScopeId,
                        status = ApplicationScopeIdStatus.UNMODIFIED
                    )
                )
            }
        }

        // zip yields a nested Single, so flatMap subscribes to the inner one and emits its data as
        // DeviceIdData.
        return zipped
            .flatMap { it }
    }

}
