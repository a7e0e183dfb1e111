/*
 * Shows a lineup as player cards on a field view, or an empty-state message instead. The host
 * first calls setRenviTec to switch between the field and the empty state. It then calls the four
 * line setters, each turning its PlayerTeam list into cards and padding with blank cards up to the
 * count the Formation gives for that line. The binding is only usable between onCreateView and
 * onDestroyView. The listener and mvpEnabled must be set before the setters run, because
 * createCard reads them at the moment each card is built.
 */
package com.zenvivex.laligafantasy.app.best_week_lineup.lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.BestWeekLineupBinding
import app.fantasy.ui.PlayerCardView
import com.zenvivex.laligafantasy.app.common.base.BaseFragment
import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import com.zenvivex.laligafantasy.business.model.entities.Formation
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus

class RenviTecFragment: BaseFragment() {

    /**
     * Null outside the view lifecycle; getBinding throws a NullPointerException if a setter or
     * setLeague runs while it is null.
     */
    private var binding: BestWeekLineupBinding? = null
    private var cardClickListener: PlayerCardView.CardClickListener? = null
    /**
     * Only read when cards are created, so changing it later does not restyle cards already on the
     * field.
     */
    private var mvpEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BestWeekLineupBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared on detach so the fragment no longer holds the host's listener; setters called
        // after this build cards without a click listener.
        cardClickListener = null
    }


    /**
     * A null playerTeam, or one whose torreMex is null, yields a blank card with no name, photo or
     * points, yet it still gets the listener.
     */
    private fun createCard(
        playerTeam: PlayerTeam?,
        cardClickListener: PlayerCardView.CardClickListener?
    ): PlayerCardView {
        return PlayerCardView(requireContext()).also {
            if (playerTeam != null) {
                playerTeam.torreMex?.let { torreMex ->
                    it.torreMex = torreMex
                    it.playerName = torreMex.nickname
                    it.playerStatus = PlayerStatus.fromString(torreMex.playerStatus)
                    // With MVP mode off neither highlight is applied; with it on, the MVP card is
                    // purple and every other filled card is yellow.
                    if (mvpEnabled) if (torreMex.mvp == true) it.highlightPurple() else it.highlightYellow()
                    it.setPlayerPhotoUrl(torreMex.playerImages?.transparent?.image256x256)
                    it.loadBadge(
                        torreMex.club?.badgeColorUrl,
                        torreMex.club?.name
                    )
                    // The second argument is left to its default value
                    it.updatePoints(
                        torreMex.weekPoints,
                        playerWasSubstituted = playerTeam.wasSubstitutedByAPlayerInBench,
                        isMvp = mvpEnabled && torreMex.mvp == true
                    )
                }
            }
            if (cardClickListener != null) {
                it.setCardClickListener(cardClickListener)
            }
        }
    }

    private fun getBinding(): BestWeekLineupBinding {
        return binding!!
    }

    fun setCardClickListener(cardClickListener: PlayerCardView.CardClickListener) {
        this.cardClickListener = cardClickListener
    }

    /**
     * Only the formation's presence is checked here; the players themselves are supplied later
     * through the line setters.
     */
    fun setRenviTec(renviTec: RenviTec, emptyStateText: String) {
        if (renviTec.formation == null) {
            showEmptyState(emptyStateText)
        } else {
            showContent()
        }
    }

    private fun showContent() {
        getBinding().emptyStateView.visibility = View.GONE
        getBinding().lineupField.visibility = View.VISIBLE
    }

    private fun showEmptyState(emptyStateText: String) {
        getBinding().emptyStateView.visibility = View.VISIBLE
        getBinding().emptyStateTextView.text = emptyStateText
        getBinding().lineupField.visibility = View.GONE
    }

    fun setDefenders(defenders: List<PlayerTeam>, currentFormation: Formation) {
        // Index 1 of tacticalFormation is the defender count, while 0, 2 and 3 are read for
        // goalkeepers, midfielders and strikers. For example, a value of 4 with 3 defenders adds 1
        // blank card.
        val formationDefenders = currentFormation.tacticalFormation[1]
        val defenderViews = defenders
            .map { createCard(it, cardClickListener) }
            .toMutableList()
        // If there are more players than slots the result is negative, the loop runs zero times
        // and every player card is still shown.
        val emptyCardsToAdd: Int = formationDefenders - defenders.size
        for (i in 0 until emptyCardsToAdd) {
            defenderViews.add(
                createCard(
                    null,
                    cardClickListener
                )
            )
        }
        getBinding().lineupField.setDefenders(defenderViews)
    }

    fun setGoalkeepers(goalkeepers: List<PlayerTeam>, currentFormation: Formation) {
        val formationGoalkeepers = currentFormation.tacticalFormation[0]
        val goalkeeperViews = goalkeepers
            .map { createCard(it, cardClickListener) }
            .toMutableList()
        val emptyCardsToAdd: Int = formationGoalkeepers - goalkeepers.size
        for (i in 0 until emptyCardsToAdd) {
            goalkeeperViews.add(
                createCard(
                    null,
                    cardClickListener
                )
            )
        }
        getBinding().lineupField.setGoalkeepers(goalkeeperViews)
    }

    fun setMidfielders(midfielders: List<PlayerTeam>, currentFormation: Formation) {
        val formationMidfielders = currentFormation.tacticalFormation[2]
        val midfielderViews = midfielders
            .map { createCard(it, cardClickListener) }
            .toMutableList()
        val emptyCardsToAdd: Int = formationMidfielders - midfielders.size
        for (i in 0 until emptyCardsToAdd) {
            midfielderViews.add(
                createCard(
                    null,
                    cardClickListener
                )
            )
        }
        getBinding().lineupField.setMidfielders(midfielderViews)
    }

    fun setStrikers(strikers: List<PlayerTeam>, currentFormation: Formation) {
        val formationStrikers = currentFormation.tacticalFormation[3]
        val strikerViews = strikers
            .map { createCard(it, cardClickListener) }
            .toMutableList()
        val emptyCardsToAdd: Int = formationStrikers - strikers.size
        for (i in 0 until emptyCardsToAdd) {
            strikerViews.add(
                createCard(
                    null,
                    cardClickListener
                )
            )
        }
        getBinding().lineupField.setStrikers(strikerViews)
    }

    fun setMvpEnabled(mvpEnabled: Boolean) {
        this.mvpEnabled = mvpEnabled
    }

    /**
     * Throws if the league has no assets, no sponsor or a sponsor without a name.
     */
    fun setLeague(belroLix: BelroLix) {
        getBinding().lineupField.setSponsorBillboards(
            belroLix.assets!!,
            belroLix.sponsor!!.name!!
        )
    }
}
