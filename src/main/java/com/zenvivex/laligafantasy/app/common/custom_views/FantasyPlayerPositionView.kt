/*
 * Shows a player's position as a label whose background drawable and text depend on the
 * PlayerPosition value. A null position hides the label. The value is read from an XML attribute
 * at construction through PlayerPosition.getType, and it can be changed later with
 * setPlayerPosition. Each case is handled by a companion helper that writes to the binding's root
 * view.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zenvivex.laligafantasy.R
import app.binding.CustomPlayerPositionBinding
import app.resources.ResourceIds
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition

class FantasyPlayerPositionView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    private var binding: CustomPlayerPositionBinding? = null

    init {
        // The binding has to exist before readAttributes, because applying the position writes
        // into it.
        initBinding(context)
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val attrs = context.theme.obtainStyledAttributes(
            attributeSet,
            ResourceIds.playerPositionAttrs,
            0,
            0
        )

        // -1 is passed when the attribute is missing. Whatever getType returns goes through
        // setPlayerPosition, where null hides the label.
        val position = PlayerPosition.getType(attrs.getInt(0, -1))
        setPlayerPosition(position)
        attrs.recycle()
    }

    private fun initBinding(context: Context) {
        binding = CustomPlayerPositionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun getViewBinding(): CustomPlayerPositionBinding {
        return binding!!
    }

    fun setPlayerPosition(playerPosition: PlayerPosition?): FantasyPlayerPositionView {
        // Logs on every call, including the call made at construction.
        Logger.d("Player Position -> ${playerPosition?.name}")
        // Every non-null branch sets visibility, background and text together. So switching from
        // null back to a position shows the label again with fresh content.
        when (playerPosition) {
            null -> setUpEmptyPosition(this)

            PlayerPosition.GOALKEEPER -> setUpGoalkeeper(this)

            PlayerPosition.DEFENDER -> setUpDefender(this)

            PlayerPosition.MIDFIELDER -> setUpMidfielder(this)

            PlayerPosition.STRIKER -> setUpStriker(this)

            PlayerPosition.COACH -> setUpCoach(this)
        }
        return this
    }

    companion object {
        private fun setUpCoach(view: FantasyPlayerPositionView) {
            // The root view carries the gradient background and the position text directly.
            view.getViewBinding().root.apply {
                this.visibility = View.VISIBLE
                this.background =
                    ContextCompat.getDrawable(this.context, R.drawable.shape_gradient_4)
                this.text = this.context.getString(R.string.coach_slug_long)
            }
        }

        private fun setUpDefender(view: FantasyPlayerPositionView) {
            view.getViewBinding().root.apply {
                this.visibility = View.VISIBLE
                this.background =
                    ContextCompat.getDrawable(this.context, R.drawable.shape_gradient_1)
                this.text = this.context.getString(R.string.defense_slug_long)
            }
        }

        private fun setUpEmptyPosition(view: FantasyPlayerPositionView) {
            view.getViewBinding().root.apply {
                // GONE hides the label so it takes no layout space. The earlier background and
                // text are left unchanged.
                visibility = View.GONE
            }
        }

        private fun setUpGoalkeeper(view: FantasyPlayerPositionView) {
            // Each position helper follows the same pattern with its own gradient drawable and
            // string resource.
            view.getViewBinding().root.apply {
                this.visibility = View.VISIBLE
                this.background =
                    ContextCompat.getDrawable(this.context, R.drawable.shape_gradient_0)
                this.text = this.context.getString(R.string.goalkeeper_slug_long)
            }
        }

        private fun setUpMidfielder(view: FantasyPlayerPositionView) {
            view.getViewBinding().root.apply {
                this.visibility = View.VISIBLE
                this.background =
                    ContextCompat.getDrawable(this.context, R.drawable.shape_gradient_2)
                this.text = this.context.getString(R.string.midfielder_slug_long)
            }
        }

        private fun setUpStriker(view: FantasyPlayerPositionView) {
            view.getViewBinding().root.apply {
                this.visibility = View.VISIBLE
                this.background =
                    ContextCompat.getDrawable(this.context, R.drawable.shape_gradient_3)
                this.text = this.context.getString(R.string.striker_slug_long)
            }
        }
    }
}
