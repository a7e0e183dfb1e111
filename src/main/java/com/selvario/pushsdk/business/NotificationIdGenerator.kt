package com.selvario.pushsdk.business

import java.util.concurrent.atomic.AtomicInteger

/** Gives each shown notification its own id, counting up from the seconds of the first use. */
class NotificationIdGenerator {
    private val last = AtomicInteger((System.currentTimeMillis() / 1000).toInt())

    fun generate(): Int = last.incrementAndGet()
}
