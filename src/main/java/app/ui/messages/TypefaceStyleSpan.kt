/*
 * Swaps in a given Typeface and fakes any bold or italic that the paint had but the new face
 * lacks. Measuring and drawing share this step so measured widths match what is drawn.
 */
package app.ui.messages

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class TypefaceStyleSpan(
    family: String,
    private val typeface: Typeface?,
) : TypefaceSpan(family) {
    private fun applyStyle(
        paint: Paint,
        newTypeface: Typeface?,
    ) {
        val oldStyle = paint.typeface?.style ?: 0
        // Example: old BOLD_ITALIC (3) and new NORMAL (0) give 3 and inv(0), which keeps 3, so
        // both bold and italic are faked.
        val fakeStyle = oldStyle and newTypeface?.style?.inv()!!
        if ((fakeStyle and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }

        if ((fakeStyle and Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = newTypeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, typeface)
    }
}
