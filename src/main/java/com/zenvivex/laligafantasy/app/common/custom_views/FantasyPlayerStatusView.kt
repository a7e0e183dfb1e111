/*
 * A compound view that shows a player's availability as an icon plus an optional text label. The
 * constructor inflates the layout first and then reads one integer attribute from XML to pick a
 * ViewType. DESCRIPTION shows the label and ICON hides it. setPlayerStatus then sets the icon and
 * the label text for the status; the text is set even while the label is hidden.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.PlayerStatusBinding
import app.resources.ResourceIds
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus

class FantasyPlayerStatusView : FrameLayout {

    private companion object;

    private var binding: PlayerStatusBinding? = null

    /**
     * This is the only constructor, so the view must be given an AttributeSet, as it is when
     * inflated from XML.
     */
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        // Inflation must come first because applyViewType reads statusLabel through the binding.
        inflateBinding(context)
        readAttributes(context, attrs)
    }

    fun setPlayerStatus(playerStatus: PlayerStatus): FantasyPlayerStatusView = this.apply {
        // Statuses not listed here fall into the else branch and leave the current icon and label
        // unchanged.
        when (playerStatus) {
            PlayerStatus.OK -> setOkStatus(this)
            PlayerStatus.INJURED -> setInjuredStatus(this)
            PlayerStatus.SUSPENDED -> setSuspendedStatus(this)
            PlayerStatus.DOUBTFUL -> setDoubtfulStatus(this)
            PlayerStatus.NOT_AVAILABLE -> setNotAvailableStatus(this)
            PlayerStatus.OUT_OF_LEAGUE -> setOutOfLeagueStatus(this)
            else -> Unit
        }
    }

    private fun getViewBinding(): PlayerStatusBinding = binding!!

    private fun inflateBinding(context: Context) {
        binding = PlayerStatusBinding.inflate(
            /* inflater = */ LayoutInflater.from(context),
            /* parent = */ this,
            /* attachToParent = */ true
        )
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            /* set = */ attrs,
            /* attrs = */ ResourceIds.attrIdGroups0,
            /* defStyleAttr = */ 0,
            /* defStyleRes = */ 0
        )

        // Index 1 is the position within ResourceIds.attrIdGroups0, not a resource id. An unset
        // attribute yields -1, which fromId maps to ICON.
        ViewType.fromId(
            typedArray.getInt(1, - 1)
        ).let { viewType ->
            applyViewType(viewType)
        }
    }

    private fun applyViewType(playerStatusViewType: ViewType): FantasyPlayerStatusView {
        // The when covers both enum values, so the label is always either shown or removed from
        // layout.
        getViewBinding().statusLabel.visibility = when (playerStatusViewType) {
            ViewType.DESCRIPTION -> View.VISIBLE
            ViewType.ICON -> View.GONE
        }
        return this
    }

    private fun setOkStatus(view: FantasyPlayerStatusView) {
        view.getViewBinding().apply {
            this.statusIcon.setImageResource(R.drawable.ic_playercard_status_available_16)
            this.statusLabel.text = context.getString(R.string.status_ok)
        }
    }

    private fun setDoubtfulStatus(view: FantasyPlayerStatusView) {
        view.getViewBinding().apply {
            this.statusIcon.setImageResource(R.drawable.ic_playercard_status_doubt_16)
            this.statusLabel.text = context.getString(R.string.status_doubtful)
        }
    }

    private fun setNotAvailableStatus(view: FantasyPlayerStatusView) {
        view.getViewBinding().apply {
            this.statusIcon.setImageResource(R.drawable.ic_playercard_status_notavailable_16)
            this.statusLabel.text = context.getString(R.string.status_out_of_league)
        }
    }

    private fun setInjuredStatus(view: FantasyPlayerStatusView) {
        view.getViewBinding().apply {
            this.statusIcon.setImageResource(R.drawable.ic_playercard_status_injured_16)
            this.statusLabel.text = context.getString(R.string.status_injured)
        }
    }

    private fun setSuspendedStatus(view: FantasyPlayerStatusView) {
        view.getViewBinding().apply {
            this.statusIcon.setImageResource(R.drawable.ic_playercard_status_sanctioned_16)
            this.statusLabel.text = context.getString(R.string.status_suspended)
        }
    }

    private fun setOutOfLeagueStatus(view: FantasyPlayerStatusView) {
        view.getViewBinding().apply {
            this.statusIcon.setImageResource(R.drawable.ic_playercard_status_eliminated_16)
            this.statusLabel.text = context.getString(R.string.status_out_of_league)
        }
    }

    /**
     * value is the integer read from the XML attribute.
     */
    enum class ViewType(private val value: Int) {
        ICON(0),
        DESCRIPTION(1);

        companion object {
            /**
             * Any id other than the two known values falls back to ICON. For example, 1 gives
             * DESCRIPTION, while -1 or 5 gives ICON.
             */
            fun fromId(id: Int): ViewType {
                return when (id) {
                    ICON.value -> ICON
                    DESCRIPTION.value -> DESCRIPTION
                    else -> ICON
                }
            }
        }
    }
}
