/*
 * Compound row that inflates its own layout and shows a market operation's title, a formatted
 * money amount and a circular icon. The icon comes either from a drawable resource or from a URL,
 * with a player placeholder. The edit and delete buttons keep whatever state the layout gives them
 * until a click listener is attached, which makes that button visible; no method here hides them
 * again.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvivex.laligafantasy.R
import app.binding.MarketOperationsAmountContainerBinding
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import app.util.TextFormatUtils

class MarketOperationsAmountContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    private var binding: MarketOperationsAmountContainerBinding? = null

    /**
     * Non-null accessor over the binding that init sets; it throws if used before inflation.
     */
    private val viewBinding: MarketOperationsAmountContainerBinding
        get() = binding!!

    init {
        this.initBinding()
    }

    private fun initBinding() {
        binding = MarketOperationsAmountContainerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun setAmount(amount: Int) {
        viewBinding.moneyAmount.text = TextFormatUtils.formatNumber(amount)
    }

    fun setCircleIcon(imageResource: Int) {
        viewBinding.mainIcon.setImageResource(imageResource)
    }

    fun setCircleIcon(url: String) {
        ImageLoader.loadWithPlaceholder(url, viewBinding.mainIcon, R.drawable.ic_placeholder_player)
    }

    fun setTitle(title: String) {
        viewBinding.title.text = title
    }

    fun setDeleteButtonClickListener(deleteButtonClickListener: () -> Unit) {
        viewBinding.closeButton.apply {
            // Visibility is set only here, so a caller that never passes a delete listener leaves
            // the button as the layout defines it.
            visibility = View.VISIBLE
            setDebouncedClickAction { deleteButtonClickListener() }
        }
    }

    fun setEditButtonClickListener(editButtonClickListener: () -> Unit) {
        viewBinding.editButton.apply {
            visibility = View.VISIBLE
            setDebouncedClickAction { editButtonClickListener() }
        }
    }
}
