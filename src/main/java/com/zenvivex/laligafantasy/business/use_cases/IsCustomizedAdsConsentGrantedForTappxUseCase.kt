/*
 * Decides whether the customized-ads consent is granted. It uses either a consent list the caller
 * passes in or, when none is passed, the user's app and broadcaster consent statuses, fetched in
 * parallel and joined into one list. The check passes when any entry carries the customized-ads id
 * with isConsent set.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Consent
import app.user.repo.UserRepository
import core.shared.app.data.repositories.consents.statuses.app.AppConsentsStatusesRepository
import core.shared.app.data.repositories.consents.statuses.broadcaster.BroadcasterConsentsStatusesRepository
import core.shared.app.utils.BroadcasterConsentIds
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class IsCustomizedAdsConsentGrantedForTappxUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val consentsStatusesAppRepository: AppConsentsStatusesRepository,
    private val consentsStatusesBroadcasterRepository: BroadcasterConsentsStatusesRepository
) {

    /**
     * Duplicate entries don't matter: if the id appears once as false and once as true, any still
     * finds the true entry and returns true. An empty list returns false.
     */
    fun execute(
        userConsents: List<Consent>? = null
    ): Single<Boolean> =
        getUserConsents(userConsents).map { consents ->
            consents.any { consent ->
                consent.id == BroadcasterConsentIds.customizedAdsConsentId() && consent.isConsent
            }
        }

    private fun getUserConsents(userConsents: List<Consent>?): Single<List<Consent>> {
        // Only a null argument triggers the fetch; a non-null list, even an empty one, is used as
        // it is.
        return userConsents?.let {
            Single.just(it)
        } ?: run {
            // Both fetches are subscribed on IO threads, so they run concurrently. Zip fails if
            // either of them fails.
            userRepository.get().flatMap { user ->
                Single.zip(
                    consentsStatusesAppRepository.getAppConsentsStatuses(user.dspUserId).subscribeOn(Schedulers.io()),
                    consentsStatusesBroadcasterRepository.getBroadcasterConsentsStatuses(user.dspUserId).subscribeOn(Schedulers.io())
                ) { appConsentsStatus, broadcasterConsentsStatus ->
                    appConsentsStatus + broadcasterConsentsStatus
                }
            }
        }
    }
}
