/*
 * Shows a countdown in a text view. startCountDown replaces any running CountDownTimer with one
 * that ticks every second, rewriting the text and its color, then shows zeros and runs the
 * callback when it ends. The String setText overload cancels the timer before showing a fixed
 * text, so a countdown and a manual text never overwrite each other.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zenvivex.laligafantasy.R
import java.util.Locale
import kotlin.math.ceil

class FantasyCountDownTextView(
	context: Context,
	attrs: AttributeSet?
): AppCompatTextView(
	context,
	attrs
) {

	private val errorColor: Int = ContextCompat.getColor(context, R.color.feedback_error)
	private val darkTextColor: Int = ContextCompat.getColor(context, R.color.text_dark_white)
	private val dayLabel: String = context.getString(R.string.day)
	private val daysLabel: String = context.getString(R.string.days)
	private var timer: CountDownTimer? = null


	fun startCountDown(
		timeLeft: Long,
		onCountDownFinish: () -> Unit = {}
	) {

		// Cancelling first makes a second call restart the countdown instead of running two timers
		// on the same view.
		timer?.cancel()

		// Zero or negative time shows zeros at once, starts no timer and never calls
		// onCountDownFinish.
		if (timeLeft <= 0) {

			text = "00:00:00"
			return
		}

		timer = object : CountDownTimer(
			timeLeft,
			1000
		) {

			override fun onTick(millisUntilFinished: Long) {

				// Up to one day left shows HH:mm:ss, otherwise the number of days rounded up
				val text = if (millisUntilFinished <= 86_400_000L) {

					// Example: 5,025,000 ms gives 1 hour, leaving 1,425,000 ms, which is 23
					// minutes and 45 seconds, shown as "01:23:45".
					val hours = millisUntilFinished / 3_600_000L
					val remainingTime = millisUntilFinished - 3_600_000L * hours
					val minutes = remainingTime / 60_000L
					val seconds = (remainingTime - 60_000L * minutes) / 1_000L

					String.format(
						Locale.getDefault(),
						"%02d:%02d:%02d",
						hours,
						minutes,
						seconds
					)
				} else {
					// Example: 90,000,000 ms is about 1.04 days, rounded up to 2.
					val days = ceil(millisUntilFinished / 86_400_000f).toInt()
					String.format(
						Locale.getDefault(),
						"%d %s",
						days,
						if (days == 1) dayLabel else daysLabel
					)
				}

				// The cast picks the inherited TextView setText, not this class's String overload,
				// so a tick does not cancel its own timer.
				setText(text as CharSequence)
				// The last hour is shown in the error color.
				setTextColor(if (millisUntilFinished <= 3_600_000L) errorColor else darkTextColor)
			}

			override fun onFinish() {

				text = "00:00:00"
				onCountDownFinish()
			}
		}.also {
			it.start()
		}
	}

	// Setting a text explicitly stops the running countdown
	fun setText(text: String) {

		timer?.cancel()
		// The cast sends the call to the TextView overload instead of recursing into this method.
		setText(text as CharSequence)
	}

	companion object
}
