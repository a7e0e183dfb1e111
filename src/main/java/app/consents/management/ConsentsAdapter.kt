/*
 * Drives a RecyclerView of consent-management rows: each EvtaZaWrapperAsConsentsManagementItem
 * becomes a switch row, each TextButtonConsentsManagementItem a clickable text row, and any other
 * item type is handed to BaseRvAdapter. getItemViewType maps an item's class to a ConsentViewType
 * code, onCreateViewHolder turns that code into the matching holder, and onBindViewHolder casts
 * the item at the position back to the type that code implies. Switch toggles leave through
 * ConsentItemListener.onConsentChanged, and text rows report clicks through TextButtonListener.
 * Both listeners are read only when a row is bound or clicked, so a listener set after the rows
 * are shown still takes effect.
 */
package app.consents.management

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConsentsManagementTextButtonItemBinding
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasySwitchItem
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.model.entities.belrolio.ConsentsManagementItem
import com.zenvivex.laligafantasy.business.model.entities.belrolio.EvtaZaWrapperAsConsentsManagementItem
import com.zenvivex.laligafantasy.business.model.entities.belrolio.TextButtonConsentsManagementItem
import javax.inject.Inject

class ConsentsAdapter @Inject constructor() : BaseRvAdapter<ConsentsManagementItem>() {
    /**
     * Two-way contract for switch rows: one method receives toggles, the other lets the host
     * supply a newer wrapper for an id at bind time, or null to keep the list's own item.
     */
    interface ConsentItemListener {
        fun onConsentChanged(consentId: String, isGranted: Boolean)

        fun getEvtaZaWrapper(consentId: String): EvtaZaWrapperAsConsentsManagementItem?
    }

    interface TextButtonListener {
        fun onTextButtonClicked()
    }

    /**
     * Stays null until its setter runs; every use goes through ?., so with no listener, toggles
     * are dropped and rows bind their list items.
     */
    private var itemListener: ConsentItemListener? = null
    private var textButtonListener: TextButtonListener? = null

    fun setItemListener(consentItemListener: ConsentItemListener) {
        this.itemListener = consentItemListener
    }

    fun setTextButtonListener(textButtonItemListener: TextButtonListener) {
        this.textButtonListener = textButtonItemListener
    }

    private fun createSwitchViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        // The row view is built in code from the parent's context rather than inflated from a
        // layout.
        val item = FantasySwitchItem(group.context)
        return SwitchItemViewHolder(item)
    }

    private fun createTextButtonViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the view itself; passing the parent
        // still lets the root's layout params be resolved.
        val itemBinding = ConsentsManagementTextButtonItemBinding.inflate(
            LayoutInflater.from(group.context),
            group,
            false
        )
        return TextButtonViewHolder(itemBinding)
    }

    /**
     * Codes 0 and 1 are returned by getItemViewType and matched again in onCreateViewHolder, so
     * both places must use the same enum. Any code that super returns for other items must differ
     * from 0 and 1, or those items would get these holders.
     */
    private enum class ConsentViewType(override val code: Int) : BaseRvAdapter.FantasyRvItemType {
        CONSENT_ITEM(0),
        TEXT_BUTTON(1);
    }

    /**
     * Example: the list [wrapper, wrapper, text button] yields types 0, 0, 1.
     */
    override fun getItemViewType(position: Int): Int {
        val o = list[position]
        return when (o) {
            is TextButtonConsentsManagementItem -> {
                ConsentViewType.TEXT_BUTTON.code
            }

            is EvtaZaWrapperAsConsentsManagementItem -> {
                ConsentViewType.CONSENT_ITEM.code
            }

            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SwitchItemViewHolder) {
            // The cast holds because only wrapper items get CONSENT_ITEM, which creates this
            // holder; if the list changed between type lookup and bind, it would throw
            // ClassCastException.
            val item = list[position] as EvtaZaWrapperAsConsentsManagementItem
            // The host's copy wins when it has one for this id, so a switch shows the latest state
            // the listener holds even if the list itself was never replaced.
            val updatedItem = itemListener?.getEvtaZaWrapper(item.id)
            if (updatedItem != null) {
                holder.bind(updatedItem)
            } else {
                holder.bind(item)
            }
        } else if (holder is TextButtonViewHolder) {
            holder.bind(list[position] as TextButtonConsentsManagementItem)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ConsentViewType.CONSENT_ITEM.code -> {
                createSwitchViewHolder(parent)
            }

            ConsentViewType.TEXT_BUTTON.code -> {
                createTextButtonViewHolder(parent)
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Declared inner so holders read the adapter's current listeners at bind and click time.
     */
    inner class SwitchItemViewHolder(
        private val fantasySwitchItemView: FantasySwitchItem
    ) : RecyclerView.ViewHolder(fantasySwitchItemView) {
        fun bind(
            consentItem: EvtaZaWrapperAsConsentsManagementItem
        ) {
            with(consentItem) {
                // The change lambda captures this bind's item id, so on a reused holder the new
                // bind replaces the callback and toggles report the id bound most recently.
                fantasySwitchItemView
                    .setLabel(text)
                    .applyDefaults()
                    .setChecked(isGranted)
                    .setOnSwitchStatChangeListener { _, isChecked ->
                        itemListener?.onConsentChanged(consentItem.id, isChecked)
                    }
            }
        }
    }

    inner class TextButtonViewHolder(itemBinding: ConsentsManagementTextButtonItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val itemLayout: ConstraintLayout = itemBinding.root
        private val labelView: TextView = itemBinding.tvConsentsManagementTextButtonItemLabel

        fun bind(textButtonItem: TextButtonConsentsManagementItem) {
            labelView.text = textButtonItem.text
            // The click action is set again on each bind; the debounce keeps a quick double tap
            // from firing the listener twice.
            itemLayout.setDebouncedClickAction(action = {
                textButtonListener?.onTextButtonClicked()
            })
        }
    }
}
