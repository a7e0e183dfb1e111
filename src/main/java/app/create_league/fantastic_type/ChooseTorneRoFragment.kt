/*
 * Lists league definitions, stores the user's pick in the shared create-league state, and either
 * moves to sponsor selection or first shows a join-event dialog. In onViewCreated the views are
 * set up, the fragment's own view model is created and observed, and the definitions are
 * requested. When the definitions arrive, the adapter is filled. Then either an auto-navigation
 * from push or deeplink parameters is queued as pendingAction, which runs on the activity view
 * model's completion signal, or the view model is asked whether to show an announcement modal. The
 * modal's buttons store a callback that the show-modal flag observer later runs against the stored
 * dialog, so the modal must be shown and a button pressed before the flag emits.
 */
package app.create_league.fantastic_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CreateLeagueChooseTorneRoTypeBinding
import app.createleague2.CreateLeagueBaseFragment
import app.forms.addIfAbsent
import app.forms.getDrawable
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.DeeplinkData
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes
import com.zenvivex.laligafantasy.business.model.errors.MaxTeamsForThisEventReachedException
import javax.inject.Inject

class ChooseTorneRoFragment : CreateLeagueBaseFragment(), TorneRoAdapter.ItemClickListener {

    private lateinit var viewModel: FantasticEventAnnouncementViewModel

    private var binding: CreateLeagueChooseTorneRoTypeBinding? = null

    @Inject
    lateinit var viewModelFactory: FantasticEventAnnouncementViewModelFactory

    @Inject
    lateinit var rvAdapter: TorneRoAdapter

    private val dividerDrawable = getDrawable(R.drawable.shape_big_rv_divider_transparent)

    private var deeplinkData: DeeplinkData? = null
    /**
     * Set only by handleAutoNavigation and cleared right after it runs, so a queued navigation
     * fires at most once.
     */
    private var pendingAction: (() -> Unit)? = null
    private lateinit var fantasticEventAnnouncementDialog: CustomInformationDialog
    /**
     * Chosen by whichever modal button was pressed: the action handler from
     * setInfoModalActionHandler, or a plain dismiss for the other button. It takes the dialog as
     * its receiver.
     */
    private lateinit var fantasticEventAnnouncementButtonCallback: CustomInformationDialog.() -> Unit

    private fun initActivityViewModel() {
        // Every completion signal runs whatever action is queued; if none is queued, it only
        // clears deeplinkData.
        activityViewModel.observableOperationCompleted.observe(viewLifecycleOwner) { runPendingAction() }
    }

    private fun showJoinEventDialog(eventDefinition: FantasticEventMatchDefinition) {
        CustomInformationDialog(requireContext())
            .setTitleText(eventDefinition.name ?: "")
            .setBodyText(eventDefinition.description ?: "")
            .addImage(eventDefinition.localTeam?.badgeColoredUrl, R.dimen.dialog_join_event_team_badges_size)
            .addImage(eventDefinition.visitorTeam?.badgeColoredUrl, R.dimen.dialog_join_event_team_badges_size)
            .addButton(getString(R.string.fantastic_league_join_event), CustomInformationDialog.ButtonStyle.PRIMARY) {
                // The selection was already stored by onItemClicked before this dialog was
                // requested, so confirming only has to move on.
                activityViewModel.navigateTo(CreateLeagueStep.CHOOSE_FANTASTIC_SPONSOR)
                it.dismiss()
            }
            .addButton(getString(R.string.cancel), CustomInformationDialog.ButtonStyle.OUTLINE) {
                it.dismiss()
            }
            .show()
    }

    private fun showInfoModalDialog(bodyData: InfoModalDialogData.InfoModalBodyData) {
        CustomInformationDialog(requireContext())
            .setBodyData(bodyData, { setInfoModalActionHandler(bodyData); runDismissCallbacks() }, { fantasticEventAnnouncementButtonCallback = { dismiss() }; runDismissCallbacks() }) { isChecked ->
                viewModel.saveKeepShowing(!isChecked)
            }
            .also {
                it.show()
                // Kept so invokeAnnouncementCallback can later run the chosen callback against
                // this dialog.
                fantasticEventAnnouncementDialog = it
            }
    }

    private fun setInfoModalActionHandler(bodyData: InfoModalDialogData.InfoModalBodyData) {
        // Only SUBSCRIPTION_CENTER navigates to the subscriptions step; any other action type just
        // closes the dialog.
        fantasticEventAnnouncementButtonCallback = {
            if (bodyData.actionButtonType == InfoModalDialogData.InfoModalActionButtonType.SUBSCRIPTION_CENTER) activityViewModel.navigateTo(CreateLeagueStep.SUBSCRIPTIONS)
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        requireBinding().apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            // The divider decoration is added only when the drawable resolved to non-null;
            // otherwise the list has no dividers.
            dividerDrawable?.let { divider ->
                recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply { setDrawable(divider) })
                recyclerView.setHasFixedSize(false)
            }
            recyclerView.adapter = rvAdapter
            // The adapter reports taps back through onItemClicked.
            rvAdapter.setItemClickListener(this@ChooseTorneRoFragment)
        }
    }

    private fun setupToolbar() {
        requireBinding().toolbar.setLeftButtonOnClickListener {
            activityViewModel.goToPreviousStep()
        }
    }

    private fun observeViewModel() {
        // Scoped to the fragment, not the activity. This must run before loadLeagueDefinitions in
        // onViewCreated, because viewModel is lateinit.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FantasticEventAnnouncementViewModel::class.java)
        viewModel.apply {
            error.observe(viewLifecycleOwner) { showError(it) }
            showState.observe(viewLifecycleOwner) { state -> requireBinding().progressView.setShowState(state) }
            getLeagueDefinitionsLiveData().observe(viewLifecycleOwner, ::onLeagueDefinitionsLoaded)
            getEventMatchDefinitionLiveData().observe(viewLifecycleOwner, ::showJoinEventDialog)
            getModalBodyLiveData().observe(viewLifecycleOwner, ::showInfoModalDialog)
            getShowModalFlagLiveData().observe(viewLifecycleOwner, ::invokeAnnouncementCallback)
        }
    }

    private fun onLeagueDefinitionsLoaded(leagueDefs: List<TorneRoDefinition>) {
        rvAdapter.setCollection(leagueDefs)
        handleAutoNavigation(leagueDefs)
    }

    private fun clearPendingNavigation() {
        pendingAction = null

        deeplinkData = null
    }

    private fun storeSelectedLeague(leagueDefinition: TorneRoDefinition) {
        activityViewModel.initialData.apply {
            this.torneRoDefinition = leagueDefinition
            // The definition must carry a non-null id here, or the non-null assertion throws.
            this.torneRoDefinitionId = leagueDefinition.leagueDefinitionId!!
            this.createLeagueIntentionType = CreateLeagueIntentionType.JOIN_FANTASTIC_LEAGUE_OR_EVENT

            // For events, the sponsor comes from the event itself and is marked as already chosen.
            // If the definition is not a FantasticEventMatchDefinition, the sponsor id becomes
            // null.
            if (leagueDefinition.type == FantasticGameTypes.FANTASTIC_EVENT) {
                this.fantasticSponsorId = (leagueDefinition as? FantasticEventMatchDefinition)?.sponsor?.fantasticSponsorId
                this.wasSponsorAlreadySelected = true
            }
        }
    }

    private fun showError(throwable: Throwable) {
        // Too-many-teams errors get a message naming the event; all others go to the base error
        // display with an empty callback.
        if (throwable is MaxTeamsForThisEventReachedException) {
            showError(getString(R.string.error_fantastic_league_join_event, throwable.eventName))
        } else showError(throwable) {}
    }

    private fun handleAutoNavigation(leagueDefs: List<TorneRoDefinition>) {
        val autoNavigationTypes = listOf(
            AutoNavigationTypes.FANTASTIC_EVENT,
            AutoNavigationTypes.FANTASTIC_LEAGUE,
            AutoNavigationTypes.CREATE_SPONSORED_FANTASTIC_LEAGUE,
            AutoNavigationTypes.CREATE_SPONSORED_FANTASTIC_EVENT
        )

        // Auto-navigation applies when either the push type or the deeplink type is one of the
        // four listed types.
        if (activityViewModel.navigationParams?.pushParams?.pushType in autoNavigationTypes
            || activityViewModel.navigationParams?.deeplinkData?.autoNavigationType in autoNavigationTypes
        ) {
            deeplinkData = activityViewModel.navigationParams?.deeplinkData?.copy()
            // Deeplink values win over push values. For example, a deeplink with a null
            // leagueDefinitionId and a push torneRoDefinitionId of 7 gives 7.
            val leagueDefinitionId = deeplinkData?.leagueDefinitionId ?: activityViewModel.navigationParams?.pushParams?.torneRoDefinitionId
            val sponsorId = deeplinkData?.sponsorId ?: activityViewModel.navigationParams?.pushParams?.sponsorId
            val id = leagueDefinitionId
            val sId = sponsorId
            // Runs when the activity view model reports the operation as completed
            pendingAction = {
                val torneRoDefinition = when {
                    // A sponsor match is required only for a deeplinked
                    // CREATE_SPONSORED_FANTASTIC_EVENT that has a sponsor id. Otherwise the first
                    // definition with the id is taken. If nothing matches, no navigation happens.
                    deeplinkData?.autoNavigationType == AutoNavigationTypes.CREATE_SPONSORED_FANTASTIC_EVENT && sId != null ->
                        leagueDefs.firstOrNull { league -> league.leagueDefinitionId == id && (league as? FantasticEventMatchDefinition)?.sponsor?.fantasticSponsorId == sId }

                    else -> leagueDefs.firstOrNull { league -> league.leagueDefinitionId == id }
                }
                torneRoDefinition?.let {
                    // Passing false skips the join-event dialog and goes straight to the sponsor
                    // step.
                    onItemClicked(false, torneRoDefinition)
                }
            }
            // The queued action waits for observableOperationCompleted. Without auto-navigation,
            // the announcement modal check runs instead.
            activityViewModel.completeOperation()
        } else viewModel.checkShouldShowModal()
    }

    private fun runPendingAction() {
        pendingAction?.invoke()

        // Clearing after the call means a later completion signal cannot repeat the navigation.
        clearPendingNavigation()
    }

    private fun invokeAnnouncementCallback(statusHasBeenUpdated: Boolean) {
        // Both lateinit fields must already be set by showInfoModalDialog and one of its button
        // handlers, or this access throws.
        fantasticEventAnnouncementButtonCallback(fantasticEventAnnouncementDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateLeagueChooseTorneRoTypeBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Dropped because the view is gone; requireBinding throws if called after this.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.CREATE_LEAGUE_CHOOSE_FANTASTIC_LEAGUE_TYPE)
        // addIfAbsent keeps the step in the history only once, even across repeated resumes.
        activityViewModel.stepHistory.addIfAbsent(CreateLeagueStep.CHOOSE_FANTASTIC_LEAGUE_TYPE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupToolbar()
        initActivityViewModel()
        observeViewModel()
        viewModel.loadLeagueDefinitions()
    }

    override fun onItemClicked(shouldShowEventDialog: Boolean, leagueDefinition: TorneRoDefinition) {
        storeSelectedLeague(leagueDefinition)
        // With the dialog requested, the loaded event definition reaches showJoinEventDialog
        // through its LiveData observer; otherwise navigation happens immediately.
        if (shouldShowEventDialog) viewModel.loadEventMatchDefinition(leagueDefinition.leagueDefinitionId)
        else activityViewModel.navigateTo(CreateLeagueStep.CHOOSE_FANTASTIC_SPONSOR)
    }

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private fun requireBinding() = binding!!
}
