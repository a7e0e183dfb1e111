/*
 * Custom layout that draws a fantasy lineup. It inflates its own binding once in init and lets
 * callers fill the goalkeeper, defender, midfielder, striker and coach rows with ready-made
 * PlayerCardView instances, clearing and rebuilding a row on every call. Bench slots are filled
 * separately from view data. The premium feature-state setters switch between the pitch and the
 * coach view and control badges and dimming. A save date kept in a field is drawn again whenever
 * the lineup or coach mode is shown, so it can be set before or after the mode switch.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.LineupFieldBinding
import app.dialogs.DateFormatter
import app.dialogs.ImageLoader
import app.fantasy.ui.PlayerCardView
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.model.entities.BenchPlayerViewData
import com.zenvivex.laligafantasy.business.model.entities.SponsorAssets
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.model.enums.ShowState

class LineupField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    /**
     * Set once in init; every other access goes through viewBinding, which throws if it is read
     * while this is still null.
     */
    private var binding: LineupFieldBinding? = null
    /**
     * Last date given to setSaveDate, kept so that showLineupMode and showCoachMode can render it
     * again after a mode switch.
     */
    private var saveDate: String? = null

    private var sponsorPlaceholder = ""

    /**
     * Read live from the bench scroll view each time it is accessed; nothing is cached.
     */
    val benchScrollPosition: Int get() = viewBinding.benchScroll.scrollY
    private val viewBinding: LineupFieldBinding
        get() = binding!!

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        // attachToParent is true, so the inflated layout becomes this view's child and no extra
        // addView is needed.
        binding = LineupFieldBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private fun showSaveDate() {
        // With a null date nothing changes here: a date already on screen stays visible with its
        // old text.
        saveDate?.let {
            viewBinding.saveDateText.text = DateFormatter.buildSaveDateSpan(context, it)
            viewBinding.saveDateText.visibility = VISIBLE
        }
    }

    private fun showCoachMode() {
        viewBinding.run {
            // Hiding pitch and showing coach mode
            pitchImage.visibility = GONE
            coachContainer.visibility = VISIBLE
            showSaveDate()
        }
    }

    private fun setLayoutWeight(playerCard: PlayerCardView) {
        // The cast requires the card to carry LinearLayout params; callers run this after addView
        // so the row container has already given the card its params, and any other params type
        // throws ClassCastException.
        val params = playerCard.layoutParams
        (params as LinearLayout.LayoutParams) .let {
            // Zero width with weight 1 gives every card in a row an equal share, so four defenders
            // each get a quarter of the row width.
            it.width = 0
            it.weight = 1f
        } // Set weight:1
        // Assigning the params back makes the card request a new layout with the changed width and
        // weight.
        playerCard.layoutParams = params
    }

    // clearLayoutTransitions: Quitar animaciones
    fun clearLayoutTransitions() {
        // Only the root and the four pitch rows lose their transitions; the coaches container and
        // the bench slots are left as they are.
        viewBinding.root.layoutTransition = null
        viewBinding.goalkeepersContainer.layoutTransition = null
        viewBinding.defendersContainer.layoutTransition = null
        viewBinding.midfieldersContainer.layoutTransition = null
        viewBinding.strikersContainer.layoutTransition = null
    }

    fun hideBench() {
        viewBinding.benchScroll.visibility = GONE
    }

    fun hideCaptainSelector() {
        viewBinding.captainSelector.visibility = GONE
        viewBinding.captainSelectorCloseButton.visibility = GONE
    }

    fun showLineupMode() {
        viewBinding.run {
            // Hiding coach mode and showing pitch
            coachContainer.visibility = GONE
            pitchImage.visibility = VISIBLE
            showSaveDate()
        }
    }

    fun setBenchPlayers(benchPlayersData: List<BenchPlayerViewData>) {
        val benchSlots: List<Pair<FrameLayout, TextView>> = listOf(
            viewBinding.benchSlot1 to viewBinding.benchSlot1Label,
            viewBinding.benchSlot2 to viewBinding.benchSlot2Label,
            viewBinding.benchSlot3 to viewBinding.benchSlot3Label,
            viewBinding.benchSlot4 to viewBinding.benchSlot4Label,
        )

        // Añadir vistas secuencialmente
        val slots = benchSlots.iterator()
        val data = benchPlayersData.iterator()

        // Slots and data pair up in order, and the loop stops at the shorter list: two players
        // fill slots 1 and 2 and leave slots 3 and 4 with whatever they held, while a fifth player
        // is ignored.
        while (slots.hasNext() && data.hasNext()) {
            val (container, label) = slots.next()
            val benchPlayerData = data.next()

            container.removeAllViews() // Limpiar cualquier vista previa
            // A view can have only one parent, so a card that is still attached elsewhere makes
            // addView throw.
            container.addView(benchPlayerData.playerCard)

            // Update position label enabled/disabled state
            label.alpha = if (benchPlayerData.isPositionEnabled) 1.0f else 0.3f
        }
    }

    fun setCoaches(coaches: List<PlayerCardView>) {
        // Clearing first makes each call replace the row instead of appending to it; the other
        // position setters follow the same pattern.
        viewBinding.coachesContainer.removeAllViews()
        coaches.forEach {
            viewBinding.coachesContainer.addView(it)
            setLayoutWeight(it)
        }
    }

    fun setDefenders(defenders: List<PlayerCardView>) {
        viewBinding.defendersContainer.removeAllViews()
        defenders.forEach {
            viewBinding.defendersContainer.addView(it)
            setLayoutWeight(it)
        }
    }

    fun setGoalkeepers(goalkeepers: List<PlayerCardView>) {
        viewBinding.goalkeepersContainer.removeAllViews()
        goalkeepers.forEach {
            viewBinding.goalkeepersContainer.addView(it)
            setLayoutWeight(it)
        }
    }

    fun setMidfielders(midfielders: List<PlayerCardView>) {
        viewBinding.midfieldersContainer.removeAllViews()
        midfielders.forEach {
            viewBinding.midfieldersContainer.addView(it)
            setLayoutWeight(it)
        }
    }

    fun setStrikers(strikers: List<PlayerCardView>) {
        viewBinding.strikersContainer.removeAllViews()
        strikers.forEach {
            viewBinding.strikersContainer.addView(it)
            setLayoutWeight(it)
        }
    }

    fun setSponsorBillboards(sponsorAssets: SponsorAssets?, sponsorName: String?) {
        val billboardUrl = sponsorAssets?.billboard
        val billboardSponsorUrl = sponsorAssets?.billboardSponsor

        // The same billboard URL feeds the four side boards and the pitch image, and only
        // billboardSponsorImage uses billboardSponsor; a null sponsorAssets passes null URLs to
        // the loader.
        ImageLoader.loadWithDescription(billboardUrl, viewBinding.sponsorLeftImage, sponsorName, sponsorPlaceholder)
        ImageLoader.loadWithDescription(billboardUrl, viewBinding.sponsorCenterImage, sponsorName, sponsorPlaceholder)
        ImageLoader.loadWithDescription(billboardUrl, viewBinding.sponsorRightImage, sponsorName, sponsorPlaceholder)
        ImageLoader.loadWithDescription(billboardUrl, viewBinding.sponsorBottomImage, sponsorName, sponsorPlaceholder)
        ImageLoader.loadWithDescription(billboardSponsorUrl, viewBinding.billboardSponsorImage, sponsorName, sponsorPlaceholder)
        ImageLoader.loadWithDescription(billboardUrl, viewBinding.pitchImage, sponsorName, sponsorPlaceholder)
    }

    fun showBench() {
        viewBinding.benchScroll.visibility = VISIBLE
    }

    fun showCaptainSelector() {
        viewBinding.captainSelector.visibility = VISIBLE
        viewBinding.captainSelectorCloseButton.visibility = VISIBLE
    }

    fun setBenchVisibility(showState: ShowState) {
        val visibility = if(showState == ShowState.SHOW) VISIBLE else GONE
        // This toggles the root of the included bench layout, which is separate from benchScroll,
        // the view that showBench and hideBench control.
        viewBinding.benchInclude.root.visibility = visibility
    }

    fun setBenchFeatureState(benchFeatureState: PremiumFeatureStates) {
        // The three visible states differ only in the premium badge and in dimming the bench to
        // half opacity when the feature is disabled; HIDDEN hides the bench and badge but keeps
        // the alpha left by the previous state.
        when (benchFeatureState) {
            PremiumFeatureStates.NO_PREMIUM -> {
                showBench()
                viewBinding.benchPremiumBadge.visibility = VISIBLE
                viewBinding.benchScroll.alpha = 1.0f
            }
            PremiumFeatureStates.FEATURE_ENABLED -> {
                showBench()
                viewBinding.benchPremiumBadge.visibility = GONE
                viewBinding.benchScroll.alpha = 1.0f
            }
            PremiumFeatureStates.FEATURE_DISABLED -> {
                showBench()
                viewBinding.benchPremiumBadge.visibility = GONE
                viewBinding.benchScroll.alpha = 0.5f
            }
            PremiumFeatureStates.HIDDEN -> {
                hideBench()
                viewBinding.benchPremiumBadge.visibility = GONE
            }
        }
    }

    fun setCoachFeatureState(coachFeatureState: PremiumFeatureStates) {
        // Every state except HIDDEN switches to coach mode and hides the pitch; HIDDEN goes back
        // to the pitch and hides the coach container without resetting its alpha or the coach
        // badge.
        when (coachFeatureState) {
            PremiumFeatureStates.NO_PREMIUM -> {
                showCoachMode()
                viewBinding.coachPremiumBadge.visibility = VISIBLE
                viewBinding.coachContainer.alpha = 1.0f
            }
            PremiumFeatureStates.FEATURE_ENABLED -> {
                showCoachMode()
                viewBinding.coachPremiumBadge.visibility = GONE
                viewBinding.coachContainer.alpha = 1.0f
            }
            PremiumFeatureStates.FEATURE_DISABLED -> {
                showCoachMode()
                viewBinding.coachPremiumBadge.visibility = GONE
                viewBinding.coachContainer.alpha = 0.5f
            }
            PremiumFeatureStates.HIDDEN -> {
                showLineupMode()
                viewBinding.coachContainer.visibility = GONE
            }
        }
    }

    fun setCaptainSelectorCloseButtonOnClickListener(onClick: () -> Unit) {
        viewBinding.captainSelectorCloseButton.setDebouncedClickAction { onClick() }
    }

    fun setSaveDate(saveDate: String?) {
        // Stored before rendering so that later mode switches show it again; passing null keeps
        // any date already on screen.
        this.saveDate = saveDate
        showSaveDate()
    }

    companion object
}
