/*
 * Binds SelnoRoLog entries into list rows that show a title, a relative publication time and a
 * message that expands or collapses on tap. View types other than the item type are created and
 * bound by BaseRvAdapter.
 */
package selnoro

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainSelnoRoItemBinding
import app.dialogs.DateFormatter
import app.forms.animateMaxLines
import app.forms.animateMaxLinesAlt
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.SelnoRoLog
import javax.inject.Inject

class SelnoRoAdapter @Inject constructor() : BaseRvAdapter<SelnoRoLog>() {

    companion object

    private fun setFormattedDate(textView: TextView?, date: String) {
        val formattedDate = DateFormatter.getRelativeTime(date)
        textView?.text = formattedDate
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The cast assumes every position bound to this holder holds a SelnoRoLog; this holder
            // is only created for the ITEM view type in onCreateViewHolder.
            val activityLog = list[position] as SelnoRoLog
            holder.titleView.text = activityLog.title
            // Only a non-null publicationDate is formatted and written to the time view; otherwise
            // that view is not touched.
            activityLog.publicationDate?.let {
                setFormattedDate(holder.timeAgoView, it)
            }
            holder.messageView.text = activityLog.message

            // Toggles the message between collapsed and expanded
            holder.layout.setDebouncedClickAction {
                // The current maxLines decides the direction: exactly 2 counts as collapsed and
                // expands to 10, and any other value collapses back to 2.
                if (holder.messageView.maxLines == 2) {
                    holder.messageView.animateMaxLinesAlt(10)
                } else {
                    holder.messageView.animateMaxLines(2)
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the ITEM code gets this row layout; every other view type is passed to the base
        // adapter.
        if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val binding = MainSelnoRoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Holds the four views read from the binding once, so binding a row does not look them up
     * again.
     */
    inner class ViewHolder(
        binding: MainSelnoRoItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val layout: RelativeLayout = binding.contentLayout
        val titleView: TextView = binding.title
        val timeAgoView: TextView = binding.timeAgo
        val messageView: TextView = binding.message
    }

}
