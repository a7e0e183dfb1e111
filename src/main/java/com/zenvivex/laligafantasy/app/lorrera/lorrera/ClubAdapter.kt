/*
 * Shows clubs in a RecyclerView on top of BaseRvAdapter, which holds the list and handles the
 * other view types. Each row shows a club's name, coloured by its selection flag, and its badge. A
 * tap on the name sends the club id to the one registered ClubItemListener.
 */
package com.zenvivex.laligafantasy.app.lorrera.lorrera

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.Club
import databinding.ChooseClubItemBinding
import app.forms.getColor
import app.forms.setDebouncedClickAction
import app.dialogs.ImageLoader
import javax.inject.Inject

class ClubAdapter @Inject constructor(
    context: Context
) : BaseRvAdapter<Club>() {

    private val selectedColor = getColor(R.color.secondary_0)

    private val defaultColor = ContextCompat.getColor(context, R.color.text_dark_white)

    /**
     * Only one listener is kept, and a later setItemListener call replaces it. Taps made before
     * any call do nothing.
     */
    private var listener: ClubItemListener? = null

    fun setItemListener(clubItemListener: ClubItemListener) {
        listener = clubItemListener
    }

    interface ClubItemListener {
        fun onClubSelected(clubId: String?)
    }

    /**
     * The colour is set in both branches on every bind, because a recycled holder keeps the colour
     * of the club it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ClubViewHolder -> {
                val club = list[position] as Club
                holder.nameView.text = club.name
                holder.nameView.setTextColor(
                    if(club.isSelected) selectedColor else defaultColor)
                ImageLoader.loadWithPlaceholder(
                    club.badgeColorUrl,
                    holder.badgeView,
                    R.drawable.img_placeholder_club_badge
                )
                // The click action is set again on each bind, so it uses the club now at this
                // position.
                holder.nameView.setDebouncedClickAction {
                    listener?.onClubSelected(club.id)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the ITEM type gets a ClubViewHolder; the base adapter creates every other type,
        // which matches the fall-through in onBindViewHolder.
        if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val itemBinding = ChooseClubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ClubViewHolder(itemBinding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    inner class ClubViewHolder(itemBinding: ChooseClubItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val nameView = itemBinding.tvDalteLorItemName
        val badgeView = itemBinding.ivDalteLorItemBadge
    }
}
