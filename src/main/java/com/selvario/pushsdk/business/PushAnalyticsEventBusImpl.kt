/*
 * Backs the bus with a MutableLiveData that is exposed read-only.
 */
package com.selvario.pushsdk.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvario.pushsdk.business.data.PushEvent

class PushAnalyticsEventBusImpl:PushAnalyticsEventBus {
    private val _pushEventData = MutableLiveData<PushEvent>()
    override val pushEventData: LiveData<PushEvent> = _pushEventData

    override fun post(pushEvent: PushEvent) {
        // Setting value needs the main thread. Each post replaces the last, so observers may miss
        // events.
        _pushEventData.value = pushEvent
    }
}
