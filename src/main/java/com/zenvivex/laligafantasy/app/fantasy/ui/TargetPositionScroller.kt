package com.zenvivex.laligafantasy.app.fantasy.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller for RecyclerView.LayoutManager.startSmoothScroll; callers set targetPosition first.
 */
class TargetPositionScroller(context: Context) : LinearSmoothScroller(context)
