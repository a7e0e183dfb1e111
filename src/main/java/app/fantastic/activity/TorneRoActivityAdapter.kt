/*
 * Shows a league's buy and sale activity log as list rows. Each row gets a fixed title, a relative
 * timestamp and a message built from the entry's nickname and its value with thousands grouping.
 * onCreateViewHolder builds ActivityViewHolder only for the ITEM view type and hands other types
 * to BaseRvAdapter. onBindViewHolder makes the same split by checking the holder class, so the two
 * methods must stay in step. Tapping a row opens its message to ten lines or closes it back to
 * two.
 */
package app.fantastic.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvivex.laligafantasy.R
import app.binding.TorneRoActivityItemBinding
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import app.dialogs.DateFormatter
import app.forms.animateMaxLines
import app.forms.animateMaxLinesAlt
import app.forms.formatThousands
import app.forms.getString2
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoActivityLog
import com.zenvivex.laligafantasy.business.model.enums.TorneRoOperationTypes

import java.util.Locale

import javax.inject.Inject

class TorneRoActivityAdapter @Inject constructor() :
    BaseRvAdapter<TorneRoActivityLog>() {

    /**
     * Keeps the four bound views in fields, so each bind reads them directly from the holder.
     */
    inner class ActivityViewHolder(itemBinding: TorneRoActivityItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val itemContainer = itemBinding.itemLayout
        val titleView = itemBinding.titleText
        val timeAgoView = itemBinding.timeAgoText
        val messageView = itemBinding.messageText
    }

    companion object {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type is created by BaseRvAdapter.
        return if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val itemBinding = TorneRoActivityItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ActivityViewHolder(
                itemBinding
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * A null date is passed on to DateFormatter.getRelativeTime unchanged.
     */
    private fun TextView.setDateText(date: String?) {
        text = DateFormatter.getRelativeTime(date)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActivityViewHolder) {
            // Reached only for ITEM rows, so the entry at this position is treated as a
            // TorneRoActivityLog.
            val selnoRoLog = list[position] as TorneRoActivityLog
            // Only an entry whose type resolves to BUY gets the buy text; every other result,
            // whatever its type, gets the sale text.
            val descriptionStringRes =
                if (TorneRoOperationTypes.fromString(selnoRoLog.type) == TorneRoOperationTypes.BUY)
                    R.string.market_operation_buy_description
                else R.string.market_operation_sale_description
            // The nickname fills the first format argument and the grouped value the second. Both
            // are null when operationData is missing.
            val messageText = String.format(
                Locale.getDefault(),
                getString2(descriptionStringRes),
                selnoRoLog.operationData?.torreMexNickname,
                selnoRoLog.operationData?.operationValue?.formatThousands()
            )

            holder.timeAgoView.setDateText(selnoRoLog.createdAt)
            holder.titleView.text = getString2(R.string.market_operation_activity_title)
            holder.messageView.text = messageText

            // The toggle reads the current maxLines. Exactly 2 opens the message to 10, and any
            // other count closes it to 2.
            holder.itemContainer.setDebouncedClickAction {
                if (holder.messageView.maxLines == 2) holder.messageView.animateMaxLinesAlt(10)
                else holder.messageView.animateMaxLines(2)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}
