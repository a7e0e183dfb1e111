/*
 * Reports the user's profiled-user, data-sharing and customized-ads consent states to third
 * parties. Consents come from the caller or, when none are passed, from the app and broadcaster
 * statuses fetched in parallel for the user's dspUserId. They are turned into an id-to-flag map,
 * reduced to a ThirdPartyConsentsData holding the three flags, and handed to
 * ThirdPartyConsentsRepository, whose Single result is returned.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Consent
import com.zenvivex.laligafantasy.business.model.entities.ThirdPartyConsentsData
import core.shared.app.data.repositories.thirdparty.ThirdPartyConsentsRepository
import app.user.repo.UserRepository
import core.shared.app.data.repositories.consents.statuses.app.AppConsentsStatusesRepository
import core.shared.app.data.repositories.consents.statuses.broadcaster.BroadcasterConsentsStatusesRepository
import core.shared.app.utils.BroadcasterConsentIds
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ReportUserConsentsGratingStatusToThirdPartiesUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val consentsStatusesAppRepository: AppConsentsStatusesRepository,
    private val consentsStatusesBroadcasterRepository: BroadcasterConsentsStatusesRepository,
    private val thirdPartyConsentsRepository: ThirdPartyConsentsRepository
) {

    fun execute(
        userConsents: List<Consent>? = null
    ): Single<Unit> {
        return getThirdPartyConsentsData(userConsents).flatMap { thirdPartyConsentsData ->
            thirdPartyConsentsRepository.sendConsentsGrantingStatusToThirdParties(
                consentsData = thirdPartyConsentsData
            )
        }
    }

    private fun getThirdPartyConsentsData(userConsents: List<Consent>?): Single<ThirdPartyConsentsData> {
        // associate keeps the last entry for a repeated id. Because app consents come before
        // broadcaster ones, a broadcaster entry overrides an app entry with the same id; for
        // example, app true followed by broadcaster false gives false.
        return getUserConsents(userConsents).map { consents ->

            val consentsAsMap: Map<String, Boolean> =
                consents.associate { consent -> consent.id to consent.isConsent }

            ThirdPartyConsentsData(
                isProfiledUserConsentGranted = consentsAsMap.getOrFalse(
                    BroadcasterConsentIds.profiledUserConsentId()
                ),
                isDataSharingConsentGranted = consentsAsMap.getOrFalse(
                    BroadcasterConsentIds.dataSharingConsentId()
                ),
                isCustomizedAdsConsentGranted = consentsAsMap.getOrFalse(
                    BroadcasterConsentIds.customizedAdsConsentId()
                )
            )
        }
    }

    /**
     * Absent ids count as not granted, so an empty consent list yields all three flags false.
     */
    private fun <K> Map<K, Boolean>.getOrFalse(key: K): Boolean {
        return this[key] ?: false
    }

    private fun getUserConsents(userConsents: List<Consent>?): Single<List<Consent>> {
        // Only a null argument fetches from the repositories; a non-null list, even an empty one,
        // is used directly.
        return userConsents?.let {
            Single.just(it)
        } ?: run {
            // The two status fetches run concurrently on IO threads and are concatenated with app
            // statuses first. If either fetch fails, the whole Single fails.
            userRepository.get().flatMap { user ->
                Single.zip(
                    consentsStatusesAppRepository.getAppConsentsStatuses(user.dspUserId).subscribeOn(Schedulers.io()),
                    consentsStatusesBroadcasterRepository.getBroadcasterConsentsStatuses(user.dspUserId).subscribeOn(Schedulers.io())
                ) { appConsentsStatuses, broadcasterConsentsStatuses ->
                    appConsentsStatuses + broadcasterConsentsStatuses
                }
            }
        }
    }
}
