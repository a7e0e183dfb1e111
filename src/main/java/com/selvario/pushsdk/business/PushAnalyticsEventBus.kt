/*
 * Carries push events to observers through LiveData that holds the latest posted event.
 */
package com.selvario.pushsdk.business

import androidx.lifecycle.LiveData
import com.selvario.pushsdk.business.data.PushEvent

interface PushAnalyticsEventBus {
    fun post(pushEvent: PushEvent)

    val pushEventData: LiveData<PushEvent>
}
