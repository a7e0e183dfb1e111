/*
 * A RelativeLayout message bubble that takes its background and close icon from an enum index in
 * its XML attributes and hides itself a few seconds after appearing. show animates it in when it
 * is not visible, and the show animation's callback schedules the auto-hide as an RxJava timer
 * held in a CompositeDisposable. The default close button and onDetachedFromWindow dispose that
 * composite to cancel the timer. hide animates out only when the bubble is visible.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.dialogs.AnimationHelper
import app.binding.CustomViewFantasyMessageBubbleBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.logger.Logger
import io.reactivex.Single
import app.resources.ResourceIds
import java.util.concurrent.TimeUnit

class FantasyBubbleMessage(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    enum class BackgroundType {
        FANTASY_WARNING_MESSAGE_BACKGROUND,
        FANTASY_NOTIFICATION_MESSAGE_BACKGROUND
    }

    companion object {
        /**
         * The auto-hide fires about 3200 ms after scheduling: the subscription is delayed 200 ms,
         * then the emission another 3000 ms.
         */
        private const val AUTO_HIDE_WAITING_MILLIS = 3000L
        private const val AUTO_HIDE_DURATION_MILLIS = 200L
    }

    private val attributes = attrs
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    private var binding: CustomViewFantasyMessageBubbleBinding? = null
    private val viewBinding: CustomViewFantasyMessageBubbleBinding
        get() = binding!!

    init {
        binding = CustomViewFantasyMessageBubbleBinding.inflate(LayoutInflater.from(context), this, true)
            .apply {
                // setCloseButtonClickListener replaces this listener, and after that a click no
                // longer disposes the timer or hides the bubble.
                hideButton.setOnClickListener {
                    // A disposed CompositeDisposable disposes anything added later at once, so no
                    // later auto-hide on this instance will fire.
                    disposables.dispose()
                    hide()
                }
            }

        val options = context.theme.obtainStyledAttributes(attrs, ResourceIds.fantasyBubbleMessageAttrs, 0, 0)
        // A missing attribute gives index 0, the warning background. An index outside the enum
        // range throws.
        val index = options.getInt(0, 0)
        applyBackgroundType(BackgroundType.values()[index])
    }

    private fun applyBackgroundType(backgroundType: BackgroundType) {
        // The notification type gets the red shape with the plain close icon; the warning type
        // gets the secondary shape with the circled close icon.
        viewBinding.container.background = when (backgroundType) {
            BackgroundType.FANTASY_NOTIFICATION_MESSAGE_BACKGROUND -> {
                viewBinding.hideButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close))
                ContextCompat.getDrawable(context, R.drawable.shape_button_red)
            }
            BackgroundType.FANTASY_WARNING_MESSAGE_BACKGROUND -> {
                viewBinding.hideButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_circle))
                ContextCompat.getDrawable(context, R.drawable.shape_button_secondary)
            }
        }
    }

    private fun scheduleAutoHide() {
        disposables.add(
            Single.fromCallable { Unit }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .delay(AUTO_HIDE_WAITING_MILLIS, TimeUnit.MILLISECONDS)
                .delaySubscription(AUTO_HIDE_DURATION_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe({
                    // Errors are reported to Crashlytics and logged, and the bubble is hidden
                    // anyway.
                    hide()
                }, { e ->
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Logger.e(e)
                    hide()
                })
        )
    }

    fun hide() {
        viewBinding.root.run {
            if (visibility == View.VISIBLE) {
                // No animation starts when the root is not visible, so repeated calls are ignored.
                startAnimation(AnimationHelper.createHideAnimation(this))
            }
        }
    }

    fun show() {
        if (viewBinding.root.visibility != View.VISIBLE) {
            startAnimation(
                AnimationHelper.createShowAnimation(viewBinding.root) {
                    // Each show adds a new timer, and timers still pending in the composite are
                    // not cancelled.
                    scheduleAutoHide()
                }
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels any pending auto-hide once the view leaves the window.
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
        super.onDetachedFromWindow()
    }

    fun setCloseButtonClickListener(closeButtonClickListener: View.OnClickListener) {
        // Replaces the default listener set in init.
        viewBinding.hideButton.setOnClickListener(closeButtonClickListener)
    }

    fun setMessage(message: CharSequence) {
        viewBinding.text.text = message
    }
}
