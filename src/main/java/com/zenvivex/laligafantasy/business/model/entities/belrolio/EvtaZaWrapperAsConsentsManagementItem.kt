/*
 * Adapts an EvtaZa consent into a list item and back. wrap copies its id, text and checked flag
 * into the item. The mutable isGranted can then be toggled in place, and unwrap builds a new
 * EvtaZa that carries the updated flag.
 */
package com.zenvivex.laligafantasy.business.model.entities.belrolio

import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa

data class EvtaZaWrapperAsConsentsManagementItem(val id: String,
                                                     val text: String,
                                                     var isGranted: Boolean): ConsentsManagementItem {
    companion object {
        /**
         * Needs a non-null id and text, because either null makes !! throw NullPointerException.
         */
        fun wrap(evtaZa: EvtaZa): EvtaZaWrapperAsConsentsManagementItem {
            return EvtaZaWrapperAsConsentsManagementItem(
                    id = evtaZa.evtaZaId()!!,
                    text = evtaZa.text!!,
                    isGranted = evtaZa.isChecked
            )
        }
    }

    /**
     * Rebuilds a EvtaZa from current fields, so toggled isGranted becomes isChecked.
     */
    fun unwrap(): EvtaZa {
        return EvtaZa(
                id = id,
                text = text,
                isChecked = isGranted
        )
    }

    /**
     * Matches on id alone, so a row whose grant flag changed still counts as the same item.
     */
    override fun compareIdTo(other: ConsentsManagementItem): Boolean {
        if (other is EvtaZaWrapperAsConsentsManagementItem) {
            return other.id == id
        }
        return false
    }

    override fun compareContentsTo(other: ConsentsManagementItem): Boolean {
        if (other is EvtaZaWrapperAsConsentsManagementItem) {
            // Data-class equality compares id, text and isGranted together.
            return other == this
        }
        return false
    }

    override fun getCopy(): ConsentsManagementItem {
        // Because isGranted is mutable, the copy is a separate snapshot that later toggles on this
        // instance do not change.
        return this.copy()
    }
}
