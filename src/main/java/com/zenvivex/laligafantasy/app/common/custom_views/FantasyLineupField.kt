/*
 * A pitch view with four player rows, a captain-selector overlay with a close button, sponsor
 * billboards and a state panel. Each row setter replaces that row's children with the given views
 * and gives each view an equal share of the row's width. The binding is created in init and
 * cleared in onDetachedFromWindow, so every public method here requires that the view has not been
 * detached.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.dialogs.ImageLoader
import com.zenvivex.laligafantasy.business.model.entities.SponsorAssets
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import core.app.base.databinding.FantasyLineupFieldBinding
import core.app.base.utils.extensions.setOnSafeClickListener

class FantasyLineupField(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    /**
     * Passed unchanged as the last argument of every ImageLoader.loadImage call; nothing in this
     * class reassigns it.
     */
    private var emptyText: String = ""
    /**
     * Nullable so that onDetachedFromWindow can release it.
     */
    private var viewBinding: FantasyLineupFieldBinding? = null


    init {
        inflateViewBinding(context)
    }

    private fun inflateViewBinding(context: Context) {
        // With attachToParent true, the inflated root is added as a child of this RelativeLayout.
        viewBinding = FantasyLineupFieldBinding.inflate(LayoutInflater.from(context),
            this, true)
    }

    private fun getBinding(): FantasyLineupFieldBinding {
        // Throws NullPointerException once onDetachedFromWindow has cleared the binding.
        return viewBinding!!
    }


    //PRIVATE
    private fun setLayoutWeight(playerTeamView: LineupPlayerView) {
        // Must run after addView, which gives the child LinearLayout params; before that, the cast
        // could fail.
        val params = playerTeamView.layoutParams as LinearLayout.LayoutParams
        params.width = 0
        // Width 0 with weight 1 splits the row evenly; for example, four defenders each get a
        // quarter of the width.
        params.weight = 1.0f
        // The params are reassigned so the change requests a new layout.
        playerTeamView.layoutParams = params
    }

    //PUBLIC

    fun showOverlay() {
        // The overlay and its close button are always toggled together; hideOverlay uses GONE, so
        // both stop taking space.
        getBinding().vLineupFieldCaptainSelectorOverlay.visibility = View.VISIBLE
        getBinding().fbLineupFieldCaptainSelectorCloseButton.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        getBinding().vLineupFieldCaptainSelectorOverlay.visibility = View.GONE
        getBinding().fbLineupFieldCaptainSelectorCloseButton.visibility = View.GONE
    }

    fun setDefenders(defenders: List<LineupPlayerView>) {
        // Clearing first keeps repeated calls from stacking players, and an empty list leaves the
        // row empty. Each player view must not already have a parent, or addView throws.
        getBinding().llLineupFieldDefenders.removeAllViews()
        for (defender: LineupPlayerView in defenders) {
            getBinding().llLineupFieldDefenders.addView(defender)
            setLayoutWeight(defender)
            defender.visibility = View.VISIBLE
        }
    }

    fun setGoalkeepers(goalkeepers: List<LineupPlayerView>) {
        // Same replace-then-weight steps as the defenders row, applied to the goalkeeper row.
        getBinding().llLineupFieldGoalkeepers.removeAllViews()
        for (goalkeeper: LineupPlayerView in goalkeepers) {
            getBinding().llLineupFieldGoalkeepers.addView(goalkeeper)
            setLayoutWeight(goalkeeper)
            goalkeeper.visibility = View.VISIBLE
        }
    }

    fun setMidfielders(midfielders: List<LineupPlayerView>) {
        // Same replace-then-weight steps, applied to the midfielder row.
        getBinding().llLineupFieldMidfielders.removeAllViews()
        for (midfielder: LineupPlayerView in midfielders) {
            getBinding().llLineupFieldMidfielders.addView(midfielder)
            setLayoutWeight(midfielder)
            midfielder.visibility = View.VISIBLE
        }
    }

    fun setStrikers(strikers: List<LineupPlayerView>) {
        // Same replace-then-weight steps, applied to the striker row.
        getBinding().llLineupFieldStrikers.removeAllViews()
        for (striker: LineupPlayerView in strikers) {
            getBinding().llLineupFieldStrikers.addView(striker)
            setLayoutWeight(striker)
            striker.visibility = View.VISIBLE
        }
    }

    fun setSponsorBillboards(sponsorAssets: SponsorAssets, sponsorName: String) {
        // The one billboard image fills five slots; billboardSponsor is used only for the sponsor
        // slot.
        val billboard = sponsorAssets.billboard
        val billboardSponsor = sponsorAssets.billboardSponsor
        ImageLoader.loadImage(
            billboard,
            getBinding().ivLineupFieldBillboard4,
            sponsorName,
            emptyText
        )
        ImageLoader.loadImage(
            billboard,
            getBinding().ivLineupFieldBillboard3,
            sponsorName,
            emptyText
        )
        ImageLoader.loadImage(
            billboard,
            getBinding().ivLineupFieldBillboard5,
            sponsorName,
            emptyText
        )
        ImageLoader.loadImage(
            billboard,
            getBinding().ivLineupFieldBillboard1,
            sponsorName,
            emptyText
        )
        ImageLoader.loadImage(
            billboardSponsor,
            getBinding().ivLineupFieldBillboardSponsor,
            sponsorName,
            emptyText
        )
        ImageLoader.loadImage(
            billboard,
            getBinding().ivLineupFieldBillboard2,
            sponsorName,
            emptyText
        )
    }

    fun setShowState(showState: ShowState) {
        // Any value other than SHOW hides the panel with GONE.
        getBinding().includeLineupFieldState.root.visibility =
            if (showState == ShowState.SHOW) View.VISIBLE else View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Released here, so any later call that goes through getBinding throws.
        this.viewBinding = null
    }

    fun setCaptainSelectorCloseButtonOnClickListener(onClick: () -> Unit) {
        getBinding().fbLineupFieldCaptainSelectorCloseButton.setOnSafeClickListener {
            onClick.invoke()
        }
    }
}
