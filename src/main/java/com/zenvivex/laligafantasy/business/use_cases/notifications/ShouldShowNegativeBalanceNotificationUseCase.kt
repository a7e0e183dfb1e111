/*
 * Decides whether to show the negative market balance warning. The notification must be subscribed
 * and not yet shown this session, and the given balance must then be below zero. The notification
 * lookup runs whatever the balance is.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications

import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes

import io.reactivex.Single

import javax.inject.Inject

class ShouldShowNegativeBalanceNotificationUseCase @Inject constructor(
        private val getInAppNotificationUseCase: GetInAppNotificationUseCase
) {

    companion object {
        private const val MINIMUM_AMOUNT_OF_MONEY_TO_PUNCTUATE = 0
    }

    fun execute(balance: Int): Single<Boolean> {
        return getInAppNotificationUseCase
                .execute(InAppNotificationTypes.WARNING_MARKET_NEGATIVE_BALANCE)
                .map {
                    it.subscribed == true && !it.wasShownInThisSession
                }
                .map { shouldShowNotification ->
                    if (shouldShowNotification) {
                        // Strictly negative balances qualify: -1 gives true, 0 gives false.
                        balance < 0
                    } else {
                        shouldShowNotification
                    }
                }
    }
}
