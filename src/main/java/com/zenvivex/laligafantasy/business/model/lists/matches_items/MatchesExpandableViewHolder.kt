/*
 * Holds direct references to the views of one inflated match row. MatchesExpandableItem.bind uses
 * them to fill the header, toggle the expanded content and attach the two player lists without
 * repeated binding lookups.
 */
package com.zenvivex.laligafantasy.business.model.lists.matches_items

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MatchesExpandableItemBinding

class MatchesExpandableViewHolder(itemBinding: MatchesExpandableItemBinding):
    RecyclerView.ViewHolder(itemBinding.root) {
        val matchHeader: RelativeLayout = itemBinding.rlMatchesHeader
        val matchLocalImage: ImageView = itemBinding.ivMatchesLocalClubImage
        val matchVisitorImage: ImageView = itemBinding.ivMatchesVisitorImage
        val matchLocalClubName: TextView = itemBinding.tvMatchesLocalClubName
        val matchVisitorClubName: TextView = itemBinding.tvMatchesVisitorClubName
        val matchesState: TextView = itemBinding.tvMatchesState
        val matchResult: TextView = itemBinding.tvMatchesResult
        /**
         * Its visibility is the expanded state that the item's click toggle reads and flips.
         */
        val matchContent: LinearLayout = itemBinding.llMatchesExpandedContent
        val localMatch: RecyclerView = itemBinding.rvMatchesLocal
        val visitorMatch: RecyclerView = itemBinding.rvMatchesVisitor
        /**
         * Label inside the show button; its text switches between show and hide points.
         */
        val matchShowPlayersTitle: TextView = itemBinding.tvMatchesShowButton
        val matchShowPlayersButton: RelativeLayout = itemBinding.rlMatchesShowButton
}
