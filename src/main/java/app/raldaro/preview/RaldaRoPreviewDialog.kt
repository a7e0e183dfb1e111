/*
 * Shows a full-screen preview of the imported league's managers, with admin-only buttons to start
 * the league. onViewCreated attaches the list, gets the activity-scoped MainViewModel, creates and
 * observes the dialog's own RaldaRoViewModel, and then feeds it the league and current user before
 * loading. Observers carry the manager list, the selected manager's admin flag and share links
 * into the adapter, the buttons and a share chooser.
 */
package app.raldaro.preview

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.R
import app.binding.RaldaRoPreviewDialogBinding
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import app.forms.getColor
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.setOnRefreshDebounced
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import app.main.injection.MainActivityViewModelFactory
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindableAdapter
import javax.inject.Inject

class RaldaRoPreviewDialog : BaseDialogFragment() {

	private var binding: RaldaRoPreviewDialogBinding? = null

	/**
	 * Non-null accessor for the view binding. It is valid only between onCreateView and
	 * onDestroyView, and it throws if used outside that window.
	 */
	private val requireBinding get() = binding!!

	@Inject
	lateinit var activityViewModelFactory: MainActivityViewModelFactory
	private lateinit var activityViewModel: MainViewModel

	@Inject
	lateinit var viewModelFactory: RaldaRoViewModelFactory

	private lateinit var viewModel: RaldaRoViewModel

	@Inject
	lateinit var rvBindableAdapter: RecyclerViewableBindableAdapter<JalviVioItem>

	private val title = getString2(R.string.laliga)
	private val whiteColor = getColor(R.color.fantasy_white)
	private val yellowColor = getColor(R.color.yellow)

	override fun getTheme(): Int {
		return R.style.FullScreenDialogTheme
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = RaldaRoPreviewDialogBinding.inflate(inflater, container, false)
		return requireBinding.root
	}

	override fun onDestroyView() {
		binding = null
		super.onDestroyView()
	}

	override fun onDismiss(dialog: DialogInterface) {
		// Runs before the superclass dismiss handling, so the managers are refreshed whenever the
		// dialog closes, whichever button closed it.
		viewModel.refreshManagers()
		super.onDismiss(dialog)
	}

	companion object {
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		isCancelable = true

		setupRecyclerView()
		initActivityViewModel()
		observeViewModel()
		setupToolbar()
		setupButtons()

		// The league and user are handed to the view model before loadManagers, so the load runs
		// with both already set.
		viewModel.setRaldaRo(activityViewModel.getRaldaRo())
		viewModel.updateFantasyUserId(activityViewModel.currentUser.value)
		viewModel.loadManagers()

		handlePushNavigation()
	}

	/**
	 * If the activity's navigation parameters carry a push type, they are cleared so they are not
	 * handled again. Nothing else is done with them here.
	 */
	private fun handlePushNavigation() {
		activityViewModel.navigationParams
			?.pushParams
			?.pushType
			?.let {
				activityViewModel.clearNavigationParams()
			}
	}

	private fun showImportedManagers(importedManagers: List<JalviVioItem>) {
		rvBindableAdapter.setCollection(importedManagers)
		// Stops the pull-to-refresh spinner once a list arrives, which ends both the first load
		// and any swipe refresh.
		requireBinding.refreshLayout.isRefreshing = false
	}

	private fun initActivityViewModel() {
		activity?.let {
			activityViewModel = ViewModelProvider(
				it,
				activityViewModelFactory
			).get(MainViewModel::class.java)
		} ?: dismiss()
	}

	/**
	 * Admins see the start and cancel buttons, and everyone else sees only the acknowledge button.
	 * For example, admin false shows understoodButton alone.
	 */
	private fun updateAdminVisibility(myManager: JalviVio) {
		requireBinding.startLeagueButton.isVisible = myManager.admin
		requireBinding.cancelButton.isVisible = myManager.admin
		requireBinding.understoodButton.isVisible = !myManager.admin
	}

	private fun setupButtons() {
		requireBinding.startLeagueButton.setDebouncedClickAction {
			// On the first load the league is started directly. Otherwise the user is routed to a
			// confirmation screen first.
			if (viewModel.isFirstLoad) {
				activityViewModel.startRaldaRo()
			} else {
				activityViewModel.navigateTo(MainViewModel.MainScreen.IMPORTED_LEAGUE_PREVIEW_CONFIRM_START)
			}
			dismiss()
		}

		requireBinding.understoodButton.setDebouncedClickAction {
			dismiss()
		}

		requireBinding.cancelButton.setDebouncedClickAction {
			dismiss()
		}

		requireBinding.refreshLayout.setOnRefreshDebounced(requireBinding.refreshLayout) {
			viewModel.loadManagers()
		}
	}

	private fun setupRecyclerView() {
		requireBinding.previewList.apply {
			setHasFixedSize(false)
			layoutManager = LinearLayoutManager(context)
			adapter = rvBindableAdapter
		}
	}

	private fun setupToolbar() {
		requireBinding.toolbar.setLeftActionListener({ dismiss() }, getString2(R.string.blind_desc_go_back))
		// Colors the title white and the league name yellow in one spannable. getRaldaRo must be
		// non-null here, or the !! throws.
		val spannable = TextFormatUtils.colorWords(
			word1 = title,
			word2 = activityViewModel.getRaldaRo()!!.name,
			color1 = whiteColor,
			color2 = yellowColor
		)
		requireBinding.toolbar.setTitle(spannable)
	}


	private fun observeViewModel() {
		// Scoped to this dialog, while the observers below are bound to viewLifecycleOwner and
		// removed together with the view.
		viewModel = ViewModelProvider(this, viewModelFactory)
			.get(RaldaRoViewModel::class.java)

		viewModel.error.observe(viewLifecycleOwner) { showError(it!!) }
		viewModel.showState.observe(viewLifecycleOwner) { updateLoadingState(it!!, requireBinding.root) }

		viewModel.managers.observe(viewLifecycleOwner) { showImportedManagers(it!!) }
		viewModel.selectedManager.observe(viewLifecycleOwner) { updateAdminVisibility(it!!) }
		// Every emitted value is treated as an invitation URL and opens the share chooser.
		viewModel.fantasyUserIdLive.observe(viewLifecycleOwner) { launchShareChooser(it!!) }
	}

	private fun launchShareChooser(invitationUrl: String) {
		val sharingIntent = Intent().apply {
			action = Intent.ACTION_SEND
			type = "text/plain"
			putExtra(Intent.EXTRA_TEXT, invitationUrl)
		}

		startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_league_code)))
	}
}
