/*
 * Draws a box that offers ideal-eleven rewards and sets its close icon, main button and message
 * from a premium feature state. bindFeatureState chooses labels, button status and close
 * visibility, and the two listener setters attach callbacks to the buttons.
 * setUpClaimRewardMessageText writes the reward count and total into the same message view that
 * the disabled and no-premium states overwrite, so the text from the last call is the one shown.
 * HIDDEN hides the whole box, and no code here makes it visible again.
 */
package com.zenvivex.laligafantasy.app.main.my_team.my_team_score

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.ClaimRewardBoxBinding
import app.forms.getString2
import app.forms.getStringWithParams
import app.forms.toColoredText
import app.forms.toBoldColoredText
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates

class ClaimRewardBox(context: Context, attrs: AttributeSet) : ConstraintLayout(context,attrs) {
    /**
     * Passing true adds the inflated views as children of this layout.
     */
    private val binding = ClaimRewardBoxBinding.inflate(LayoutInflater.from(context),this,true)

    fun bindFeatureState(
        idealElevenFeatureState: PremiumFeatureStates,
        isAdmin: Boolean,
        onCloseIconClickListener:(()->Unit)?)
    {
        when(idealElevenFeatureState){
            // The enabled state hides the close icon and leaves the message text as it was.
            PremiumFeatureStates.FEATURE_ENABLED -> {
                binding.ivClose.isVisible = false
                binding.fbClaimRewards
                    .setLabel(getString2(R.string.get_prizes))
                    .setStatus(FantasyButtonV2.FantasyButtonV2Status.ENABLED)
                    .setStartDrawable(null)
            }

            PremiumFeatureStates.FEATURE_DISABLED -> {
                binding.ivClose.isVisible = true
                binding.fbClaimRewards
                    .setLabel(getString2(R.string.activate_feature))
                    .setStatus(
                        if (isAdmin) FantasyButtonV2.FantasyButtonV2Status.ENABLED
                        else FantasyButtonV2.FantasyButtonV2Status.DISABLED
                    )
                    .setStartDrawable(null)
                binding.tvClaimRewardMessage.text =
                    getString2(R.string.team_week_convert_to_premium_mobile)
                        .toBoldColoredText(
                            color = R.color.highlight_1
                        )
                // With a null callback the close icon still shows, but tapping it does nothing.
                binding.ivClose.setOnClickListener(){
                    onCloseIconClickListener?.invoke()
                }
            }
            PremiumFeatureStates.NO_PREMIUM -> {
                binding.ivClose.isVisible = true
                binding.tvClaimRewardMessage.text =
                    getString2(R.string.team_week_convert_to_premium_mobile)
                        .toBoldColoredText(
                            color = R.color.highlight_1
                        )
                binding.fbClaimRewards
                    .setLabel(getString2(R.string.be_premium))
                    .setStatus(FantasyButtonV2.FantasyButtonV2Status.ENABLED)
                    .setStartDrawable(R.drawable.ic_premium_crown)
                binding.ivClose.setOnClickListener(){
                    onCloseIconClickListener?.invoke()
                }
            }
            PremiumFeatureStates.HIDDEN ->{
                // No branch sets the box visible again, so a later call with another state leaves
                // it hidden.
                this.isVisible = false
            }
            else -> {}
        }
    }

    fun setClaimRewardButtonListener(onClickListener: (() -> Unit)) {
        // Each call replaces the button's previous listener.
        binding.fbClaimRewards.setOnClickListener{onClickListener()}
    }

    fun setSeeIdealElevenButtonListener(onClickListener: (() -> Unit)) {
        binding.fbSeeIdealEleven.setOnClickListener{onClickListener()}
    }

    fun setUpClaimRewardMessageText(idealElevenReward: ObleZoViewModel.IdealElevenReward) {
        // The count is the number of this week's player-team ids in the ideal eleven.
        val inIdealElevenQuantity = idealElevenReward.weekPlayerTeamIdsInIdealEleven.size
        // The total is formatted by TextFormatUtils.formatMoney before it is placed in the text.
        val totalAmount = TextFormatUtils.formatMoney(idealElevenReward.allWeekTotalRewardAmount)

        // Exactly one player takes the singular string; zero or several take the plural one, so 3
        // ids give the plural text with "3" and the formatted total.
        if (inIdealElevenQuantity == 1)
            binding.tvClaimRewardMessage.text = getStringWithParams(R.string.team_week_premium_singular_text_mobile,inIdealElevenQuantity.toString(),totalAmount)
                .toColoredText(color = R.color.text_dark_white)
        else binding.tvClaimRewardMessage.text = getStringWithParams(R.string.team_week_premium_plural_text_mobile,inIdealElevenQuantity.toString(),totalAmount)
            .toColoredText(color = R.color.text_dark_white)
    }
}
