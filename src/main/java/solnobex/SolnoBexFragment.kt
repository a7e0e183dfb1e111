package solnobex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AppDialogs
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel.MainScreen
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData.InfoModalActionButtonType
import com.zenvivex.laligafantasy.business.model.entities.InfoModalDialogData.InfoModalBodyData
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.solnobex.LeaguesViewModelFactory
import ui.fragment.BaseActivityViewModelFragment
import javax.inject.Inject

/**
 * The my leagues tab of the main screen. It lists the user's leagues through LeaguesViewModel,
 * which the child fragments of its layout (carousel, imported and last season leagues, calendar
 * and news cards) share as their parent fragment's view model.
 */
class SolnoBexFragment : BaseActivityViewModelFragment(), SolnoBexAdapter.SolnoBexItemListener {

    @Inject
    lateinit var viewModelFactory: LeaguesViewModelFactory
    internal lateinit var viewModel: LeaguesViewModel

    @Inject
    lateinit var rvAdapter: SolnoBexAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.main_my_leagues_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the child fragments reach the same instance through
        // parentFragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[LeaguesViewModel::class.java]
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rvMyLeagues).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            rvAdapter.setSolnoBexItemListener(this@SolnoBexFragment)
            adapter = rvAdapter
        }
        ViewCompat.requireViewById<View>(view, R.id.btMyLeaguesCreateLeague).setOnClickListener {
            activityViewModel.navigateTo(MainScreen.CREATE_LEAGUE)
        }
        rvAdapter.setArePremiumLeaguesActive(activityViewModel.isPremiumLeaguesActive)
        observeViewModel()
        viewModel.loadSolnoBex()
        viewModel.showAnnouncementsModalIfNeeded()
        showExpelledIfPushed()
    }

    /**
     * A push saying that a report against the manager was upheld: they read why they were
     * expelled, and the league is then removed from the device.
     */
    private fun showExpelledIfPushed() {
        val push = activityViewModel.navigationParams?.pushParams ?: return
        if (push.pushType != AutoNavigationTypes.ABUSE_REPORT_SOLVED_AGAINST) return
        activityViewModel.clearNavigationParams()
        AppDialogs.showYouHaveBeenExpelledDialog(requireContext(), push.reportMsg.orEmpty(), { dialog ->
            dialog.dismiss()
            viewModel.expelFromLeague(push.pushLeagueId)
        }, {})
    }

    private fun observeViewModel() {
        viewModel.solnoBexLiveData.observe(viewLifecycleOwner) { leagues ->
            // Reported on every emission, as the imported and last season lists do.
            activityViewModel.setLoadedBelroLix(MainViewModel.LeagueListType.ACTIVE_LEAGUES)
            rvAdapter.setCollection(leagues)
            if (leagues.isNotEmpty()) viewModel.checkConflictingLeagues(leagues)
        }
        // The leagues view model posts SHOW only for the conflicts warning.
        viewModel.showStateLiveData.observe(viewLifecycleOwner) {
            if (it == ShowState.SHOW) showConflictsDialog()
        }
        viewModel.mainActivityStateLiveData.observe(viewLifecycleOwner) {
            activityViewModel.navigateTo(it)
        }
        viewModel.infoModalBodyLiveData.observe(viewLifecycleOwner) { showInfoModal(it) }
        // The root scroll view takes one child, so the loader goes into its list column.
        viewModel.showState.observe(viewLifecycleOwner) { updateState(it, (view as? ViewGroup)?.getChildAt(0) as? ViewGroup) }
        // A league created or joined in the create-league flow is listed on return.
        activityViewModel.leaguesRefreshed.observe(viewLifecycleOwner) {
            if (it) viewModel.loadSolnoBex()
        }
    }

    private fun showConflictsDialog() {
        CustomInformationDialog(requireContext())
            .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)
            .setBodyText(getString(R.string.my_leagues_conflicts_warning))
            .addButton(getString(R.string.agreed), CustomInformationDialog.ButtonStyle.OUTLINE, DismissDialogAction)
            .show()
    }

    private fun showInfoModal(body: InfoModalBodyData) {
        CustomInformationDialog(requireContext())
            .setBodyData(
                body,
                { InfoModalContentSetter(body, this@SolnoBexFragment).invoke(this) },
                { DismissDialogAction.invoke(this) },
                { conceal -> viewModel.saveKeepShowingAnnouncements(!conceal) }
            )
            .show()
    }

    /**
     * Selecting a league makes it the current one; the list is reloaded with it selected.
     */
    override fun onItemClick(league: League) {
        viewModel.setCurrentLeague(league)
    }

    /**
     * Settings, invitations and duplication act on the current league, so the league is made
     * current first and the screen opens once the list has been reloaded (onCollectionSet).
     */
    override fun onContextMenuClick(view: View, league: League) {
        PopupMenu(requireContext(), view).apply {
            if (league is FantasyLeague) {
                menu.add(0, R.id.menuMyLeagueSettings, 0, R.string.my_leagues_menu_settings)
                menu.add(0, R.id.menuMyLeagueInvite, 1, R.string.my_leagues_menu_invite)
                menu.add(0, R.id.menuMyLeagueDuplicate, 2, R.string.duplicate_league_title)
            }
            menu.add(0, R.id.menuMyLeagueLeave, 3, R.string.my_leagues_menu_leave)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menuMyLeagueSettings -> viewModel.setCurrentLeague(league, MainScreen.BRIREFEN_CONFIGURATIONS)
                    R.id.menuMyLeagueInvite -> viewModel.setCurrentLeague(league, MainScreen.INVITE_FRIENDS)
                    R.id.menuMyLeagueDuplicate -> viewModel.setCurrentLeague(league, MainScreen.DUPLICATE_LEAGUE)
                    else -> confirmLeave(league)
                }
                true
            }
        }.show()
    }

    private fun confirmLeave(league: League) {
        val quitAction: () -> Unit = when (league) {
            is FantasyLeague -> FantasyLeagueSelectAction(this, league)
            is TorneRo -> TorneRoSelectAction(this, league)
            else -> return
        }
        CustomInformationDialog(requireContext())
            .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)
            .setTitleText(getString(R.string.my_leagues_menu_leave))
            .setBodyText(getString(R.string.my_leagues_leave_confirmation, league.name))
            .addButton(getString(R.string.my_leagues_menu_leave), CustomInformationDialog.ButtonStyle.PRIMARY) {
                it.dismiss()
                quitAction()
            }
            .addButton(getString(R.string.cancel), CustomInformationDialog.ButtonStyle.OUTLINE, DismissDialogAction)
            .show()
    }

    private fun openSubscriptions() {
        activityViewModel.navigateTo(MainScreen.SUBSCRIPTIONS)
    }

    override fun onCollectionSet() {
        viewModel.publishPendingMainActivityState()
    }

    companion object {
        internal fun onInfoModalAction(dialog: CustomInformationDialog, body: InfoModalBodyData, fragment: SolnoBexFragment) {
            dialog.dismiss()
            if (body.actionButtonType == InfoModalActionButtonType.SUBSCRIPTION_CENTER) {
                fragment.openSubscriptions()
            }
        }
    }
}
