/*
 * Counts down to a fixed wall-clock deadline and passes each tick and the finish to timerCallback.
 * The owner's onStart calls start, which builds an android CountDownTimer from the time left.
 * onPause and onDestroy cancel it, and the time left is recomputed whenever the owner starts
 * again.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.lifecycle_aware_timer

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import pc.a_2

class LifecycleAwareTimer(private val stopAtTimeInMillis: Long,
                          private val countDownInterval: Long,
                          private val lifecycleOwner: LifecycleOwner,
                          private val timerCallback: a_2): DefaultLifecycleObserver {

    private var countDownTimer: CountDownTimer? = null

    /**
     * If the owner is already STARTED, the lifecycle replays onStart to a newly added observer, so
     * the countdown can begin during construction.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private inner class CountDownCallback(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            timerCallback.onFinish()
        }

        override fun onTick(millisUntilFinished: Long) {
            timerCallback.a(millisUntilFinished)
        }
    }

    fun cancelTimer() {

        if (countDownTimer == null)
            return

        countDownTimer?.cancel()
        countDownTimer = null

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancelTimer()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        cancelTimer()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        start()
    }

    fun start() {

        // Cancelling first means repeated calls leave only one timer delivering ticks.
        cancelTimer()

        // Below STARTED nothing runs, and the next onStart calls start again.
        if(lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){

            if (!hasFinished()) {

                // For example, a deadline 10000 ms ahead with an interval of 1000 gives a 10000 ms
                // countdown that ticks about every second.
                val timeMillis = stopAtTimeInMillis - System.currentTimeMillis()
                countDownTimer = CountDownCallback(timeMillis, countDownInterval).apply { start() }

            } else {

                // If the deadline has already passed, onFinish fires at once with no ticks.
                timerCallback.onFinish()

            }

        }

    }

    private fun hasFinished() = stopAtTimeInMillis - System.currentTimeMillis() <= 0

}
