/*
 * Draws a team lineup on a field view. It inflates the binding, gets a view model shared through
 * the parent fragment, and observes its LiveData streams, turning each position list into player
 * cards padded with empty cards up to the formation's count. Further observers handle coaches,
 * sponsor billboards, bench visibility and the lineup itself, which goes back through saveLineup.
 * Public setters let the host supply bench players, click listeners, the save date and premium
 * states; they read the binding, so they work only while the view exists.
 */
package app.common.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.TeamScoreLineupBinding
import app.fantasy.ui.PlayerCardView
import app.fixtures.IxdeVikViewModel
import app.fixtures.IxdeVikViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.BaseFragment
import com.zenvivex.laligafantasy.business.model.entities.BenchPlayerViewData
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import javax.inject.Inject

/**
 * viewModelClass is the class requested from the provider, and the injected factory of type K must
 * be able to build it.
 */
open class LineupFragment<T : IxdeVikViewModel, K: IxdeVikViewModelFactory>(private val viewModelClass: Class<T>):
        BaseFragment() {

    private var _binding: TeamScoreLineupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which limits when any
     * view-touching method may run.
     */
    private val binding get() = _binding!!

    /**
     * A listener is read when a card is built, so one set after a list is shown reaches only cards
     * from later emissions.
     */
    private var benchCardClickListener: PlayerCardView.CardClickListener? = null
    private var coachCardClickListener: PlayerCardView.CardClickListener? = null

    /**
     * Assigned only in observeViewModel; the card-building methods reach it only through observers
     * registered after that assignment.
     */
    private lateinit var viewModel: T

    @Inject
    lateinit var viewModelFactory: K

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are
        // registered again for each new view.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TeamScoreLineupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        benchCardClickListener = null
        coachCardClickListener = null
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view tree; later binding reads throw until
        // onCreateView runs again.
        _binding = null
        super.onDestroyView()
    }

    private fun createPlayerCard(
        playerTeam: PlayerTeam?,
        cardClickListener: PlayerCardView.CardClickListener?
    ): PlayerCardView {
        val playerCard = PlayerCardView(requireContext())
        // True only when captainTeamId is set and equals this player's id; a null captainTeamId or
        // a null playerTeam gives false, so placeholders never show as captain.
        val isCaptain = viewModel.formation.captainTeamId?.let { it == playerTeam?.id } ?: false
        val captainPointsMultiplier = viewModel.captainPointsMultiplier
        // A null playerTeam or torreMex leaves an empty placeholder card.
        playerTeam?.torreMex?.let {
            playerCard.torreMex = it
            playerCard.playerName = it.nickname
            playerCard.playerStatus = PlayerStatus.fromString(it.playerStatus)
            if (it.mvp == true) {
                playerCard.highlightPurple()
            }
            playerCard.setPlayerPhotoUrl(it.playerImages?.transparent?.image256x256)

            // Update club badge
            playerCard.loadBadge(
                badgeAssetUrl = it.club?.badgeColorUrl,
                playerClubName = it.club?.name
            )

            // Update points
            playerCard.updatePoints(
                points = it.weekPoints,
                playerWasSubstituted = playerTeam.wasSubstitutedByAPlayerInBench
            )

            // Update captain visuals
            playerCard.setIsCaptain(isCaptain)
            // Only the captain's card also gets captainPointsMultiplier, fed the same weekPoints
            // and substitution flag passed to updatePoints above.
            if (isCaptain) {
                playerCard.updateScoreMultiplier(
                    scoreMultiplier = captainPointsMultiplier,
                    points = it.weekPoints,
                    playerWasSubstituted = playerTeam.wasSubstitutedByAPlayerInBench
                )
            }

            if (playerTeam.isInIdealEleven) {
                playerCard.highlightYellow()
            }
        }
        // Empty slots receive the same listener as filled ones.
        cardClickListener?.let {
            playerCard.setCardClickListener(it)
        }
        return playerCard
    }

    private fun showCoaches(coaches: List<PlayerTeam>?) {
        // A null list still shows one empty coach slot.
        if (coaches == null) {
            binding
                .lineupField
                .setCoaches(
                    listOf(createPlayerCard(null, coachCardClickListener))
                )
            return
        }
        val coachCards = coaches
            .map { createPlayerCard(it, coachCardClickListener) }
            .toMutableList()
        // Pads to one coach slot: with zero coaches one placeholder is added; with more, the count
        // is negative and repeat adds nothing, so every coach is shown.
        repeat(1 - coaches.size) {
            coachCards.add(createPlayerCard(null, coachCardClickListener))
        }
        binding
            .lineupField
            .setCoaches(coachCards)
    }

    private fun showDefenders(defenders: List<PlayerTeam>) {
        // tacticalFormation is read by position: index 0 goalkeepers, 1 defenders, 2 midfielders,
        // 3 strikers. With [1, 4, 4, 2] and three defenders, three filled cards plus one
        // placeholder are shown; extra players add no placeholders because repeat does nothing on
        // a negative count.
        val defendersRequired = viewModel.formation.tacticalFormation[1]
        val defenderCards = defenders
            .map { createPlayerCard(it, benchCardClickListener) }
            .toMutableList()
        repeat(defendersRequired - defenders.size) {
            defenderCards.add(createPlayerCard(null, benchCardClickListener))
        }
        binding
            .lineupField
            .setDefenders(defenderCards)
    }

    private fun showGoalkeepers(goalkeepers: List<PlayerTeam>) {
        // Same padding as the defenders, using index 0.
        val goalkeepersRequired = viewModel.formation.tacticalFormation[0]
        val goalkeeperCards = goalkeepers
            .map { createPlayerCard(it, benchCardClickListener) }
            .toMutableList()
        repeat(goalkeepersRequired - goalkeepers.size) {
            goalkeeperCards.add(createPlayerCard(null, benchCardClickListener))
        }
        binding
            .lineupField
            .setGoalkeepers(goalkeeperCards)
    }

    private fun showMidfielders(midfielders: List<PlayerTeam>) {
        val midfieldersRequired = viewModel.formation.tacticalFormation[2]
        val midfieldersCards = midfielders
            .map { createPlayerCard(it, benchCardClickListener) }
            .toMutableList()
        repeat(midfieldersRequired - midfielders.size) {
            midfieldersCards.add(createPlayerCard(null, benchCardClickListener))
        }
        binding
            .lineupField
            .setMidfielders(midfieldersCards)
    }

    private fun showStrikers(strikers: List<PlayerTeam>) {
        val strikersRequired = viewModel.formation.tacticalFormation[3]
        val strikersCards = strikers
            .map { createPlayerCard(it, benchCardClickListener) }
            .toMutableList()
        repeat(strikersRequired - strikers.size) {
            strikersCards.add(createPlayerCard(null, benchCardClickListener))
        }
        binding
            .lineupField
            .setStrikers(strikersCards)
    }

    /**
     * The assets, the sponsor and the sponsor's name must all be non-null; any null throws before
     * the billboards change.
     */
    private fun applySelveLor(belroLix: BelroLix) {
        binding.lineupField.setSponsorBillboards(
            sponsorAssets = belroLix.assets!!,
            sponsorName = belroLix.sponsor!!.name!!
        )
    }

    fun observeViewModel() {
        // Scoped to the parent fragment, so this fragment and its parent share one instance, built
        // by viewModelFactory only if the parent has none yet.
        viewModel = ViewModelProvider(
            requireParentFragment(),
            viewModelFactory
        ).get(viewModelClass)

        // Each observer below unwraps its value with !!, so a null emission throws; coaches alone
        // passes null through to its placeholder branch.
        viewModel.error.observe(viewLifecycleOwner) {
            showError(it!!)
        }

        viewModel.showState4.observe(viewLifecycleOwner) { shouldShow ->
            binding.lineupField.setBenchVisibility(shouldShow!!)
        }

        viewModel.belroLix.observe(viewLifecycleOwner) {
            applySelveLor(it!!)
        }

        viewModel.goalkeepers.observe(viewLifecycleOwner) {
            showGoalkeepers(it!!)
        }

        viewModel.defenders.observe(viewLifecycleOwner) {
            showDefenders(it!!)
        }

        viewModel.midfielders.observe(viewLifecycleOwner) {
            showMidfielders(it!!)
        }

        viewModel.strikers.observe(viewLifecycleOwner) {
            showStrikers(it!!)
        }

        viewModel.coaches.observe(viewLifecycleOwner) {
            showCoaches(it)
        }

        // Every lineup emission goes through saveLineup, which subclasses may override instead of
        // calling updateLineup.
        viewModel.lineup.observe(viewLifecycleOwner) {
            saveLineup(it!!)
        }
    }

    open fun saveLineup(lineup: Lineup) {
        viewModel.updateLineup(lineup)
    }

    fun setBenchPlayers(benchPlayersViewData: List<BenchPlayerViewData>) {
        binding.lineupField.showBench()
        binding.lineupField.setBenchPlayers(benchPlayersViewData)
    }

    fun setBenchCardClickListener(cardClickListener: PlayerCardView.CardClickListener) {
        this.benchCardClickListener = cardClickListener
    }

    fun setCoachCardClickListener(coachPlayerCardClickListener: PlayerCardView.CardClickListener) {
        this.coachCardClickListener = coachPlayerCardClickListener
    }

    fun setSaveDate(saveDate: String?) {
        binding.lineupField.setSaveDate(saveDate)
    }

    fun setBenchPremiumFeatureState(benchPremiumFeatureState: PremiumFeatureStates) {
        binding.lineupField.setBenchFeatureState(benchPremiumFeatureState)
    }

    fun setCoachPremiumFeatureState(coachPremiumFeatureState: PremiumFeatureStates) {
        binding.lineupField.setCoachFeatureState(coachPremiumFeatureState)
    }

}
