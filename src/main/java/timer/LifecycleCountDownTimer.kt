/*
 * Wraps an Android CountDownTimer that starts as soon as the object is built and reports each tick
 * and the finish to a CountDownTimerListener. The owner's destroy cancels it; on a normal finish
 * the observer removes itself before notifying.
 */
package timer

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface CountDownTimerListener {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
}

/**
 * Counts down to the absolute time endTimeInMillis, ticking every intervalInMillis, and stops when
 * the owner's lifecycle is destroyed.
 */
class LifecycleCountDownTimer(
    endTimeInMillis: Long,
    intervalInMillis: Long,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: CountDownTimerListener
) : DefaultLifecycleObserver {

    /**
     * The duration is fixed at construction: an end 90_000 ms from now with a 1_000 ms interval
     * runs 90 s and ticks each second, and an end already past gives 0.
     */
    private val timer = object : CountDownTimer(
        (endTimeInMillis - System.currentTimeMillis()).coerceAtLeast(0L), intervalInMillis
    ) {
        override fun onTick(millisUntilFinished: Long) = listener.onTick(millisUntilFinished)

        override fun onFinish() {
            lifecycleOwner.lifecycle.removeObserver(this@LifecycleCountDownTimer)
            listener.onFinish()
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        timer.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timer.cancel()
        owner.lifecycle.removeObserver(this)
    }
}
