/*
 * Shows the user's lineup on a pitch and keeps it in step with two view models: a parent
 * FantasticLineupViewModel for week, league, tab selection and reload flags, and this fragment's
 * own FantasticMyTeamViewModel for players, formations, ads and lineup recovery. Selecting tab 0
 * calls reloadLineupData, which loads tactical formations. setTacticalFormations then requests the
 * lineup and rebuilds the dropdown. onLineupLoaded marks the lineup as loaded and moves the
 * dropdown to its formation, while each line of players arrives on its own and is turned into
 * PlayerCardView items by createPlayerCard. Formations are shown as numbers joined with a middle
 * dot, and parseFormation turns the chosen text back into numbers when the user picks another
 * formation.
 */
package app.fantastic.lineup2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.FantasyMyTeamLineupBinding
import app.dialogs.AppDialogs
import app.dialogs.DateFormatter
import app.dialogs.WeekLabels
import app.actions.RepeatLastLineupAction
import app.actions.SelectPlayerAction
import app.fantasy.ui.PlayerCardView
import app.forms.dropFirst
import app.forms.setDebouncedClickAction
import app.forms.setMarginBottom
import app.util.TextFormatUtils
import fantastic.lineup.FantasticLineupViewModel
import fantastic.lineup.FantasticLineupViewModelFactory
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeamFormationChanges
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import ui.fragment.BaseActivityViewModelFragment
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class FantasticLineupFragment : BaseActivityViewModelFragment() {

    @Inject
    lateinit var parentViewModelFactory: FantasticLineupViewModelFactory
    /**
     * Assigned in observeParentViewModel, which runs from onViewCreated, so it is uninitialised
     * before the view exists.
     */
    private lateinit var parentViewModel: FantasticLineupViewModel

    @Inject
    lateinit var viewModelFactory: FantasticTeamViewModelFactory
    /**
     * Assigned in observeViewModel and scoped to this fragment through ViewModelProvider(this).
     */
    private lateinit var viewModel: FantasticMyTeamViewModel

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FantasyMyTeamLineupBinding? = null

    /**
     * Display strings of the loaded formations, kept in dropdown order so a list index equals a
     * dropdown position. It is lateinit and set only in setTacticalFormations, so selectFormation
     * needs the formation list to have arrived first.
     */
    private lateinit var availableTacticalFormations: List<String>
    /**
     * False from reloadLineupData until onLineupLoaded; while false, dropdown selections do not
     * reach changeFormation.
     */
    private var lineupLoaded = false

    private val binding: FantasyMyTeamLineupBinding
        get() {
            // Throws if read outside the view lifecycle; every observer is bound to
            // viewLifecycleOwner, so none runs after the binding is cleared.
            return _binding!!
        }

    /**
     * The launcher must exist before a player card is tapped, because createPlayerCard passes it
     * along in ActivityNavigationData.
     */
    private lateinit var fantasticPlayerDetailActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Null until the parent week LiveData emits; updateSaveDate and applyRecoveredWeekMargin do
     * nothing while it is null.
     */
    private var currentWeek: Week? = null

    /**
     * Set by onPageSelected and read by reloadIfNeeded, so reload flags count only while the first
     * tab is selected.
     */
    private var isFirstPage = false

    //region overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Activity Result API requires registerForActivityResult before the fragment is
        // started, so it is done here rather than in a view callback.
        registerDetailResultLauncher()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FantasyMyTeamLineupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: each observe call assigns its lateinit view model, and setupSwipeRefresh
        // and loadAdvertisingData both need viewModel, so they must run after observeViewModel.
        observeParentViewModel()
        observeViewModel()
        setupSwipeRefresh()

        viewModel.loadAdvertisingData(ScreenType.MY_TEAM_LINEUP, AdType.BANNER)
    }
    //endregion

    //region observe
    private fun observeParentViewModel() {
        // Uses the parent fragment when there is one, otherwise the my-team fragment held by the
        // activity view model; the !! throws if both are null.
        val viewModelStoreOwner = (parentFragment ?: activityViewModel.getFantasticMyTeamFragment())!!

        parentViewModel = ViewModelProvider(viewModelStoreOwner, parentViewModelFactory).get(FantasticLineupViewModel::class.java)

        parentViewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        parentViewModel.error.observe(viewLifecycleOwner) { showError(it) }

        //observe league so we display the sponsor
        parentViewModel.getLeague().observe(viewLifecycleOwner) {
            showSponsor(it)
        }

        // A true value from getLoading hides the repeat button and records a repeat-lineup action.
        parentViewModel.getLoading().observe(viewLifecycleOwner) { onLineupRecovered(it) }

        //region observe week
        parentViewModel.getWeek().observe(viewLifecycleOwner) {
            onCurrentWeekChanged(it)
        }
        //endregion

        //region observe tab selection
        parentViewModel.getSelectedIndex().observe(viewLifecycleOwner) {
            onPageSelected(it)
        }
        //endregion

        parentViewModel.getLoaded().observe(viewLifecycleOwner) { reloadIfNeeded(it) }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(FantasticMyTeamViewModel::class.java)

        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        viewModel.error.observe(viewLifecycleOwner) { showError(it) }

        //region observe lineups
        viewModel.getFirstLinePlayersLiveData().observe(viewLifecycleOwner) { setGoalkeepers(it) }
        viewModel.getSecondLinePlayersLiveData().observe(viewLifecycleOwner) { setDefenders(it) }
        viewModel.getThirdLinePlayersLiveData().observe(viewLifecycleOwner) { setMidfielders(it) }
        viewModel.getFourthLinePlayersLiveData().observe(viewLifecycleOwner) { setStrikers(it) }
        // Shows the empty-lineup dialog on every emission, whatever value it carries.
        viewModel.getIncompleteLineupStateLiveData().observe(viewLifecycleOwner) {
            AppDialogs.showEmptyLineupDialog(requireContext())
        }
        //endregion

        //region tutorial
        viewModel.getTutorialCompletedLiveData().observe(viewLifecycleOwner) { onLineupCompleted(it) }
        //endregion

        //region formation update changes
        viewModel.getFormationChangesLiveData().observe(viewLifecycleOwner) { handleFormationChanges(it) }
        //endregion

        //region check can recover week lineup
        viewModel.getCanRecoverLineupLiveData().observe(viewLifecycleOwner) { applyRecoveredWeekMargin(it) }
        //endregion

        //region observe available tactical formations
        viewModel.getTacticalFormationsLiveData().observe(viewLifecycleOwner) { setTacticalFormations(it) }
        //endregion

        //region observe my lineup
        viewModel.getLineupLiveData().observe(viewLifecycleOwner) {
            onLineupLoaded(it)
        }
        //endregion

        //region show ads
        viewModel.getAdvertisingDataLiveData().observe(viewLifecycleOwner) { showAds(it) }
        //endregion

        //region recovered lineup
        viewModel.getRecoveredLineupLiveData().observe(viewLifecycleOwner) {
            onLineupRecoveredChanged(it)
        }

        viewModel.getLineupRecoveryDoneLiveData().observe(viewLifecycleOwner) {
            showRecoverIncompleteDialog(it)
        }
        //endregion
    }
    //endregion

    //region setup
    private fun setupSwipeRefresh() {
        binding.refreshLayout.apply {
            setOnRefreshListener {
                // The refresh indicator is cleared at once instead of waiting for the load;
                // progress is shown through progressView from showState.
                viewModel.loadMyLineup()
                this.isRefreshing = false
            }
        }
    }
    //endregion

    //region show
    private fun showSponsor(league: TorneRo) {
        // Billboards are set only when the sponsor has assets; otherwise the pitch keeps what it
        // had.
        league.sponsor.assets?.let {
            binding.lineupField.setSponsorBillboards(it, league.sponsorName)
        }
    }

    private fun showAds(appAdvertisingData: AppAdvertisingData) {
        // Without an active no-ads subscription the banner is shown and loaded; with one it is
        // hidden and the info container's bottom margin is set to 0.
        if (!appAdvertisingData.isNoAdsSubscriptionActive) {
            binding.adBanner.visibility = View.VISIBLE
            binding.adBanner.loadAd(appAdvertisingData)
        } else {
            binding.adBanner.visibility = View.GONE

            binding.lineupInfoContainer.setMarginBottom(0)
        }
    }

    private fun showPlayersNumber(fantasticLineup: FantasticLineup) {
        val numberOfPlayers = getString(R.string.fantastic_players_number_placeholder)
        // Fills the count placeholder in the default locale with the size of linedUpPlayers.
        binding.playersNumberText.text = String.format(Locale.getDefault(), numberOfPlayers, fantasticLineup.linedUpPlayers.size)
        binding.userBalanceValueText.text = TextFormatUtils.formatMoney(fantasticLineup.balance)
    }

    private fun updateSaveDate(fantasticLineup: FantasticLineup) {
        // The comparison with false skips both a live week and an unknown week, so the save date
        // shows only for a known week that is not live.
        if (currentWeek?.isLive == false) {
            binding.lineupField.setSaveDate(fantasticLineup.updatedAt)
        }
    }

    private fun showRecoverIncompleteDialog(isRecoveredLineupIncomplete: Boolean) {
        showDialog(getString(R.string.error), getString(R.string.recover_incomplete_lineup)) {
            viewModel.refreshIncompleteRecoveredTeam()
        }
    }

    private fun showFirstTimeSnackBar() {
        binding.bubbleMessage.setMessage(getString(R.string.info_fantastic_lineup_first_time_snack_bar_mssg))
    }

    private fun hideFirstTimeSnackBar() {
        binding.bubbleMessage.show()
    }

    private fun showFormationWarning() {
        // The body comes from buildConflictMessage, which reads the changes from
        // activityViewModel, so handleFormationChanges stores them before calling this; the dialog
        // cannot be dismissed from outside and closes only through its button.
        CustomInformationDialog(requireContext())
            .setBodyText(buildConflictMessage())
            .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)
            .setDismissable(false)
            .addButton(getString(R.string.agreed), CustomInformationDialog.ButtonStyle.OUTLINE) {
                it.dismiss()
            }
            .show()
    }
    //endregion

    //region update
    private fun setDefenders(defenders: List<TorreMex>) {
        // Each card gets its line's position so that an empty slot can open the market for that
        // position.
        binding.lineupField.setDefenders(defenders.map { createPlayerCard(it, PlayerPosition.DEFENDER) })
    }

    private fun setGoalkeepers(goalkeepers: List<TorreMex>) {
        binding.lineupField.setGoalkeepers(goalkeepers.map { createPlayerCard(it, PlayerPosition.GOALKEEPER) })
    }

    private fun setMidfielders(midfielders: List<TorreMex>) {
        binding.lineupField.setMidfielders(midfielders.map { createPlayerCard(it, PlayerPosition.MIDFIELDER) })
    }

    private fun setStrikers(strikers: List<TorreMex>) {
        binding.lineupField.apply {
            setStrikers(strikers.map { createPlayerCard(it, PlayerPosition.STRIKER) })
        }

        // After the last line is filled, the scroll view scrolls toward the header container's
        // verticalScrollbarPosition.
        binding.scrollView.smoothScrollTo(0, binding.isLiveOrNextWeekDateDataContainer.verticalScrollbarPosition)
    }

    private fun updateWeekHeader(currentWeek: Week) {
        with(binding) {
            // Build the text once
            val weekNumberText = "${getString(R.string.fixture)} ${currentWeek.weekNumber}"

            // Three header states: a live week shows the live container, a week WeekLabels reports
            // as season ended shows the season-ended text, and any other week shows number, date
            // and hour of the next week.
            if (currentWeek.isLive) {
                // Live week state
                isLiveWeekNumberText.text = weekNumberText
                nextWeekView.visibility = View.GONE
                nextWeekNumberText.visibility = View.GONE
                nextWeekDateText.visibility = View.GONE
                nextWeekHourText.visibility = View.GONE

                isLiveContainer.visibility = View.VISIBLE
            } else if (WeekLabels.isSeasonEnded(currentWeek)) {
                nextWeekView.visibility = View.VISIBLE
                nextWeekNumberText.visibility = View.GONE
                nextWeekDateText.visibility = View.GONE
                nextWeekHourText.visibility = View.GONE

                isLiveContainer.visibility = View.GONE
                seasonEndedText.visibility = View.VISIBLE
            } else {
                // Next week state
                nextWeekNumberText.text = weekNumberText
                // Date and hour both come from startDate, formatted by DateFormatter.
                nextWeekDateText.text = DateFormatter.formatShortWeekdayDay(currentWeek.startDate)
                nextWeekHourText.text = DateFormatter.formatTimeHours(currentWeek.startDate)

                nextWeekView.visibility = View.VISIBLE

                nextWeekNumberText.visibility = View.VISIBLE
                nextWeekDateText.visibility = View.VISIBLE
                nextWeekHourText.visibility = View.VISIBLE

                isLiveContainer.visibility = View.GONE
            }
        }
    }

    private fun applyBannerMargin(currentWeek: Week) {
        binding.lineupContainer.let { lineup ->
            val params = lineup.layoutParams as FrameLayout.LayoutParams
            // Traced: weekNumber 1 gives true; weekNumber 38 with no nextWeekNumber and an endDate
            // already past gives true; weekNumber 10 gives false, so the bottom margin becomes the
            // banner height.
            val isSeasonEnded = currentWeek.weekNumber == 1 || (currentWeek.nextWeekNumber == null && currentWeek.weekNumber == 38 && currentWeek.endDate.before(Date()))
            // The dimension is in pixels and toInt truncates any fraction.
            params.setMargins(0, 0, 0, if (isSeasonEnded) 0 else lineup.resources.getDimension(R.dimen.ads_banner_height).toInt())
            // Assigning the params back makes the view pick up the new margin.
            lineup.layoutParams = params

            binding.repeatSavedLineupButton.let {
                it.visibility = if (isSeasonEnded) View.GONE else View.VISIBLE
                // The button's click opens the repeat-lineup dialog, and the action is set again
                // each time this runs.
                it.setDebouncedClickAction { showRepeatLineupDialog() }
            }
        }
    }

    private fun applyRecoveredWeekMargin(canRecover: Boolean) {
        // Runs only when a week is known and recovery is possible; a false value leaves the margin
        // and button unchanged.
        currentWeek?.apply {
            if (canRecover) {
                applyBannerMargin(this)
            }
        }
    }

    private fun onCurrentWeekChanged(week: Week) {
        // Stored for later use by updateSaveDate and applyRecoveredWeekMargin.
        this.currentWeek = week

        //region update week header
        updateWeekHeader(week)
        //endregion
    }

    private fun onPageSelected(index: Int) {
        // Any index other than 0 clears isFirstPage, so reloadIfNeeded ignores parent reload flags
        // until tab 0 is selected again.
        this.isFirstPage = (index == 0)

        //we reload the lineup every time the user clicks on the first tab
        if (isFirstPage) {
            reloadLineupData()
        }
    }

    private fun onLineupLoaded(fantasticLineup: FantasticLineup) {
        // Each lineup load asks whether recovery is possible; the answer comes back through
        // getCanRecoverLineupLiveData to applyRecoveredWeekMargin.
        viewModel.checkCanRecoverLineup()

        // Set before the dropdown is moved, so dropdown selections from here on can change the
        // formation.
        lineupLoaded = true
        showPlayersNumber(fantasticLineup)
        updateSaveDate(fantasticLineup)

        //move the lineup spinner to the selected item
        fantasticLineup.formation.getTacticalFormation().let { selectFormation(it) }
    }

    private fun onLineupRecovered(hasBeenRecovered: Boolean) {
        if (hasBeenRecovered) {
            binding.repeatSavedLineupButton.visibility = View.GONE
            // The balance is nullable, so the tracked managerBalance is null when there is none.
            activityViewModel.trackUserInteraction(RepeatLastLineupAction(managerBalance = parentViewModel.getBalance()?.toLong()))
        }
    }

    private fun onLineupRecoveredChanged(hasBeenRecovered: Boolean) {
        //when we recover the lineup we reload in the main screen
        if (hasBeenRecovered) parentViewModel.onLoadingStarted()
    }

    private fun onLineupCompleted(isCompleted: Boolean) {
        // Acts only on a false value and then marks the tutorial completed through the view model.
        if (!isCompleted) {
            showFirstTimeSnackBar()
            hideFirstTimeSnackBar()
            viewModel.setTutorialCompleted()
        }
    }

    private fun reloadLineupData() {
        // Starts the chain loadTacticalFormations, setTacticalFormations, loadMyLineup,
        // onLineupLoaded, with dropdown changes ignored until it ends.
        lineupLoaded = false
        viewModel.loadTacticalFormations()

        viewModel.checkTutorialCompleted()
    }

    private fun handleFormationChanges(teamFormationChanges: FantasticTeamFormationChanges) {
        // With conflicts, the changes are stored and a warning is shown, and the dropdown goes
        // back to the current formation; with no conflicts and a different formation the new one
        // is saved; with the same formation nothing happens.
        if (teamFormationChanges.haveConflicts()) {
            activityViewModel.setFantasticTeamFormationChanges(teamFormationChanges)
            showFormationWarning()

            selectFormation(teamFormationChanges.currentTacticalFormation)
        } else if (!teamFormationChanges.areTacticalFormationsTheSame()) {
            viewModel.updateTacticalFormation(teamFormationChanges.newTacticalFormation)
        }
    }

    private fun reloadIfNeeded(needsToReloadScreen: Boolean) {
        //only reload data if it's already the first page
        if (needsToReloadScreen && isFirstPage) {
            viewModel.loadTacticalFormations()
        }
    }
    //endregion

    //region helper
    private fun createPlayerCard(torreMex: TorreMex?, playerPosition: PlayerPosition?): PlayerCardView {
        // A card with a player opens the player detail; an empty card opens the market; a card
        // created with a null position gets no click action.
        val playerCardView = PlayerCardView(requireContext())
        // A null player or an empty id counts as an empty slot. Past this check, torreMex is
        // non-null.
        if (!torreMex?.id.isNullOrEmpty()) {
            torreMex!!.apply {
                playerCardView.playerName = nickname
                // Each link in the chain can be null, so the photo URL passed may be null.
                playerCardView.setPlayerPhotoUrl(playerImages?.transparent?.image256x256)
                playerCardView.loadBadge(club?.badgeColorUrl, club?.name)
                playerCardView.playerStatus = PlayerStatus.fromString(this.playerStatus)

                if (playerPosition != null) {
                    playerCardView.setCardClickListener { _, transitionViewList ->
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *transitionViewList)
                        val intent = Intent().apply {
                            // Both the whole player and its id are sent under these keys.
                            putExtra("key_extra_intent_fantastic_player_detail_player", torreMex)
                            putExtra("key_extra_intent_fantastic_player_master_id", torreMex.id)
                        }

                        // The launcher is bundled so the detail screen's result returns to the
                        // callback set in registerDetailResultLauncher.
                        val activityNavigationData = ActivityNavigationData(
                            fantasticPlayerDetailActivityResultLauncher, intent, options
                        )

                        // The selection is tracked before navigating.
                        activityViewModel.trackUserInteraction(
                            SelectPlayerAction(playerId = this.id, playerName = this.nickname)
                        )
                        activityViewModel.navigateToActivity(MainViewModel.MainScreen.FANTASTIC_PLAYER_DETAIL, activityNavigationData)
                    }
                }
            }
        } else {
            //if this is an empty player card we go to the market
            if (playerPosition != null) {
                playerCardView.setCardClickListener { _, _ ->
                    activityViewModel.setPlayerPosition(playerPosition)
                    activityViewModel.navigateTo(MainViewModel.MainScreen.FANTASTIC_MARKET)
                }
            }
        }
        return playerCardView
    }

    private fun selectFormation(tacticalFormation: List<Int>) {
        // indexOf gives -1 when the joined text is not among the available formations, and that -1
        // is passed to selectPosition unchanged.
        binding.lineupTypesDropdown.selectPosition(availableTacticalFormations.indexOf(joinFormationNumbers(tacticalFormation)))
    }

    private fun registerDetailResultLauncher() {
        //we register the contract so we are notified when the user bought a player and show a congrats message
        fantasticPlayerDetailActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            //if the user bought the player we reload the view model and show a congrats message
            if (result.resultCode == Activity.RESULT_OK) {
                //we send a notification message with the player bought
                result.data.let {
                    // data may be null, in which case the name is null and no message is posted.
                    val playerBoughtName = it?.getStringExtra("key_extra_fantastic_player_detail_player_bought_name")
                    // A message is posted only for a name that is not null and not blank.
                    if (playerBoughtName.isNullOrBlank().not()) {
                        activityViewModel.postMessage(getString(R.string.player_x_bought_1) + " " + playerBoughtName)
                    }
                }

                //then refresh my lineup data
                viewModel.loadMyLineup()
            }
        }
    }
    //endregion

    //region format
    private fun formationToString(formation: TacticalFormation): String {
        return joinFormationNumbers(formation.tacticalFormationAsList)
    }

    private fun joinFormationNumbers(list: List<Int>): String {
        // Joins with spaces around the middle dot; parseFormation strips the spaces again before
        // splitting.
        return list.dropFirst().joinToString(" \u00b7 ")
    }

    /**
     * Traced: "4 · 4 · 2" becomes "4·4·2", splits into 4, 4, 2 and maps to [4, 4, 2]; a part that
     * is not a number makes toInt throw NumberFormatException.
     */
    private fun parseFormation(formation: String) = TacticalFormation.getFromSimplifiedTacticalFormation(
        formation
            .replace(" ", "")
            .split("\u00b7")
            .map { it.toInt() }
    )
    //endregion

    //region tactical formations
    private fun setTacticalFormations(tacticalFormations: List<TacticalFormation>) {
        // The lineup load is requested before the formation list and dropdown are rebuilt here.
        viewModel.loadMyLineup()

        availableTacticalFormations = tacticalFormations.map { formationToString(it) }
        binding.lineupTypesDropdown.apply {
            setItems(availableTacticalFormations).setOnItemSelected { _, value ->
                if (lineupLoaded) availableTacticalFormations.getOrNull(value as Int)?.let { viewModel.changeFormation(parseFormation(it)) }
            }
        }
    }
    //endregion

    //region recover lineup
    private fun showRepeatLineupDialog() {
        CustomInformationDialog(requireContext())
            .setBodyText(
                getString(R.string.repeat_last_saved_lineup_warning)
            )
            .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)
            .addButton(
                label = getString(R.string.repeat_last_saved_lineup),
                buttonTypeModifier = CustomInformationDialog.ButtonStyle.PRIMARY
            ) {
                // Recovery runs first and then the dialog closes; its result returns through
                // getRecoveredLineupLiveData to onLineupRecoveredChanged.
                viewModel.recoverLastWeekLineup()
                it.dismiss()
            }
            .addButton(getString(R.string.cancel), CustomInformationDialog.ButtonStyle.OUTLINE) {
                it.dismiss()
            }.show()
    }
    //endregion

    //region handle changes
    private fun buildConflictMessage(): String {
        // With no stored changes all three lists are empty, so the message is only the title
        // filled with two empty strings.
        val teamFormationChanges = activityViewModel.getFantasticTeamFormationChanges()

        val current = teamFormationChanges?.currentTacticalFormation?.dropFirst() ?: emptyList()
        val new = teamFormationChanges?.newTacticalFormation?.dropFirst() ?: emptyList()
        val differences = teamFormationChanges?.formationDifferences ?: emptyList()

        val title = getString(R.string.changing_lineup_conflicts_warning)
        // The title is filled with the current and new formations, each joined with a middle dot
        // and no spaces.
        val totalLineupFormation = String.format(title, current.joinToString("\u00b7"), new.joinToString("\u00b7"))
        val finalMessage = StringBuilder(totalLineupFormation)

        // Index 0 adds nothing; indexes 1 to 3 add a defenders, midfielders or strikers line, and
        // only for counts above 0. For example, differences [0, 2, 0, 1] add the plural defenders
        // text with 2 and the singular strikers text with 1.
        differences.forEachIndexed { index, value ->
            if (value > 0) {
                val newText = when (index) {
                    0 -> ""
                    1 -> getString(if (value > 1) R.string.defenders_lineup_conflicts_plural else R.string.defenders_lineup_conflicts_singular, value)
                    2 -> getString(if (value > 1) R.string.midfields_lineup_conflicts_plural else R.string.midfields_lineup_conflicts_singular, value)
                    3 -> getString(if (value > 1) R.string.strikers_lineup_conflicts_plural else R.string.strikers_lineup_conflicts_singular, value)
                    else -> ""
                }

                // Texts are appended one after another with no separator added here.
                finalMessage.append(newText)
            }
        }

        return finalMessage.toString()
    }
    //endregion
}
