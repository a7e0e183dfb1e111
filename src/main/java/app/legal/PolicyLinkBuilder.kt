package app.legal

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.util.AppConstants

/**
 * Turns each piece of text wrapped in spannableIdentifierCharacter ("the _privacy policy_") into a
 * clickable span without the markers. A tap reports the span's title and the legal page's URL;
 * the tree names no other policy URL than AppConstants.legalUrl.
 */
class PolicyLinkBuilder(
    private val customClickableSpanListener: ClickableSpanListener,
    private val text: String,
    private val spannableIdentifierCharacter: String,
    private val link: LegalLinkType
) {

    interface ClickableSpanListener {
        fun onClick(spannableTitle: String, url: String)
    }

    /**
     * How many wrapped pieces of the text are links; pieces beyond that stay plain text.
     */
    enum class LegalLinkType(val links: Int) {
        PRIVACY_POLICIES_TERMS_CONDITIONS(2),
        DATA_RETENTION_POLICIES(1)
    }

    fun build(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Odd pieces lie between two markers.
        text.split(spannableIdentifierCharacter).forEachIndexed { index, piece ->
            val start = builder.length
            builder.append(piece)
            if (index % 2 == 1 && index / 2 < link.links) {
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        customClickableSpanListener.onClick(piece, AppConstants.legalUrl)
                    }
                }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }
}
