/*
 * Shows last season's leagues in a list, with a season title and a countdown built from the
 * current season's endDuplicationDate, and lets the user duplicate or remove a league through a
 * row click or a popup menu. onViewCreated wires the list, gets the view models, subscribes to
 * LeagueViewModel's LiveData and then calls refreshLeagues, so data reaches the UI only through
 * those observers. Before a dialog opens, the chosen league is stored in viewModel.selectedLeague,
 * and the activity view model is given this fragment through setLastSeasonFragment. The dialog
 * buttons then act on that stored league.
 */
package com.zenvivex.laligafantasy.app.main.my_leagues.last_season_leagues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SolleRioBinding
import app.dialogs.DateFormatter
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.SeasonResponse
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import solnobex.LeaguesViewModel
import com.zenvivex.laligafantasy.solnobex.LeaguesViewModelFactory
import ui.fragment.BaseActivityViewModelFragment
import java.util.Date
import java.util.concurrent.TimeUnit
import sollerio.LeagueViewModel
import sollerio.LeagueViewModelFactory
import javax.inject.Inject

/**
 * The adapter calls back into onRenvoTiaClick and onLeagueClick because this fragment is
 * registered as its LeagueClickListener in setupRecyclerView.
 */
class SolleRioFragment : BaseActivityViewModelFragment(), SolleRioAdapter.LeagueClickListener {

    /**
     * These lateinit fields are injected, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: LeagueViewModelFactory

    @Inject
    lateinit var solnoBexViewModelFactory: LeaguesViewModelFactory

    @Inject
    lateinit var rvAdapter: SolleRioAdapter

    /**
     * Assigned in observeViewModel and scoped to this fragment, so it outlives the view across
     * configuration changes.
     */
    private lateinit var viewModel: LeagueViewModel
    private lateinit var sharedViewModel: LeaguesViewModel
    private lateinit var mLayout: SolleRioBinding

    private val binding get() = mLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mLayout = SolleRioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        initSharedViewModel()  // Inicializamos el ViewModel compartido
        // observeViewModel assigns viewModel, so it must run before initActivityViewModel, whose
        // callback uses viewModel, and before refreshLeagues below.
        observeViewModel()
        initActivityViewModel()

        viewModel.refreshLeagues()
    }

    private fun setupRecyclerView() {
        with(binding) {
            leaguesRecyclerView.apply {
                setHasFixedSize(false)
                // With nested scrolling off, the list does not scroll by itself and leaves
                // scrolling to an enclosing scrolling parent.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(activity)
            }
            // The listener is set before the adapter is attached, so the first rows are bound with
            // click handling in place.
            rvAdapter.setListener(this@SolleRioFragment)
            leaguesRecyclerView.adapter = rvAdapter
        }
    }

    /* Se obtiene el viewModel compartido del padre */
    private fun initSharedViewModel() {
        // With no parent fragment, the shared ViewModel is scoped to
        // activityViewModel.getMarketFragment(). Any fragment using the same host gets the same
        // LeaguesViewModel instance.
        val hostFragment = parentFragment ?: activityViewModel.getMarketFragment()
        sharedViewModel = ViewModelProvider(hostFragment, solnoBexViewModelFactory)[LeaguesViewModel::class.java]
    }

    private fun initActivityViewModel() {
        activityViewModel.leaguesRefreshed.observe(viewLifecycleOwner) { refreshIfNeeded(it) }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[LeagueViewModel::class.java]
        viewModel.apply {
            showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
            error.observe(viewLifecycleOwner) { showThrowableError(it) }
            getSeasonResponseLiveDataPublic().observe(viewLifecycleOwner) { bindSeason(it) }
            getLeaguesLiveData().observe(viewLifecycleOwner) { showLeagues(it) }
            // Each observer is tied to viewLifecycleOwner, so callbacks stop when the view is
            // destroyed, while the view model and its data stay.
            getOperationStateLiveData().observe(viewLifecycleOwner) { onOperationSucceeded(it) }
        }
    }

    private fun onOperationSucceeded(operationState: OperationState?) {
        // Only SUCCESS triggers the check; any other state, including null, is ignored.
        if (operationState == OperationState.SUCCESS) {
            viewModel.checkKeepLeaguesFlag()
        }
    }

    private fun refreshIfNeeded(isFavoriteTeamLoaded: Boolean) {
        // A false emission from leaguesRefreshed does nothing.
        if (isFavoriteTeamLoaded) {
            viewModel.checkKeepLeaguesFlag()
        }
    }

    private fun bindSeason(season: SeasonResponse) {
        activityViewModel.setCurrentSeason(season.current)
        val seasonText = DateFormatter.formatSeasonRange(season)
        binding.leagueTitle.text = String.format(getString(R.string.season_league_title), seasonText)

        // If parseDate yields null, the countdown text keeps whatever it showed before.
        val duplicationDate = DateFormatter.parseDate(season.current.endDuplicationDate)
        duplicationDate?.let {
            binding.lastSeasonLeagueEndDate.text = DateFormatter.formatCountdown(it)
        }
    }

    private fun showLeagues(leagues: List<FantasyLeague>) {
        // This runs on every emission, including an empty list, so the activity is told this list
        // type has loaded either way.
        activityViewModel.setLoadedBelroLix(MainViewModel.LeagueListType.LAST_SEASON_LEAGUES)

        // An empty list does not clear the adapter; it hides the whole fragment root instead. The
        // visibility checks only skip redundant sets, and view?. does nothing once the view is
        // gone.
        if (leagues.isNotEmpty()) {
            rvAdapter.setCollection(leagues)
            if (view?.visibility != View.VISIBLE) view?.visibility = View.VISIBLE
        } else {
            if (view?.visibility == View.VISIBLE) view?.visibility = View.GONE
        }
    }

    override fun onRenvoTiaClick(view: View, fantasyLeague: FantasyLeague) {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.inflate(R.menu.last_season_league_popup_menu)

        popupMenu.setOnMenuItemClickListener { item -> onPopupMenuItemClick(fantasyLeague, item) }

        val removeItem = popupMenu.menu.findItem(R.id.league_popup_menu_remove)
        // The remove entry shows only when team.isAdmin is exactly true; a null team or a null
        // flag hides it.
        removeItem?.isVisible = fantasyLeague.team?.isAdmin == true

        popupMenu.show()
    }

    override fun onLeagueClick(league: FantasyLeague) {
        viewModel.selectedLeague = league
        showDuplicateDialog(league)
    }

    /**
     * Returns true only for the two known menu ids, so any other item is reported as not consumed.
     */
    private fun onPopupMenuItemClick(league: FantasyLeague, item: MenuItem): Boolean {
        var handled = false

        when (item.itemId) {
            R.id.league_popup_menu_duplicate -> {
                handled = true
                viewModel.selectedLeague = league
                showDuplicateDialog(league)
            }

            R.id.league_popup_menu_remove -> {
                handled = true
                viewModel.selectedLeague = league
                activityViewModel.setLastSeasonFragment(this)
                showRemoveDialog()
            }
        }

        return handled
    }

    /* Borrar Liga de la Temporada Anterior */
    private fun showRemoveDialog() {
        // setDismissable(false) means only the two buttons close the dialog.
        // archiveLastSeasonLeague takes no league argument; the chosen league was stored in
        // selectedLeague just before this dialog opened.
        CustomInformationDialog(requireContext()).apply {
            setTitleText(getString(R.string.remove_league_title))
                .setBodyText(getString(R.string.remove_league_description))
                .setDismissable(false)
                .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)
                .addButton(getString(R.string.remove_anyway), CustomInformationDialog.ButtonStyle.PRIMARY) { dialog ->
                    viewModel.archiveLastSeasonLeague()
                    dialog.dismiss()
                }
                .addButton(getString(R.string.cancel), CustomInformationDialog.ButtonStyle.OUTLINE) { it.dismiss() }
                .show()
        }
    }

    /* Mantener Liga de la Temporada Anterior */
    private fun showDuplicateDialog(league: FantasyLeague) {
        activityViewModel.setLastSeasonFragment(this)

        // Only admins get the dialog with an action; everyone else gets an informational dialog
        // whose single button just closes it.
        if (league.team?.isAdmin == true) {
            showDuplicateAdminDialog()
        } else {
            showDuplicateNoAdminDialog()
        }
    }

    private fun showDuplicateAdminDialog() {
        CustomInformationDialog(requireContext()).apply {
            // The title is empty when no end date can be parsed.
            setTitleText(getDuplicationDaysText() ?: "")
                .setBodyText(getString(R.string.duplicate_league_admin_description))
                .setDismissable(false)
                .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)
                .addButton(getString(R.string.init_new_season), CustomInformationDialog.ButtonStyle.PRIMARY) { dialog ->
                    viewModel.selectedLeague?.let { activityViewModel.keepLeague(it) } // Keep selected League
                    dialog.dismiss()
                }
                .addButton(getString(R.string.cancel), CustomInformationDialog.ButtonStyle.OUTLINE) { it.dismiss() }
                .show()
        }
    }

    private fun showDuplicateNoAdminDialog() {
        CustomInformationDialog(requireContext()).apply {
            setTitleText(getDuplicationDaysText() ?: "")
                .setBodyText(getString(R.string.duplicate_league_no_admin_description))
                .setDismissable(false)
                .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)
                .addButton(getString(R.string.agreed), CustomInformationDialog.ButtonStyle.PRIMARY) { it.dismiss() }
                .show()
        }
    }

    private fun getDuplicationDaysText(): String? {
        // This uses the LiveData's current value, so before the first season emission it yields
        // null and the caller shows an empty title.
        val dupDate = DateFormatter.parseDate(viewModel.getSeasonResponseLiveDataPublic().value?.current?.endDuplicationDate)
        return if (dupDate == null) null else {
            // toDays truncates toward zero: 36 hours left (129,600,000 ms) gives 1, under 24 hours
            // gives 0, and a date 36 hours past gives -1.
            val days = TimeUnit.MILLISECONDS.toDays(dupDate.time - Date().time)
            String.format(getString(R.string.duplicate_league_admin_title), days)
        }
    }
}
