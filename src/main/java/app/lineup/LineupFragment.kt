/*
 * Shows the user's team lineup on a field view, with formation picker, bench, coach slots, captain
 * choice and save button, and reloads it when the lineup page is shown. Data flows one way:
 * LineupViewModel and LeagueHomeViewModel emit LiveData, and the observers rebuild the cards, the
 * spinner and the feature layouts. Card taps go through swappable lambda fields, so one card view
 * serves both normal editing and captain picking. Premium feature states gate every coach, bench,
 * captain and premium-formation tap, and decide between upgrade, league settings and the
 * change-player screen. Screens opened here return through three launchers that reload or update
 * the lineup.
 */
package app.lineup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.actions.SaveMyTeamLineupAction
import app.binding.MyTeamLineUpFragmentBinding
import app.dialogs.AppDialogs
import app.forms.dropFirst
import app.forms.getDrawable
import app.forms.setCompoundDrawablesIntrinsic
import app.forms.setDebouncedClickAction
import app.forms.setMarginBottom
import app.league.LeagueHomeViewModel
import app.league.MyTeamViewModelFactory
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel.MainScreen
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.BenchPlayerData
import com.zenvivex.laligafantasy.business.model.entities.BenchPlayerViewData
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.errors.LineupException
import ui.fragment.BaseActivityViewModelFragment
import app.fantasy.ui.PlayerCardView
import javax.inject.Inject

/**
 * Depends on activityViewModel from the base class for navigation, tracking and errors. All
 * click-listener lambda fields must be assigned, in onViewCreated, before any card can be tapped.
 */
class LineupFragment : BaseActivityViewModelFragment() {

    private var _binding: MyTeamLineUpFragmentBinding? = null

    /**
     * Throws between onDestroyView and the next onCreateView, so callbacks that can outlive the
     * view must not read it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var parentViewModelFactory: MyTeamViewModelFactory

    /**
     * Obtained in observeParentViewModel; the launcher callbacks and feature-state checks use it
     * and must not run earlier.
     */
    private lateinit var parentViewModel: LeagueHomeViewModel

    @Inject
    lateinit var viewModelFactory: LineupViewModelFactory

    /**
     * Scoped to this fragment, unlike parentViewModel, which is scoped to the parent fragment and
     * shared with its other pages.
     */
    private lateinit var viewModel: LineupViewModel

    /**
     * Replaced on every formation list emission; the spinner listener reads this field on each
     * selection, so it always sees the current adapter.
     */
    private var formationAdapter: TacticalFormationAdapter? = null

    private lateinit var editLeagueLauncher: ActivityResultLauncher<Intent>
    private lateinit var upgradeToPremiumSuggestLauncher: ActivityResultLauncher<Intent>
    private lateinit var changePlayerLauncher: ActivityResultLauncher<Intent>

    /**
     * The two lineup listeners are reassigned: setupBenchListeners puts them in normal editing
     * mode and setupLineupCardListeners in captain-picking mode. The bench and coach listeners are
     * set once.
     */
    private lateinit var lineupPlayerCardClickListener: (PlayerTeam?, PlayerPosition?, Array<out Pair<View, String>>) -> Unit
    private lateinit var lineupEmptyPlayerCardClickListener: (PlayerTeam?, PlayerPosition?, Array<out Pair<View, String>>) -> Unit
    private lateinit var benchPlayerCardClickListener: (PlayerTeam?, PlayerPosition?, Array<out Pair<View, String>>) -> Unit
    private lateinit var benchEmptyPlayerCardClickListener: (PlayerTeam?, PlayerPosition?, Array<out Pair<View, String>>) -> Unit
    private lateinit var coachPlayerCardClickListener: (PlayerTeam?, Array<out Pair<View, String>>) -> Unit
    private lateinit var coachEmptyPlayerCardClickListener: (PlayerTeam?, Array<out Pair<View, String>>) -> Unit

    /**
     * Set by onPageSelected; refreshLineupIfNeeded reloads only while this is true.
     */
    private var isLineupPageSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers have to be registered before the fragment is started, so this
        // happens in onCreate rather than with the view.
        registerActivityLaunchers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MyTeamLineUpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding keeps the adapter from holding the
        // destroyed spinner.
        binding.tacticalFormationsSpinner.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSaveButton()
        // The tactics observer calls viewModel, which the next line assigns; LiveData delivers
        // values only once the view lifecycle is started, after onViewCreated has returned.
        observeParentViewModel()
        observeViewModel()
        initActivityViewModel()
        setupSwipeRefresh()
    }

    private fun registerActivityLaunchers() {
        // Any result code, including a cancel, reloads both the dashboard and the lineup, since
        // league settings may have changed feature states.
        editLeagueLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            parentViewModel.loadDashboard()
            viewModel.loadLineup()
        }

        upgradeToPremiumSuggestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            parentViewModel.loadDashboard()
            viewModel.loadLineup()
        }

        // With no result data, the id is null and isBench falls back to false, so the lineup path
        // is taken.
        changePlayerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val changedId = result.data?.getStringExtra("key_extra_intent_new_player_player_master_id")
            val isBench = result.data?.getBooleanExtra("key_extra_intent_is_player_a_substitute", false) ?: false
            // Only RESULT_OK applies the change. A substitute goes to the bench slot recorded by
            // setChangingPlayer; any other player goes to the lineup by id.
            if (result.resultCode == Activity.RESULT_OK) {
                activityViewModel.postLeagueSaved()
                if (isBench) selectBenchPlayer(changedId) else selectPlayerWithId(changedId)
            }
        }
    }

    private fun observeParentViewModel() {
        // Falls back to the team fragment held by the activity view model when this fragment has
        // no parent, and throws if that is null too.
        parentViewModel = ViewModelProvider(parentFragment ?: activityViewModel.getMyTeamFragment()!!, parentViewModelFactory).get(LeagueHomeViewModel::class.java)
        parentViewModel.selectedIndex.observe(viewLifecycleOwner, Observer { onPageSelected(it) })
        parentViewModel.coachState.observe(viewLifecycleOwner, Observer { applyCoachFeatureState(it) })
        parentViewModel.captainState.observe(viewLifecycleOwner, Observer { applyCaptainFeatureState(it) })
        parentViewModel.benchState.observe(viewLifecycleOwner, Observer { applyBenchFeatureState(it) })
        parentViewModel.tacticsState.observe(viewLifecycleOwner, Observer { viewModel.onTacticsFeatureStateChanged(it) })
    }

    private fun observeViewModel() {
        // Each list observer rebuilds its cards from scratch, so new emissions replace the
        // previous views instead of patching them.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LineupViewModel::class.java)
        viewModel.showState.observe(viewLifecycleOwner, Observer { binding.progressView.setShowState(it) })
        viewModel.error.observe(viewLifecycleOwner, Observer { showError(it) })
        viewModel.getBelroLixLiveData().observe(viewLifecycleOwner, Observer { bindSponsor(it) })
        viewModel.getTacticalFormationsLiveData().observe(viewLifecycleOwner, Observer { bindFormationSpinner(it) })
        viewModel.getShowStateLiveData().observe(viewLifecycleOwner, Observer { applySaveVisibility(it) })
        viewModel.getGoalkeepersLiveData().observe(viewLifecycleOwner, Observer { bindGoalkeepers(it) })
        viewModel.getDefendersLiveData().observe(viewLifecycleOwner, Observer { bindDefenders(it) })
        viewModel.getMidfieldersLiveData().observe(viewLifecycleOwner, Observer { bindMidfielders(it) })
        viewModel.getStrikersLiveData().observe(viewLifecycleOwner, Observer { bindStrikers(it) })
        viewModel.getCoachesLiveData().observe(viewLifecycleOwner, Observer { bindCoachSlots(it) })
        // Any emission shows the invalid premium lineup dialog. The emitted value is not inspected.
        viewModel.getInvalidFormationNotificationState().observe(viewLifecycleOwner, Observer { AppDialogs.showInvalidPremiumLineupDialog(requireContext()) {} })
        // Only SHOW opens the empty lineup dialog and tracks the incomplete-lineup screen; other
        // states are ignored.
        viewModel.getIncompleteLineupNotificationState().observe(viewLifecycleOwner, Observer { showInvalidFormationDialog(it) })
        viewModel.getLineupLiveData().observe(viewLifecycleOwner, Observer { bindLineup(it) })
        viewModel.getOperationStateLiveData().observe(viewLifecycleOwner, Observer { handleSaveResult(it) })
        viewModel.getCaptainSelectorCTAShownLiveData().observe(viewLifecycleOwner, Observer { setCaptainCtaVisible(it) })
        viewModel.getBenchPlayersLiveData().observe(viewLifecycleOwner, Observer { bindBench(it) })
        viewModel.getAdvertisingDataLiveData().observe(viewLifecycleOwner, Observer { bindAdvertising(it) })
    }

    private fun setupSaveButton() {
        binding.saveLineupButton.setDebouncedClickAction {
            // Null ids for unfilled slots are dropped before tracking. The save result comes back
            // through the operation state observer into handleSaveResult.
            val playerTeamIds = viewModel.getLinkedUpPlayersIds().filterNotNull()
            val tacticalFormation = viewModel.getTacticalFormation()?.formatPositions()
            activityViewModel.trackUserInteraction(SaveMyTeamLineupAction(playerIds = playerTeamIds, tacticalFormation = tacticalFormation))
            viewModel.saveLineup()
        }
        // These calls set the lambda fields the card views invoke. setupBenchListeners puts the
        // lineup cards in normal editing mode first.
        setupCaptainCta()
        setupBenchListeners()
        setupBenchCallbacks()
        setupCoachCallbacks()
    }

    private fun setupSwipeRefresh() {
        binding.lineUpRefreshLayout.let {
            // The indicator is cleared at once instead of after the load; loading progress is
            // shown through the progress view's showState.
            it.setOnRefreshListener {
                viewModel.loadSavedLineup()
                it.isRefreshing = false
            }
        }
    }

    private fun showInvalidFormationDialog(it: ShowState?) {
        // Other than the dialog's name, the incomplete-lineup signal here opens the empty lineup
        // dialog.
        if (it == ShowState.SHOW) { AppDialogs.showEmptyLineupDialog(requireContext())
            activityViewModel.trackScreen(ScreenType.MY_TEAM_LINEUP_INCOMPLETE_LINEUP)
        }
    }

    private fun bindLineup(it: Lineup) {
        bindFormationText(it)
        bindSaveDate(it)
    }

    private fun List<Int>.formatPositions(): String = dropFirst().joinToString(" · ")

    private fun TacticalFormation.formatFormation(): String = tacticalFormationAsList.formatPositions()

    /**
     * Reverses the spinner label format. For example "4 · 4 · 2" becomes "4·4·2", then [4, 4, 2],
     * which is looked up as a simplified formation. A piece that is not a number, such as an empty
     * string, makes toInt throw.
     */
    private fun String.parseFormation(): TacticalFormation =
        replace(" ", "")
            .split("·")
            .map(String::toInt)
            .let { TacticalFormation.getFromSimplifiedTacticalFormation(it) }

    private fun openChangePlayerScreen(
        playerPosition: PlayerPosition?,
        playerTeamToBeSubstituted: PlayerTeam?,
        vararg pairs: Pair<View, String>
    ) {
        // Does nothing for a null position. Filled lineup cards and filled coach cards both arrive
        // here.
        playerPosition?.let {
            val extraIntent = Intent().apply {
                putExtra("key_extra_intent_player_to_be_substituted_player_team", playerTeamToBeSubstituted)
                putExtra("key_extra_intent_player_to_be_substituted_positon_code", playerPosition.code)
                val playerTeamIdsAtPosition = viewModel.getPlayerTeamIdsByPosition(playerPosition)
                putExtra("key_extra_intent_players_teams_ids_already_in_lineup", playerTeamIdsAtPosition)
            }
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                *pairs
            )
            val navigationData = ActivityNavigationData(
                changePlayerLauncher,
                extraIntent,
                options
            )
            // Records the slot being changed before leaving, so the result handler can read the
            // position back later.
            viewModel.setChangingPlayer(playerTeamToBeSubstituted?.id, playerPosition)
            activityViewModel.navigateTo(MainScreen.CHANGE_PLAYER, navigationData)
        }
    }

    private fun onPlayerCardClicked(
        playerTeam: PlayerTeam?,
        playerPosition: PlayerPosition,
        vararg pairs: Pair<View, String>
    ) {
        // A null player team or an empty id counts as an empty slot.
        if (!playerTeam?.id.isNullOrEmpty()) {
            lineupPlayerCardClickListener.invoke(playerTeam, playerPosition, pairs)
        } else {
            lineupEmptyPlayerCardClickListener.invoke(playerTeam, playerPosition, pairs)
        }
    }

    private fun onCoachCardClicked(
        playerTeam: PlayerTeam?,
        vararg pairs: Pair<View, String>
    ) {
        if (!playerTeam?.id.isNullOrEmpty()) {
            coachPlayerCardClickListener.invoke(playerTeam, pairs)
        } else {
            coachEmptyPlayerCardClickListener.invoke(playerTeam, pairs)
        }
    }

    private fun openChangePlayerForTeam(
        playerTeamToBeSubstituted: PlayerTeam?,
        playerPosition: PlayerPosition,
        vararg pairs: Pair<View, String>
    ) {
        // Unlike openChangePlayerScreen, marks the change as a substitute and does not send the
        // ids already in the lineup.
        val extraIntent = Intent().apply {
            putExtra("key_extra_intent_player_to_be_substituted_player_team", playerTeamToBeSubstituted)
            putExtra("key_extra_intent_player_to_be_substituted_positon_code", playerPosition.code)
            putExtra("key_extra_intent_is_player_a_substitute", true)
        }

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            *pairs
        )
        val navigationData = ActivityNavigationData(
            changePlayerLauncher,
            extraIntent,
            options
        )
        viewModel.setChangingPlayer(playerTeamToBeSubstituted?.id, playerPosition)
        activityViewModel.navigateTo(MainScreen.CHANGE_PLAYER, navigationData)
    }

    private fun openChangeSubstituteForPosition(playerPosition: PlayerPosition) {
        // Opens with no player to replace and no shared-element transition, for an empty bench
        // slot.
        val extraIntent = Intent().apply {
            putExtra("key_extra_intent_player_to_be_substituted_positon_code", playerPosition.code)
            putExtra("key_extra_intent_is_player_a_substitute", true)
        }
        val navigationData = ActivityNavigationData(
            changePlayerLauncher,
            extraIntent
        )
        viewModel.setChangingPlayer(null, playerPosition)
        activityViewModel.navigateTo(MainScreen.CHANGE_PLAYER, navigationData)
    }

    private fun bindFormationSpinner(mutableList: List<TacticalFormation>) {
        // The leading empty label makes label index i match formation i - 1. For example, with
        // formations [A, B], labels are ["", A, B], and index 2 selects B.
        val labels = mutableListOf("")
        labels.addAll(mutableList.map { it.formatFormation() })
        // The premium flags are fixed from tactics state when bound and default to HIDDEN while
        // unknown; a later tactics change takes effect at the next formation emission.
        formationAdapter = TacticalFormationAdapter(requireContext(), labels, mutableList, (parentViewModel.tacticsState.value ?: PremiumFeatureStates.HIDDEN))
        binding.tacticalFormationsSpinner.dropDownVerticalOffset = binding.tacticalFormationsSpinner.measuredHeight
        binding.tacticalFormationsSpinner.adapter = formationAdapter
        // Set only while no listener exists, so rebinding the spinner does not stack listeners.
        // The spinner's first selection event reports position 0, which the listener skips.
        if (binding.tacticalFormationsSpinner.onItemSelectedListener == null) binding.tacticalFormationsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, innerPosition: Int, id: Long) {
                // position 0 is the empty placeholder entry
                if (innerPosition != 0) {
                    // The label string, not the TacticalFormation, is read back and parsed into a
                    // formation.
                    val item = formationAdapter!!.getItem(innerPosition) as String?
                    if (item != null) if (formationAdapter!!.isPremiumAt(innerPosition)) {
                        // Premium formations change only when the tactics state is neither
                        // NO_PREMIUM nor FEATURE_DISABLED; those two route to the upgrade or
                        // league-settings flow instead.
                        when (parentViewModel.tacticsState.value) {
                            PremiumFeatureStates.NO_PREMIUM -> openPremiumUpgrade("formations")
                            PremiumFeatureStates.FEATURE_DISABLED -> openLeagueConfigurations("formations")
                            else -> viewModel.changeTacticalFormation(item.parseFormation())
                        }
                    } else viewModel.changeTacticalFormation(item.parseFormation())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun bindGoalkeepers(playerTeams: List<PlayerTeam>) {
        // Each card's click handler captures its own player team and fixed position, so a tap
        // needs no lookup.
        binding.lineupField.setGoalkeepers(playerTeams.map { playerTeam ->
            createPlayerCard(playerTeam) { _, pairs -> onPlayerCardClicked(playerTeam, PlayerPosition.GOALKEEPER, *pairs) }
        })
    }

    private fun bindDefenders(playerTeams: List<PlayerTeam>) {
        binding.lineupField.setDefenders(playerTeams.map { playerTeam ->
            createPlayerCard(playerTeam) { _, pairs -> onPlayerCardClicked(playerTeam, PlayerPosition.DEFENDER, *pairs) }
        })
    }

    private fun bindMidfielders(playerTeams: List<PlayerTeam>) {
        binding.lineupField.setMidfielders(playerTeams.map { playerTeam ->
            createPlayerCard(playerTeam) { _, pairs -> onPlayerCardClicked(playerTeam, PlayerPosition.MIDFIELDER, *pairs) }
        })
    }

    private fun bindStrikers(playerTeams: List<PlayerTeam>) {
        binding.lineupField.setStrikers(playerTeams.map { playerTeam ->
            createPlayerCard(playerTeam) { _, pairs -> onPlayerCardClicked(playerTeam, PlayerPosition.STRIKER, *pairs) }
        })
        binding.lineUpScrollView.smoothScrollTo(0, binding.saveLineupButton.verticalScrollbarPosition)
    }

    private fun bindCoachSlots(coachesList: List<PlayerTeam>) {
        binding.lineupField.setCoaches(coachesList.map { playerTeam ->
            createPlayerCard(playerTeam) { _, pairs -> onCoachCardClicked(playerTeam, *pairs) }
        })
        binding.lineUpScrollView.smoothScrollTo(0, binding.saveLineupButton.verticalScrollbarPosition)
    }

    private fun createPlayerCard(
        playerTeam: PlayerTeam?,
        cardClickListener: PlayerCardView.CardClickListener
    ): PlayerCardView {
        return PlayerCardView(requireContext()).apply {
            // Empty slots get only the click listener, so the card shows its empty look and the
            // tap goes to the empty-slot listener.
            if (!playerTeam?.id.isNullOrEmpty()) {
                playerTeam!!.torreMex?.let { torreMex ->
                    playerName = torreMex.nickname
                    playerStatus = PlayerStatus.fromString(torreMex.playerStatus)
                    setPlayerPhotoUrl(torreMex.playerImages?.transparent?.image256x256)
                    loadBadge(torreMex.club?.badgeColorUrl, torreMex.club?.name)
                }
                // The captain mark is set only while the captain feature is enabled. It matches
                // the player team id against the view model's captain id.
                if (parentViewModel.captainState.value == PremiumFeatureStates.FEATURE_ENABLED) {
                    setIsCaptain(playerTeam.id == viewModel.getCaptainTeamId())
                }
            }
            setCardClickListener(cardClickListener)
        }
    }

    private fun bindBench(playerTeams: List<BenchPlayerData>) {
        // zip stops at the shorter list: bench data is assigned by order to goalkeeper, defender,
        // midfielder and striker, entries past the fourth are dropped, and a list of three leaves
        // the striker slot out.
        binding.lineupField.setBenchPlayers(
            listOf(PlayerPosition.GOALKEEPER, PlayerPosition.DEFENDER, PlayerPosition.MIDFIELDER, PlayerPosition.STRIKER)
                .zip(playerTeams) { playerPosition, benchPlayerData ->
                    BenchPlayerViewData(createBenchCard(benchPlayerData.playerTeam, playerPosition, benchPlayerData.isPositionEnabled), benchPlayerData.isPositionEnabled)
                }
        )
        binding.lineUpScrollView.smoothScrollTo(0, binding.lineupField.benchScrollPosition)
    }

    /**
     * Returns a bench-style card: disabled positions show as unavailable, and the tap handler
     * depends on whether the slot is filled and enabled.
     */
    private fun createBenchCard(playerTeamToBeSubstituted: PlayerTeam?, playerPosition: PlayerPosition, isPositionEnabled: Boolean): PlayerCardView {
        return PlayerCardView(requireContext(), PlayerCardView.CardType.FANTASY_PLAYER_BENCH_CARD).apply {
            setIsPlayerAvailable(isPositionEnabled)
            // A disabled position is treated as empty even when it holds a player, so no player
            // details are shown and taps do nothing.
            if (playerTeamToBeSubstituted?.id.isNullOrEmpty() || !isPositionEnabled) {
                setCardClickListener { _, _ ->
                    if (isPositionEnabled) {
                        benchEmptyPlayerCardClickListener(playerTeamToBeSubstituted, playerPosition, emptyArray())
                    }
                }
            } else {
                // Player details are filled only when the player team carries torreMex data;
                // otherwise the card keeps its defaults.
                playerTeamToBeSubstituted!!.torreMex?.let { torreMex ->
                    playerName = torreMex.nickname
                    playerStatus = PlayerStatus.fromString(torreMex.playerStatus)
                    setPlayerPhotoUrl(torreMex.playerImages?.transparent?.image256x256)
                    loadBadge(torreMex.club?.badgeColorUrl, torreMex.club?.name)
                }
                // Bench players are never marked as captain.
                setIsCaptain(false)

                setCardClickListener { _, pairs ->
                    benchPlayerCardClickListener(playerTeamToBeSubstituted, playerPosition, pairs)
                }
            }
        }
    }

    private fun bindFormationText(lineup: Lineup) {
        // With no formation, the text is made invisible but keeps its layout space.
        lineup.formation?.let {
            binding.savedTacticalFormationText.text = it.simplifiedTacticalFormation.joinToString(" · ")
        } ?: run {
            binding.savedTacticalFormationText.visibility = View.INVISIBLE
        }
        // Tapping the saved formation text opens the formation spinner. The listener is set again
        // on each lineup emission.
        binding.savedTacticalFormationText.setDebouncedClickAction {
            binding.tacticalFormationsSpinner.performClick()
        }
    }

    private fun bindSaveDate(lineup: Lineup) {
        binding.lineupField.setSaveDate(lineup.updatedAt)
    }

    private fun View.setBottomPadding(bottomPadding: Int) {
        setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
    }

    private fun setupCoachCallbacks() {
        // Coach taps in states other than the three listed, such as HIDDEN or no value yet, are
        // ignored.
        coachPlayerCardClickListener = { playerTeam, pairs ->
            when (parentViewModel.coachState.value) {
                PremiumFeatureStates.NO_PREMIUM -> openPremiumUpgrade("coach")
                PremiumFeatureStates.FEATURE_DISABLED -> openLeagueConfigurations("coach")
                PremiumFeatureStates.FEATURE_ENABLED -> openChangePlayerScreen(PlayerPosition.COACH, playerTeam, *pairs)
                else -> {
                }
            }
        }

        // An empty coach slot goes through openChangePlayerForPosition, which sends the coach ids
        // already in the lineup.
        coachEmptyPlayerCardClickListener = { _, _ ->
            when (parentViewModel.coachState.value) {
                PremiumFeatureStates.NO_PREMIUM -> openPremiumUpgrade("coach")
                PremiumFeatureStates.FEATURE_DISABLED -> openLeagueConfigurations("coach")
                PremiumFeatureStates.FEATURE_ENABLED -> openChangePlayerForPosition(PlayerPosition.COACH)
                else -> {
                }
            }
        }
    }

    private fun setupBenchCallbacks() {
        // The bench gate reads bench state at tap time, not when the card was built.
        benchPlayerCardClickListener = { playerTeam, playerPosition, pairs ->
            when (parentViewModel.benchState.value) {
                PremiumFeatureStates.NO_PREMIUM -> openPremiumUpgrade("bench")
                PremiumFeatureStates.FEATURE_DISABLED -> openLeagueConfigurations("bench")
                // createBenchCard always passes a position, so the non-null assertion holds for
                // taps from bench cards.
                PremiumFeatureStates.FEATURE_ENABLED -> openChangePlayerForTeam(playerTeam, playerPosition!!, *pairs)
                else -> {
                }
            }
        }

        // Only the position is used; an empty slot has no player to pass on.
        benchEmptyPlayerCardClickListener = { _, playerPosition, _ ->
            when (parentViewModel.benchState.value) {
                PremiumFeatureStates.NO_PREMIUM -> openPremiumUpgrade("bench")
                PremiumFeatureStates.FEATURE_DISABLED -> openLeagueConfigurations("bench")
                PremiumFeatureStates.FEATURE_ENABLED -> openChangeSubstituteForPosition(playerPosition!!)
                else -> {
                }
            }
        }
    }

    /**
     * Sends the position and the ids already placed there, with no player to replace and no
     * transition. A null position does nothing.
     */
    private fun openChangePlayerForPosition(playerPosition: PlayerPosition?) {
        playerPosition?.let {
            val extraIntent = Intent().apply {
                putExtra("key_extra_intent_player_to_be_substituted_positon_code", playerPosition.code)
                putExtra("key_extra_intent_players_teams_ids_already_in_lineup", viewModel.getPlayerTeamIdsByPosition(playerPosition))
            }
            val navigationData = ActivityNavigationData(
                changePlayerLauncher,
                extraIntent
            )
            viewModel.setChangingPlayer(null, playerPosition)
            activityViewModel.navigateTo(MainScreen.CHANGE_PLAYER, navigationData)
        }
    }

    /**
     * Switches the lineup cards into captain-picking mode; showLoading calls it.
     */
    private fun setupLineupCardListeners() {
        // while choosing the captain, a tap toggles the captain on the tapped player
        lineupPlayerCardClickListener = { playerTeam, _, _ ->
            val playerTeamId = playerTeam?.id
            val captainId = if (viewModel.getCaptainTeamId() != playerTeamId) playerTeamId else null
            viewModel.setCaptainTeamId(captainId)
            hideLoading()
        }

        // In captain-picking mode, taps on empty slots do nothing.
        lineupEmptyPlayerCardClickListener = { _, _, _ -> }
    }

    private fun setupCaptainCta() {
        // Enabled opens captain picking; NO_PREMIUM and FEATURE_DISABLED route to upgrade or
        // league settings; any other state ignores the tap.
        binding.captainFeatureLayout.setDebouncedClickAction {
            when (parentViewModel.captainState.value) {
                PremiumFeatureStates.NO_PREMIUM -> openPremiumUpgrade("captain")
                PremiumFeatureStates.FEATURE_DISABLED -> openLeagueConfigurations("captain")
                PremiumFeatureStates.FEATURE_ENABLED -> onCaptainCtaClosed()
                else -> {
                }
            }
        }
        // Dismissing also marks the prompt as shown, so the view model can stop offering it.
        binding.premiumCaptainDismiss.setDebouncedClickAction {
            hideCaptainSelector()
            viewModel.markCaptainSelectorCTAAsShown()
        }
        // Does the same as the enabled case of the captain layout, without checking the feature
        // state.
        binding.chooseCaptainButton.setDebouncedClickAction {
            onCaptainCtaClosed()
        }
        // Closing the selector on the field leaves captain mode and restores normal card
        // listeners.
        binding.lineupField.setCaptainSelectorCloseButtonOnClickListener {
            hideLoading()
        }
    }

    /**
     * Hides the captain prompt and sets the operations container's bottom padding to the
     * x1_distance dimension.
     */
    private fun hideCaptainSelector() {
        binding.premiumCaptainContainer.visibility = View.GONE
        binding.lineupOperationsContainer.setBottomPadding(resources.getDimension(R.dimen.x1_distance).toInt())
    }

    /**
     * Leaves captain mode: hides the overlay, returns the field to lineup mode, clears the
     * parent's overlay flag and restores normal card listeners.
     */
    private fun hideLoading() {
        binding.captainSelectorOverlay.visibility = View.GONE
        binding.lineupField.showLineupMode()
        parentViewModel.setCaptainOverlay(false)
        // Without this, lineup taps would keep toggling the captain after the selector is closed.
        setupBenchListeners()
    }

    /**
     * Enters captain mode, the reverse of hideLoading, so that lineup taps toggle the captain
     * instead of opening the change screen.
     */
    private fun showLoading() {
        binding.captainSelectorOverlay.visibility = View.VISIBLE
        binding.lineupField.showCaptainSelector()
        parentViewModel.setCaptainOverlay(true)
        setupLineupCardListeners()
    }

    /**
     * Sets the two lineup listeners, not the bench ones, to normal editing: a filled card opens
     * the change screen for its player, an empty one for its position.
     */
    private fun setupBenchListeners() {
        lineupPlayerCardClickListener = { playerTeam, playerPosition, pairs ->
            openChangePlayerScreen(playerPosition, playerTeam, *pairs)
        }
        lineupEmptyPlayerCardClickListener = { _, playerPosition, _ ->
            openChangePlayerForPosition(playerPosition)
        }
    }

    /**
     * INVISIBLE rather than GONE in hideField keeps the button's layout space, so the field does
     * not shift when save becomes available.
     */
    private fun showLineupField() {
        binding.saveLineupButton.visibility = View.VISIBLE
    }

    private fun hideField() {
        binding
        binding.saveLineupButton.visibility = View.INVISIBLE
    }

    private fun initActivityViewModel() {
        // Reloads the saved lineup when the activity reports a confirmation, but only while the
        // lineup page is selected.
        activityViewModel.isConfirmed.observe(viewLifecycleOwner, Observer { isConfirmed ->
            refreshLineupIfNeeded(isConfirmed)
        })
    }

    private fun bindSponsor(belroLix: BelroLix) {
        // Assets, sponsor and sponsor name are asserted non-null; a null in any of them throws
        // here.
        binding.lineupField.setSponsorBillboards(belroLix.assets!!, belroLix.sponsor!!.name!!)
    }

    private fun bindAdvertising(appAdvertisingData: AppAdvertisingData) {
        // With an active no-ads subscription, the banner is removed and both bottom margins are
        // zeroed so the content takes the freed space.
        if (!appAdvertisingData.isNoAdsSubscriptionActive) {
            binding.lineupAdBanner.loadAd(appAdvertisingData)
        } else {
            binding.lineupAdBanner.visibility = View.GONE
            binding.lineUpScrollView.setMarginBottom(0)
            binding.lineUpScrollContainer.setMarginBottom(0)
        }
    }

    /**
     * Only SHOW makes the save button visible; any other state hides it.
     */
    private fun applySaveVisibility(saveState: ShowState) {
        if (saveState == ShowState.SHOW) showLineupField() else hideField()
    }

    private fun applyCaptainFeatureState(captainState: PremiumFeatureStates) {
        // HIDDEN keeps the layout's space but hides it; only NO_PREMIUM shows the crown icon, and
        // FEATURE_DISABLED is shown at half opacity.
        when (captainState) {
            PremiumFeatureStates.HIDDEN -> binding.captainFeatureLayout.visibility = View.INVISIBLE
            PremiumFeatureStates.NO_PREMIUM -> {
                binding.captainFeatureLayout.visibility = View.VISIBLE
                binding.chooseCaptainText.setCompoundDrawablesIntrinsic(
                    getDrawable(R.drawable.ic_premium_crown)
                )
                binding.captainFeatureLayout.alpha = 1f
            }
            PremiumFeatureStates.FEATURE_DISABLED -> {
                binding.captainFeatureLayout.visibility = View.VISIBLE
                binding.chooseCaptainText.setCompoundDrawablesIntrinsic()
                binding.captainFeatureLayout.alpha = .5f
            }
            PremiumFeatureStates.FEATURE_ENABLED -> {
                binding.captainFeatureLayout.visibility = View.VISIBLE
                binding.chooseCaptainText.setCompoundDrawablesIntrinsic()
                binding.captainFeatureLayout.alpha = 1f
                // Only the enabled state asks the view model whether to offer the captain prompt;
                // the answer arrives through setCaptainCtaVisible.
                viewModel.checkCaptainSelectorCTA()
            }
        }
        // Runs for every state after the layout is updated.
        viewModel.refreshCaptainState()
    }

    private fun applyBenchFeatureState(benchState: PremiumFeatureStates) {
        binding.lineupField.setBenchFeatureState(benchState)
        // The bench is enabled only for FEATURE_ENABLED; NO_PREMIUM, DISABLED and HIDDEN all turn
        // it off in the view model.
        viewModel.setBenchEnabled(benchState == PremiumFeatureStates.FEATURE_ENABLED)
    }

    private fun applyCoachFeatureState(coachState: PremiumFeatureStates) {
        binding.lineupField.setCoachFeatureState(coachState)
    }

    /**
     * Any index other than 0 clears the flag, so confirmations from other pages no longer reload
     * this one.
     */
    private fun onPageSelected(fragmentIndex: Int) {
        // the lineup is the first page of the parent
        isLineupPageSelected = fragmentIndex == 0
        // Each return to the lineup page reloads the lineup and asks for a banner ad for this
        // screen.
        if (isLineupPageSelected) {
            viewModel.loadLineup()
            viewModel.loadAppAdvertisingData(ScreenType.MY_TEAM_LINEUP, AdType.BANNER)
        }
    }

    private fun refreshLineupIfNeeded(isConfirmed: Boolean) {
        // Both conditions are needed; a confirmation while another page is shown is ignored and is
        // not replayed later.
        if (isConfirmed && isLineupPageSelected) viewModel.loadSavedLineup()
    }

    private fun openLeagueConfigurations(premiumFeatureKey: String) {
        // Only league admins get to league settings; the feature key asks that screen to switch
        // the feature on, and the result reloads the lineup.
        if (parentViewModel.isLeagueAdmin) {
            val navigationData = ActivityNavigationData(
                editLeagueLauncher,
                Intent().apply { putExtra("KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE", arrayListOf(premiumFeatureKey)) },
                null
            )
            // Navigation happens only from the dialog's confirm callback.
            AppDialogs.showLeagueFeatureDisabledDialog(requireContext()) {
                activityViewModel.navigateTo(MainScreen.BRIREFEN_CONFIGURATIONS, navigationData)
            }
        } else AppDialogs.showOnlyAdminActivateDialog(requireContext())
    }

    /**
     * The same extras go to both destinations: the feature key list plus the auto-upgrade flag.
     */
    private fun openPremiumUpgrade(premiumFeatureKey: String) {
        val extraIntent = Intent().apply {
            putExtra("KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE", arrayListOf(premiumFeatureKey))
            putExtra("KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE", true)
        }
        // An admin with at least one premium league upgrade goes to league settings; an admin with
        // zero upgrades, or any non-admin, takes the upgrade path below.
        if (parentViewModel.isLeagueAdmin && parentViewModel.premiumLeagueUpgrades > 0) AppDialogs.showPremiumLeagueActionDialog(requireContext()) {
            val navigationData = ActivityNavigationData(editLeagueLauncher, extraIntent, null)
            activityViewModel.navigateTo(MainScreen.BRIREFEN_CONFIGURATIONS, navigationData)
        }
        else {
            val navigationData = ActivityNavigationData(upgradeToPremiumSuggestLauncher, extraIntent, null)
            // The premium conversion is tracked only on this path, not when the admin dialog is
            // shown.
            activityViewModel.trackPremiumConversion(ScreenType.MY_TEAM_LINEUP, premiumFeatureKey)
            activityViewModel.navigateTo(MainScreen.BRALETRA, navigationData)
        }
    }

    /**
     * Hides the prompt, enters captain mode, then marks the prompt as shown, so it is not offered
     * again.
     */
    private fun onCaptainCtaClosed() {
        hideCaptainSelector()
        showLoading()
        viewModel.markCaptainSelectorCTAAsShown()
    }

    private fun handleSaveResult(operationState: OperationState) {
        // On success, a confirmation message goes to the parent and the save button hides until
        // the lineup changes again.
        if (operationState == OperationState.SUCCESS) {
            parentViewModel.postMessage2(getString(R.string.lineup_updated))
            applySaveVisibility(ShowState.HIDE)
        } else {
            // Any state other than SUCCESS is reported as a lineup error, and the save button
            // stays visible so it can be tapped again.
            showError(LineupException())
            applySaveVisibility(ShowState.SHOW)
        }
    }

    /**
     * Scrolls to the top of the field, then passes a non-null id to the view model; a null id only
     * scrolls.
     */
    private fun selectPlayerWithId(changedId: String?) {
        binding.lineUpScrollView.smoothScrollTo(0, 0)
        changedId?.let { viewModel.onPlayerTeamSelected(it) }
    }

    /**
     * Scrolls to the bench, then places the player in the slot stored by setChangingPlayer;
     * nothing changes when the id or the stored position is null.
     */
    private fun selectBenchPlayer(changedId: String?) {
        binding.lineUpScrollView.smoothScrollTo(0, binding.lineupField.benchScrollPosition)
        changedId?.let { bsChosenId ->
            if (viewModel.getChangingPlayerPosition() != null) {
                viewModel.changePlayerAtPosition(bsChosenId, viewModel.getChangingPlayerPosition()!!)
            }
        }
    }

    /**
     * The false case also restores the operations container's bottom padding through
     * hideCaptainSelector.
     */
    private fun setCaptainCtaVisible(shouldShowCaptainSelectorCTA: Boolean) {
        if (shouldShowCaptainSelectorCTA) {
            binding.premiumCaptainContainer.visibility = View.VISIBLE
        } else {
            hideCaptainSelector()
        }
    }

    companion object
}
