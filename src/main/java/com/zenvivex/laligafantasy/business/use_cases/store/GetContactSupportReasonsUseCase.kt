/*
 * Builds the list of contact support reasons from every ContactSupportReasons value in declaration
 * order. The in-app purchases reason is removed when the store should not be shown, and the
 * premium leagues reason when premium leagues are inactive. Both flags are fetched on the io
 * scheduler and combined with zip, so an error from either check fails the whole list.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons
import io.reactivex.Single
import javax.inject.Inject

class GetContactSupportReasonsUseCase @Inject constructor(
    private val shouldShowInAppStoreUseCase: ShouldShowInAppStoreUseCase,
    private val arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase
) {

    fun execute(): Single<List<ContactSupportReasons>> {
        // Subscribing each check on io lets the two run concurrently instead of one after the
        // other.
        val shouldShowInAppStoreSingle = shouldShowInAppStoreUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())

        val arePremiumLeaguesActiveSingle = arePremiumLeaguesActiveUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())

        return Single
            .zip(
                shouldShowInAppStoreSingle,
                arePremiumLeaguesActiveSingle
            ) { shouldShowInAppStore, arePremiumLeaguesActive ->
                ContactSupportReasons
                    .values()
                    .toMutableList()
                    .apply {
                        // For example, a hidden store with premium leagues active yields every
                        // value except PROBLEM_SUBSCRIPTIONS_AND_IN_APP_PURCHASES.
                        if (!shouldShowInAppStore) {
                            remove(
                                ContactSupportReasons.PROBLEM_SUBSCRIPTIONS_AND_IN_APP_PURCHASES
                            )
                        }
                        if (!arePremiumLeaguesActive) {
                            remove(
                                ContactSupportReasons.PROBLEM_PREMIUM_LEAGUES
                            )
                        }
                    }
            }
    }

}
