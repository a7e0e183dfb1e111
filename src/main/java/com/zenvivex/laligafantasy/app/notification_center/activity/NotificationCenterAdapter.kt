/*
 * Renders a mixed list in which NotificationsItemTitle entries become text headers and every other
 * entry becomes a FantasySwitchItem toggle. getItemViewType tags each position, onCreateViewHolder
 * builds the matching holder from that tag, and onBindViewHolder fills it and forwards switch
 * changes to the registered listener.
 */
package com.zenvivex.laligafantasy.app.notification_center.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationCenterItemTitleBinding
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasySwitchItem
import com.zenvivex.laligafantasy.business.model.entities.MelroNixItem
import com.zenvivex.laligafantasy.business.model.entities.NotificationsItem
import com.zenvivex.laligafantasy.business.model.entities.NotificationsItemTitle
import javax.inject.Inject

class NotificationCenterAdapter @Inject constructor() : BaseRvAdapter<MelroNixItem>() {

    /**
     * Null until setListener is called; while it is null, switch changes are not reported.
     */
    private var itemListener: NotificationItemListener? = null

    fun setListener(myNotificationItemListener: NotificationItemListener) {
        itemListener = myNotificationItemListener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * For example, a list of one title followed by two notifications yields types 0, 1, 1;
     * onCreateViewHolder relies on these codes.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            list[position] is NotificationsItemTitle -> ItemType.TITLE.code
            else -> ItemType.NOTIFICATION.code
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SwitchViewHolder -> {
                // Any entry that is not a title must be a NotificationsItem with a non-null
                // subscribed value; otherwise the cast or the !! throws.
                val fantasySwitchItem = list[position] as NotificationsItem
                // A fresh listener is attached on each bind and reports this entry's key and
                // unsubscription key together with the new checked state.
                holder.item
                    .setLabel(fantasySwitchItem.title)
                    .setChecked(fantasySwitchItem.subscribed!!)
                    .setOnSwitchStatChangeListener { _, isChecked ->
                        itemListener?.onSubscriptionChanged(
                            fantasySwitchItem.key,
                            fantasySwitchItem.unsubscriptionKey,
                            isChecked
                        )
                    }
            }
            else -> {
                // Only a TitleViewHolder reaches this branch, because onCreateViewHolder builds
                // just the two holder kinds.
                val title = list[position] as NotificationsItemTitle
                (holder as TitleViewHolder).titleView.text = title.text
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.TITLE.code -> {
                val view =
                    NotificationCenterItemTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                TitleViewHolder(view)
            }
            else -> {
                // The switch view is created in code with the parent's context and serves as the
                // row's root view.
                val fantasySwitchItem = FantasySwitchItem(parent.context)
                SwitchViewHolder(fantasySwitchItem)
            }
        }
    }

    /**
     * Interface to receive item interactions.
     */
    interface NotificationItemListener {

        /**
         * Receives the item's key, its unsubscription key and the new checked state.
         */
        fun onSubscriptionChanged(
            itemKey: String?,
            unsubscribeKey: String?,
            isSubscribed: Boolean
        )
    }

    inner class SwitchViewHolder(val item: FantasySwitchItem) : RecyclerView.ViewHolder(item)

    inner class TitleViewHolder(itemBinding: NotificationCenterItemTitleBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Kept as a direct reference to the binding's titleText, so each bind sets the text
         * without going through the binding again.
         */
        val titleView: TextView
        init {
            with(itemBinding) {
                titleView = this.titleText
            }
        }
    }

    private enum class ItemType(val code: Int) {
        TITLE(0),
        NOTIFICATION(1)
    }

}
