/*
 * Holds an empty-state row for a RecyclerView and exposes its text and button so the adapter can
 * fill them.
 */
package app.fantasy.ui

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2

import app.binding.EmptyStateBinding

class EmptyStateViewHolder(private val binding: EmptyStateBinding) : RecyclerView.ViewHolder(binding.root) {

    val emptyStateText: TextView        = binding.emptyStateText
    val emptyStateButton: FantasyButtonV2 = binding.emptyStateButton

    /**
     * Replaces the root's layout params with LinearLayout params: full width and content height.
     */
    fun applyFullWidthLayout() {
        binding.root.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

}
