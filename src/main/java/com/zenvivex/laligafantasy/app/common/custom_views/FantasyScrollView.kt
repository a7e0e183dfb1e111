/*
 * A ScrollView whose measured height is capped by its own constant.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import app.forms.dpToPx

class FantasyScrollView : ScrollView {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        var heightMeasureSpec = heightMeasureSpec
        // The parent's height spec is discarded and replaced by AT_MOST with 500 passed through
        // dpToPx. The view therefore wraps its content up to that cap, whatever space the parent
        // offers.
        heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(
                SCROLL_VIEW_HEIGHT.dpToPx(),
                MeasureSpec.AT_MOST
            )
        super.onMeasure(
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    companion object {
        private val SCROLL_VIEW_HEIGHT = 500
    }
}
