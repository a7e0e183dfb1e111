/*
 * Shows a bottom sheet with the ideal lineup for one fixture id taken from the launching intent,
 * and how many players of the user's team are in it. Factory copies the id from the intent into
 * the fragment arguments. After the view is created, the view model is obtained and its four
 * position lists and player count are observed, and only then do the arguments start the loads.
 * Each position list becomes player cards, padded with blank cards up to the slot count the
 * current formation gives that line.
 */
package ideal.eleven

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.ObleZoIdealElevenPlayersDialogBinding
import app.fantasy.ui.PlayerCardView
import app.forms.toBoldColoredText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseBottomSheetFragment
import com.zenvivex.laligafantasy.business.model.entities.Formation
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import javax.inject.Inject

class IdealElevenBottomSheet : BaseBottomSheetFragment() {

    companion object Factory {
        /**
         * Reads the int extra with -1 as the fallback and stores it under the same key that
         * applyArguments reads, so a missing extra reaches the subtitle and both loads as -1.
         */
        fun newInstance(dialogNavigationData: DialogNavigationData<Intent>): IdealElevenBottomSheet {
            val torneRoDefinitionId = dialogNavigationData.component1().getIntExtra(
                "key_extra_input_fantastic_league_definition_id", -1
            )
            return IdealElevenBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(
                        "key_extra_input_fantastic_league_definition_id", torneRoDefinitionId
                    )
                }
            }
        }
    }

    private var _binding: ObleZoIdealElevenPlayersDialogBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView or after
     * onDestroyView, because _binding is null then.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Assigned in observeViewModel, and being lateinit, any use before that throws.
     */
    private lateinit var viewModel: BestLineupViewModel

    @Inject
    lateinit var viewModelFactory: BestLineupViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ObleZoIdealElevenPlayersDialogBinding.inflate(inflater, container, false)

        setupCloseButton()

        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding when the view is destroyed, so the fragment keeps no reference to
        // destroyed views.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomSheet()
        observeViewModel()
        // Must follow observeViewModel, which assigns viewModel; reversing the two calls would hit
        // an uninitialized lateinit.
        applyArguments()
    }

    private fun applyArguments() {
        // With no arguments, no subtitle is set and nothing is loaded; otherwise the subtitle is
        // the fixture string, a space, then the id, for example the string followed by 12.
        arguments?.let { args ->
            val fixtureId = args.getInt("key_extra_input_fantastic_league_definition_id", -1)

            val text = getString(R.string.fixture) + " " + fixtureId
            setSubtitle(text)

            viewModel.loadBestLineup(fixtureId)
            viewModel.loadPlayersAmount(fixtureId)
        }
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener { dismiss() }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[BestLineupViewModel::class.java]

        viewModel.strikers.observe(viewLifecycleOwner) {
            // The formation is read from the view model at each emission, so padding uses whatever
            // formation it holds at that moment.
            fillStrikers(it, viewModel.formation)
        }
        viewModel.defenders.observe(viewLifecycleOwner) {
            fillDefenders(it, viewModel.formation)
        }
        viewModel.goalkeepers.observe(viewLifecycleOwner) {
            fillGoalkeepers(it, viewModel.formation)
        }
        viewModel.midfielders.observe(viewLifecycleOwner) {
            fillMidfielders(it, viewModel.formation)
        }
        viewModel.playersAmount.observe(viewLifecycleOwner) {
            updatePlayerAmountText(it)
        }
    }

    /**
     * Only exactly 1 selects the singular string; 0, 2 or any other count uses the plural, so 3
     * formats the plural string with 3.
     */
    private fun updatePlayerAmountText(idealElevenMyTeamLineupPlayerAmount: Int) {
        binding.playerAmountText.text = getString(
            if (idealElevenMyTeamLineupPlayerAmount == 1) R.string.ideal_eleven_team_player_amount_singular
            else R.string.ideal_eleven_team_player_amount_plural,
            idealElevenMyTeamLineupPlayerAmount
        ).toBoldColoredText(color = R.color.text_dark_white)
    }

    private fun fillGoalkeepers(goalkeepers: List<PlayerTeam>, currentFormation: Formation) {
        // Index 0 of tacticalFormation is used as the goalkeeper slot count; defenders,
        // midfielders and strikers use indexes 1, 2 and 3.
        val playerPositionsGoalkeepers = currentFormation.tacticalFormation[0]
        val goalkeeperViews = ArrayList(goalkeepers.map { createPlayerView(it) })
        val initialCount = goalkeepers.size
        // Pads with blank cards up to the slot count: 1 slot and an empty list adds one blank
        // card, and if the list already fills or exceeds the slots the range is empty and every
        // player card is kept.
        for (i in initialCount until playerPositionsGoalkeepers) {
            goalkeeperViews += createPlayerView(null)
        }

        binding.lineupField.setGoalkeepers(goalkeeperViews)
    }

    private fun fillDefenders(defenders: List<PlayerTeam>, currentFormation: Formation) {
        val playerPositionsDefenders = currentFormation.tacticalFormation[1]
        val defenderViews = ArrayList(defenders.map { createPlayerView(it) })
        val initialCount = defenders.size
        // Same padding rule, so a line of 4 slots with 3 defenders gets one blank card at the end.
        for (i in initialCount until playerPositionsDefenders) {
            defenderViews += createPlayerView(null)
        }

        binding.lineupField.setDefenders(defenderViews)
    }

    private fun fillMidfielders(midfielders: List<PlayerTeam>, currentFormation: Formation) {
        val playerPositionsMidfielders = currentFormation.tacticalFormation[2]
        val midfielderViews = ArrayList(midfielders.map { createPlayerView(it) })
        val initialCount = midfielders.size
        for (i in initialCount until playerPositionsMidfielders) {
            midfielderViews += createPlayerView(null)
        }

        binding.lineupField.setMidfielders(midfielderViews)
    }

    private fun fillStrikers(strikers: List<PlayerTeam>, currentFormation: Formation) {
        val playerPositionsStrikers = currentFormation.tacticalFormation[3]
        val strikerViews = ArrayList(strikers.map { createPlayerView(it) })
        val initialCount = strikers.size
        for (i in initialCount until playerPositionsStrikers) {
            strikerViews += createPlayerView(null)
        }

        binding.lineupField.setStrikers(strikerViews)
    }

    /**
     * Always returns a card, so padding slots and players with missing data both render as blank
     * cards.
     */
    private fun createPlayerView(playerTeam: PlayerTeam?): PlayerCardView {
        return PlayerCardView(requireContext()).apply {
            // A null team or null torreMex leaves a blank card.
            playerTeam?.torreMex?.let { torreMex ->
                this.torreMex = torreMex
                playerName = torreMex.nickname
                playerStatus = PlayerStatus.fromString(torreMex.playerStatus);
                // Comparing with true makes a null mvp count as false, so such a player gets the
                // yellow highlight and isMvp false.
                if (torreMex.mvp==true)highlightPurple()
                else
                highlightYellow()
                setPlayerPhotoUrl(torreMex.playerImages?.transparent?.image256x256)
                loadBadge(torreMex.club?.badgeColorUrl, torreMex.club?.name)
                // The second parameter is left at its default value
                updatePoints(
                    torreMex.weekPoints,
                    playerWasSubstituted = playerTeam.wasSubstitutedByAPlayerInBench,
                    isMvp = torreMex.mvp==true
                )
            }
        }
    }

    private fun setSubtitle(subtitleText: String) {
        binding.subtitleText.text = subtitleText
    }

    /**
     * Casts dialog to BottomSheetDialog and opens it fully expanded rather than at its peek
     * height.
     */
    private fun setupBottomSheet() {
        ((dialog as BottomSheetDialog).behavior).state = BottomSheetBehavior.STATE_EXPANDED

        binding.lineupField.showLineupMode()
    }
}
