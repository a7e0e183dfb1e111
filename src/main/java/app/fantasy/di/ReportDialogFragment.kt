/*
 * Shows a dialog for reporting a rival manager. It loads the reported team into the header, lets
 * the user pick a reason or type one, and submits it through ReportViewModel. Results arrive
 * through observers tied to the view lifecycle. On success it tracks the event, notifies the
 * activity-scoped MainViewModel, shows a confirmation dialog and closes. MainViewModel's
 * screenSubtitle is passed as the reported team for loading, submitting and tracking.
 */
package app.fantasy.di

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.binding.ReportDialogFragmentBinding
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2.FantasyButtonV2Status
import app.dialogs.AppDialogs
import app.forms.getString2
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import app.main.injection.MainActivityViewModelFactory
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ReportSuccess
import com.zenvivex.laligafantasy.business.model.entities.Team
import javax.inject.Inject

class ReportDialogFragment : BaseDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView; requireBinding throws outside that window.
     */
    private var binding: ReportDialogFragmentBinding? = null
    private fun requireBinding() = binding!!

    @Inject lateinit var activityViewModelFactory: MainActivityViewModelFactory
    @Inject lateinit var viewModelFactory: ReportViewModelFactory
    private lateinit var activityViewModel: MainViewModel
    private lateinit var viewModel: ReportViewModel

    /**
     * Compared with the dropdown selection to decide whether the free-text field and its length
     * rule apply.
     */
    private val anotherReason: String = getString2(R.string.another_reason)

    companion object {}

    override fun onStart() {
        super.onStart()
        // Taps outside the dialog do not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        // Set width to fill parent width
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReportDialogFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Cleared before the view goes away so the fragment does not keep the destroyed view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: these calls assign the lateinit viewModel and activityViewModel, which
        // the load call below reads. activityViewModel is assigned only while the fragment is
        // attached to an activity.
        observeViewModel()
        initActivityViewModel()
        setupButtons()
        setupReasonDropdown()

        viewModel.loadManagerReport(activityViewModel.screenSubtitle)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the dialog logs the screen with the rival team
        // id.
        activityViewModel.trackScreenWithLeagueInfo(ScreenType.REPORT_MANAGER_REPORT_MAIN, Pair(PropertyType.FANTASY_TEAM_RIVAL_ID, activityViewModel.screenSubtitle))
    }

    private fun initActivityViewModel() {
        activity?.let { activity ->
            activityViewModel = ViewModelProvider(activity, activityViewModelFactory)[MainViewModel::class.java]
        }
    }

    private fun setupButtons() {
        val binding = requireBinding()
        binding.reportButton.setDebouncedClickAction {
            // Sends the typed text when the "another reason" item is selected, otherwise the
            // selected reason's own text.
            viewModel.reportPlayer(
                activityViewModel.screenSubtitle,
                if (binding.reasonDropdown.selectedItem == anotherReason) binding.playerField.text
                else binding.reasonDropdown.selectedItem.toString()
            )
        }
        binding.playerField.setTextChangesListener {
            // Both bounds are inclusive: 9 characters disable the button, 10 or 100 enable it, and
            // 101 disables it again.
            if (it.length in 10..100) {
                binding.reportButton.setStatus(FantasyButtonV2Status.ENABLED)
            } else {
                binding.reportButton.setStatus(FantasyButtonV2Status.DISABLED)
            }
        }

        binding.cancelButton.setDebouncedClickAction {
            dismiss()
        }
    }

    private fun setupReasonDropdown() {
        val binding = requireBinding()
        binding.reasonDropdown.setItems(listOf(*resources.getStringArray(R.array.report_reasons)))
        binding.reasonDropdown.setOnItemSelectedListener { item, _ ->
            if (item == anotherReason) {
                binding.reasonLabel.visibility = View.VISIBLE
                binding.playerField.visibility = View.VISIBLE
                binding.reportButton.setStatus(FantasyButtonV2Status.DISABLED)
            } else {
                binding.reasonLabel.visibility = View.GONE
                binding.playerField.visibility = View.GONE
                binding.reportButton.setStatus(FantasyButtonV2Status.ENABLED)
            }
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[ReportViewModel::class.java]
        // Observers bound to viewLifecycleOwner stop with the view and are not doubled when the
        // view is recreated.
        viewModel.error.observe(viewLifecycleOwner) { this.showError(it) }
        viewModel.showState.observe(viewLifecycleOwner) { requireBinding().progressView.setShowState(it) }
        viewModel.team.observe(viewLifecycleOwner) { bindTeam(it) }
        viewModel.successLiveData.observe(viewLifecycleOwner) { showReportSuccess(it) }
    }

    private fun showReportSuccess(report: ReportSuccess) {
        // A report without an id is tracked with an empty string.
        activityViewModel.trackInteraction(ScreenType.REPORT_MANAGER_REPORT_MAIN, EventType.REPORT_MANAGER_OPERATION.eventTitle, report.id ?: "")
        activityViewModel.postLeagueExpelled()
        // The confirmation dialog is built from this fragment's context, so it is shown before
        // dismiss().
        showConfirmationDialog()
        dismiss()
    }

    private fun showConfirmationDialog() {
        AppDialogs.showUserReportedDialog(requireContext()) {
            activityViewModel.trackScreenWithLeagueInfo(ScreenType.REPORT_MANAGER_REPORT_SUCCESS)
        }
    }

    private fun bindTeam(team: Team) {
        val binding = requireBinding()
        // A missing manager or avatar passes an empty URL together with the placeholder drawable.
        binding.playerImage.loadImage(team.manager?.avatar ?: "", R.drawable.img_placeholder_player)
        binding.playerName.text = team.manager?.name
    }

}
