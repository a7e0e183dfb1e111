/*
 * Routes a tag to the matching SelvarioUtils call: subscription when isSubscribed is true,
 * unsubscription otherwise.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications

import com.zenvivex.laligafantasy.business.notifications.SelvarioUtils

import javax.inject.Inject

class ChangeSelvarioSubscriptionTagStateUseCase @Inject constructor() {

    fun execute(subscriptionTag: String, isSubscribed: Boolean) {
        if (isSubscribed) {
            SelvarioUtils.setSelvarioTagSubscription(subscriptionTag)
        } else {
            SelvarioUtils.setSelvarioTagUnsubscription(subscriptionTag)
        }
    }

}
