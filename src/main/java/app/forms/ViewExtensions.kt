/*
 * Kotlin extension functions that add behaviour to Android views: debounced refresh, navigation
 * and click listeners, height animations that expand and collapse a view, text setup (player
 * position badges, league titles, bullet lists, HTML and policy links), margin setters, and
 * watchers that report email validity or non-empty input. No top-level state is shared between
 * them. Each debounced listener keeps its last accepted time inside its own anonymous listener
 * object, so every call installs a fresh timer. expand and collapse both drive
 * layoutParams.height; collapse leaves the height at 0, and expand sets it to 1 before it
 * animates.
 */
package app.forms

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.legal.PolicyLinkBuilder
import app.legal.PolicyLinkBuilder.ClickableSpanListener
import app.legal.PolicyLinkBuilder.LegalLinkType
import app.util.TextFormatUtils
import com.google.android.material.navigation.NavigationView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar
import androidx.core.widget.doAfterTextChanged
import android.util.Patterns
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition

// Refreshes requested within debounceTime of the last accepted one only hide the spinner after a delay.
fun SwipeRefreshLayout.setOnRefreshDebounced(swipeRefreshLayout: SwipeRefreshLayout, action: () -> Unit) = setOnRefreshListener(object :
    SwipeRefreshLayout.OnRefreshListener {
    // Sixty seconds in milliseconds.
    private val debounceTime = (1000L * 60)
    // Starting at 0 lets the first refresh pass as soon as the device has been up for a minute,
    // because elapsedRealtime counts from boot.
    private var lastRefreshTime = 0L

    override fun onRefresh() {
        val time = SystemClock.elapsedRealtime()
        if (time - lastRefreshTime >= debounceTime) {
            lastRefreshTime = time
            // The spinner is cleared before action runs, so the action must show its own progress
            // if it needs to.
            swipeRefreshLayout.isRefreshing = false
            action()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                hideRefresh(swipeRefreshLayout)
            }, 2000)
        }
    }
})

private fun hideRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
    swipeRefreshLayout.isRefreshing = false
}

@SuppressLint("ResourceType")
fun TextView.bindPlayerPosition(playerPositionId: Int?) {
    // A null id and an id that getType does not map both end up hiding the view.
    val playerPosition = playerPositionId?.let { PlayerPosition.getType(it) }
    if (playerPosition == null) {
        visibility = View.GONE
    } else {
        when (playerPosition) {
            PlayerPosition.GOALKEEPER -> {
                text = getString2(R.string.goalkeeper_slug_long)
                background = getDrawable(R.drawable.shape_gradient_0)
                contentDescription = getString2(R.string.goalkeeper)
            }
            PlayerPosition.DEFENDER -> {
                text = getString2(R.string.defense_slug_long)
                background = getDrawable(R.drawable.shape_gradient_1)
                contentDescription = getString2(R.string.defender)
            }
            PlayerPosition.MIDFIELDER -> {
                text = getString2(R.string.midfielder_slug_long)
                background = getDrawable(R.drawable.shape_gradient_3)
                contentDescription = getString2(R.string.midfielder)
            }
            PlayerPosition.STRIKER -> {
                text = getString2(R.string.striker_slug_long)
                background = getDrawable(R.drawable.shape_gradient_2)
                contentDescription = getString2(R.string.striker)
            }
            PlayerPosition.COACH -> {
                text = getString2(R.string.coach_slug_long)
                background = getDrawable(R.drawable.shape_gradient_4)
                contentDescription = getString2(R.string.coach)
            }
            else -> {
            }
        }
        // The view is shown only after a position has been bound.
        visibility = View.VISIBLE
    }
}

fun FantasyToolbar.setLeagueTitle(leagueName:String, prefix: String = context.getString(R.string.laliga),
                                  prefixColor: Int = R.color.text_dark_white,
                                  leagueNameColor: Int = R.color.primary_0) {

    // Worked example with a 6-character prefix and leagueName "Champions Friends": abs(14 - 6) =
    // 8, so the title is "Champion...". If the prefix were longer than 14 characters, abs would
    // still give a positive count.
    val title = ellipsizeEnd(leagueName, Math.abs(14 - prefix.length))

    // The name is shortened only when prefix plus name exceeds 14 characters. With a 6-character
    // prefix, a 6-character name totals 12 and is shown whole. The three dots are not counted in
    // the limit, so a shortened title can be longer than 14 characters.
    setTitle(TextFormatUtils.colorWords(
        word1 = prefix,
        word2 = if ((prefix+leagueName).length > 14) title else leagueName,
        color1 = ContextCompat.getColor(context, prefixColor),
        color2 = ContextCompat.getColor(context, leagueNameColor)
    ))
}

private fun ellipsizeEnd(str: String, length: Int): String{
    // The dots are always appended, even when str is already short. trim drops a trailing space
    // before the dots, so taking 8 characters of "Liga de X" gives "Liga de...".
    return str.take(length).trim() + "..."
}

fun TextView.setPoliciesText(customClickableSpanListener: ClickableSpanListener, text: String,
                             spannableIdentifierCharacter: String, policiesType: LegalLinkType) {
    // LinkMovementMethod makes the clickable spans in the built text respond to taps.
    this.movementMethod = LinkMovementMethod.getInstance()

    this.text =  PolicyLinkBuilder(
        customClickableSpanListener = customClickableSpanListener,
        text = text,
        spannableIdentifierCharacter = spannableIdentifierCharacter,
        link = policiesType).build()
}

fun TextView.setBulletList(bulletSymbol:Char = '\u2022') {
    // split always returns at least one item, so empty text still becomes a single bullet.
    val items = text?.split("\n") ?: emptyList()

    val bulletList = SpannableStringBuilder()

    // Each line gets its own trailing newline, so "a\n b" becomes "• a\n• b\n", ending with a
    // newline.
    for (item in items) {
        bulletList.append("$bulletSymbol ")
        bulletList.append(item.trim())
        bulletList.append("\n")
    }

    text = bulletList
}

fun View.collapse(animationDuration: Int = 500, onEnd: (() -> Unit)? = null) {
    // measuredHeight comes from the last measure pass. A view that has never been measured
    // animates from 0 to 0.
    val initialHeight = measuredHeight

    val valueAnimator = ValueAnimator.ofInt(initialHeight, 0)
    valueAnimator.addUpdateListener {
        val value = it.animatedValue as Int

        val layoutParams = layoutParams
        // The animation writes the height into layoutParams, and requestLayout applies each frame.
        layoutParams.height = value

        requestLayout()
    }
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // The view is hidden only when the animation ends, and the height stays at 0
            // afterwards.
            visibility = View.GONE
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })

    valueAnimator.duration = animationDuration.toLong()
    valueAnimator.interpolator = AccelerateDecelerateInterpolator()
    valueAnimator.start()
}

fun TextView.animateMaxLines(numLines: Int) {
    // With a single value, ObjectAnimator starts from the current getMaxLines result and steps
    // through whole line counts over 200 ms.
    ObjectAnimator.ofInt(this, "maxLines", numLines)
        .setDuration(200)
        .start()
}

fun View.expand(
    animationDuration: Int = 500,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    onEnd: (() -> Unit)? = null
) {
    measure(width, height)
    val targetHeight = measuredHeight

    // A height of 1 is set before the view becomes visible, so the first frame shows the view
    // almost closed rather than at full size.
    layoutParams.height = 1
    visibility = View.VISIBLE

    val valueAnimator = ValueAnimator.ofInt(1, targetHeight)
    valueAnimator.addUpdateListener {
        val value = it.animatedValue as Int

        val layoutParams = layoutParams
        layoutParams.height = value

        requestLayout()
    }
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // WRAP_CONTENT replaces the fixed height at the end, so the view can resize later when
            // its content changes.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })

    valueAnimator.duration = animationDuration.toLong()
    valueAnimator.interpolator = AccelerateDecelerateInterpolator()
    valueAnimator.start()
}

fun TextView.animateMaxLinesAlt(numLines: Int) {
    // Same animation as animateMaxLines: current maxLines to numLines over 200 ms.
    ObjectAnimator.ofInt(this, "maxLines", numLines)
        .setDuration(200)
        .start()
}

fun TextView.setHtmlText(): TextView {
    // The current text is reparsed as HTML through toString, so any spans it already held are
    // dropped. FROM_HTML_MODE_LEGACY on Android N and later matches the older single-argument
    // parse.
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text.toString())
    }
    // Links in the parsed HTML only respond to taps with this movement method, and the view is
    // returned for chaining.
    movementMethod = LinkMovementMethod.getInstance()
    return this
}

fun TextView.setCompoundDrawablesIntrinsic(left: Drawable? = null, top: Drawable? = null, right: Drawable? = null, bottom: Drawable? = null){
    // Each drawable is sized to its own intrinsic bounds, and a null side clears that drawable.
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

fun TextView.setRelativeCompoundDrawablesIntrinsic(start: Drawable? = null, top: Drawable? = null, end: Drawable? = null, bottom: Drawable? = null){
    // start and end follow the layout direction, unlike left and right.
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

/**
 * Nothing changes unless layoutParams are MarginLayoutParams. The start, top and end margins are
 * kept, and only the bottom margin is replaced.
 */
fun View.setMarginBottom(dimen: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins((layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0, (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0, dimen)
}

fun View.setMarginEnd(dimen: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = dimen
}

fun View.setMarginStart(dimen: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = dimen
}

/**
 * Nothing changes unless layoutParams are MarginLayoutParams. Only the top margin is replaced.
 */
fun View.setMarginTop(dimen: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins((layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0, dimen, (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0, (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
}

fun com.google.android.material.navigation.NavigationView.setNavigationItemDebounced(debounceMs: Long = 600L, action: (MenuItem) -> Boolean) =  setNavigationItemSelectedListener(object : com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener {
    private var lastClickTime = 0L

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A rejected tap also resets the timer, so rapid tapping keeps being refused. With 600 ms:
        // taps at 0 and 1000 are accepted, but taps at 1000, 1500 and 2000 accept only the first,
        // because each refused tap restarts the window. Returning false leaves the item
        // unselected.
        return if (SystemClock.elapsedRealtime() - lastClickTime < debounceMs) {
            lastClickTime = SystemClock.elapsedRealtime()
            false
        } else {
            lastClickTime = SystemClock.elapsedRealtime()
            action(item)
        }
    }
})

fun View.setDebouncedClickAction(duration: Long = 600L, action: (View) -> Unit) =  setOnClickListener(object : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Only accepted clicks restart the window, and it is measured from when action returns.
        // With 600 ms, a click 300 ms after an accepted one is ignored and one at 700 ms runs.
        if (SystemClock.elapsedRealtime() - lastClickTime < duration) {
            return
        }
        action(v)
        lastClickTime = SystemClock.elapsedRealtime()
    }
})

fun View.setDebouncedClickListener(listener: View.OnClickListener?, duration: Long = 600L) {
    // A null listener still installs this wrapper, so the view stays clickable but clicks do
    // nothing.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < duration) {
                return
            }
            listener?.onClick(v)
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Replaces any input filters with a single length limit.
 */
fun TextView.setMaxLength(maxLength: Int) {
    // LengthFilter cuts off text beyond maxLength, both when it is typed and when it is set in
    // code.
    filters = arrayOf(android.text.InputFilter.LengthFilter(maxLength))
}

/**
 * apply returns the toolbar, so further calls can be chained.
 */
fun FantasyToolbar.setToolbarTitle(title: CharSequence) = apply { setTitle(title) }

/**
 * The blank check runs first, so null never reaches the matcher. matches() needs the whole text to
 * be an address, so surrounding spaces fail.
 */
private fun CharSequence?.isEmailAddress(): Boolean = !isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Reports on every text change whether the field holds a well-formed email address.
 */
fun FantasyFormField.watchEmailValidityFormField(onValidityChange: (isValid: Boolean) -> Unit): FantasyFormField =
    setOnTextChangeListener { _, text -> onValidityChange(text.isEmailAddress()) }

/**
 * doAfterTextChanged reports after each edit but not for text already present, and returns the
 * TextWatcher so the caller can remove it.
 */
fun TextView.watchEmailValidity(onValidityChange: (isValid: Boolean) -> Unit) =
    doAfterTextChanged { onValidityChange(it.isEmailAddress()) }

// Blank text counts as empty.
fun TextView.watchNotEmptyInput(onChange: (hasText: Boolean) -> Unit) =
    doAfterTextChanged { onChange(!it.isNullOrBlank()) }
