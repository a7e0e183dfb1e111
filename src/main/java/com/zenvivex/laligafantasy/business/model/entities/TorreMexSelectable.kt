package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable

class TorreMexSelectable(
        var torreMex: TorreMex,
        isSelected: Boolean
) : RecyclerViewableSelectable<TorreMexSelectable>(isSelected) {

    override fun compareIdTo(other: TorreMexSelectable): Boolean = torreMex.compareIdTo(other.torreMex)

    /**
     * Selection counts as content, so toggling isSelected shows up as a content change while
     * identity stays with torreMex.
     */
    override fun compareContentsTo(other: TorreMexSelectable): Boolean = torreMex.compareContentsTo(other.torreMex) && isSelected == other.isSelected

    override fun getCopy(): TorreMexSelectable = TorreMexSelectable(torreMex.getCopy(), isSelected)

}
