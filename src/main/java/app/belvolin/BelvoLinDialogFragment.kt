/*
 * Runs a dialog where the user reviews a reported manager and picks a reason to resolve the
 * report. onViewCreated first wires the report view model's LiveData, then obtains the
 * activity-scoped MainViewModel and sets up the buttons and the reason list. It then loads the
 * report for the team id kept in the activity model's screenSubtitle. The expel button sends the
 * chosen reason through judgeReport. When reportsData emits, belvoLin records analytics, updates
 * the activity model, shows a confirmation and closes this dialog.
 */
package app.belvolin

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.BelvoLinDialogFragmentBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.Report
import com.zenvivex.laligafantasy.business.model.entities.Team
import app.dialogs.AppDialogs
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.main.injection.MainActivityViewModelFactory
import app.util.ContentComparator
import javax.inject.Inject

class BelvoLinDialogFragment : BaseDialogFragment() {
    @Inject
    lateinit var activityViewModelFactory: MainActivityViewModelFactory

    @Inject
    lateinit var viewModelFactory: ReportViewModelFactory

    private lateinit var activityViewModel: MainViewModel

    private val anotherReasonText = getString2(R.string.another_reason)

    private val resolveReportSubexplanation = getString2(R.string.resolve_report_subexplanation)

    private var binding: BelvoLinDialogFragmentBinding? = null
    private lateinit var viewModel: ReportViewModel


    /**
     * Runs once the view model publishes the judged report. screenTitle is overwritten with the
     * reported manager's name, or empty when there is none, before it is read back into the alert
     * text, so these steps must stay in this order.
     */
    private fun belvoLin(report: Report) {
        activityViewModel.trackInteraction(
            screen = ScreenType.REPORT_MANAGER_EXPEL_SUCCESS,
            action = EventType.REPORT_MANAGER_OPERATION.eventTitle,
            label = EventLabel.getKeyValueEventLabel(
                EventLabel.OPTION_EXPEL.eventLabel,
                activityViewModel.screenSubtitle
            )
        )
        activityViewModel.screenTitle = report.reported?.manager?.name.orEmpty()
        activityViewModel.postLeagueExpelled()
        val alertText = getString(
            R.string.you_have_expelled_a_user,
            activityViewModel.screenTitle
        )
        // The confirmation is built from requireContext before dismiss, and its callback logs the
        // success screen with the rival team id when it runs.
        AppDialogs.showUserExpelledDialog(requireContext(), alertText) {
            activityViewModel.trackScreenWithLeagueInfo(
                ScreenType.REPORT_MANAGER_EXPEL_SUCCESS,
                Pair(PropertyType.FANTASY_TEAM_RIVAL_ID, activityViewModel.screenSubtitle)
            )
        }
        dismiss()
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding is null and
     * this throws.
     */
    private fun requireBinding(): BelvoLinDialogFragmentBinding {
        return binding!!
    }

    private fun initActivityViewModel() {
        // If the fragment has no activity, the lateinit field stays unset and any later read of
        // activityViewModel throws.
        activity?.let {
            activityViewModel =
                ViewModelProvider(it, activityViewModelFactory).get(MainViewModel::class.java)
        }
    }

    private fun setupButtons() {
        requireBinding().run {
            expelButton.setDebouncedClickAction {
                // A free-text reason is used when "another reason" is selected
                val reason = if (ContentComparator.areEqual(positionDropdown.selectedItem as String, anotherReasonText)) {
                    formField.text
                } else {
                    positionDropdown.selectedItem as String
                }
                // The team id is read from the activity model, so initActivityViewModel must
                // already have run when the button is clicked.
                viewModel.judgeReport(
                    teamId = activityViewModel.screenSubtitle,
                    message = reason
                )
            }
            cancelButton.setDebouncedClickAction {
                dismiss()
            }
        }
    }

    private fun setupReasonDropdown() {
        requireBinding().run {
            val reasons: Array<String> = resources.getStringArray(R.array.report_reasons)
            positionDropdown.setItems(reasons.asList())
            // Evaluated once, right after setItems, against whatever item the dropdown selects
            // first.
            if (ContentComparator.areEqual(positionDropdown.selectedItem, anotherReasonText)) {
                formField.visibility = View.VISIBLE
            } else {
                formField.visibility = View.GONE
            }
        }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop with the view rather than with
        // the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[ReportViewModel::class.java]
        viewModel.error.observe(viewLifecycleOwner) {
            showThrowableError(it!!)
        }
        viewModel.showState.observe(viewLifecycleOwner) {
            requireBinding().progressView.setShowState(it!!)
        }
        viewModel.team.observe(viewLifecycleOwner) {
            bindTeamInfo(it!!)
        }
        viewModel.reportsData.observe(viewLifecycleOwner) {
            belvoLin(it!!)
        }
    }

    private fun bindTeamInfo(team: Team) {
        requireBinding().run {
            playerPicture.loadImage(team.manager?.avatar.orEmpty(), R.drawable.img_placeholder_player)
            playerNameText.text = team.manager?.name
            // Takes the text before the first %s. For example, "Resolve %s report" gives "Resolve
            // " of length 8, so a 5-letter name is coloured over 8 to 13. This assumes the name
            // replaces the first placeholder, and the !! below needs a non-null manager name.
            val value1 = resolveReportSubexplanation.split("%s".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            val formatedString = String.format(resolveReportSubexplanation, team.manager?.name)

            val spannableString = SpannableString(formatedString)

            // Highlights the manager name inside the explanation text
            val foregroundColorSpan = ForegroundColorSpan(Color.WHITE)
            val value1Length = value1.length
            spannableString.setSpan(foregroundColorSpan, value1Length, value1Length + team.manager?.name?.length!!, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            explanationText.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BelvoLinDialogFragmentBinding.inflate(inflater, container, false)
        val view = requireBinding().root
        return view
    }

    override fun onDestroyView() {
        // Cleared before super so no binding outlives the view.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first display.
        activityViewModel.trackScreenWithLeagueInfo(
            ScreenType.REPORT_MANAGER_EXPEL_MAIN,
            Pair(PropertyType.FANTASY_TEAM_RIVAL_ID, activityViewModel.screenSubtitle)
        )
    }

    override fun onStart() {
        super.onStart()
        // Taps outside do not close the dialog, and it spans the full window width.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        initActivityViewModel()
        setupButtons()
        setupReasonDropdown()
        // Runs last because it reads screenSubtitle, which needs activityViewModel to be set.
        viewModel.loadManagerReport(activityViewModel.screenSubtitle)
    }

    companion object
}
