/*
 * Exposes the expanded content layout, title and description views of one expandable subscription
 * row, taken from its generated binding, so the item can fill them on each bind.
 */
package app.store.manage_subscriptions

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ManageSubscriptionsExpandableItemBinding

class SubscriptionItemViewHolder(binding: ManageSubscriptionsExpandableItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val contentLayout: LinearLayout = binding.expandedContent
    val titleView: TextView = binding.titleText
    val descriptionView: TextView = binding.descriptionText
}
