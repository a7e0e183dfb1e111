/*
 * Shows a dialog where the user decides a report against a team: it loads the reported team, fills
 * in the manager's avatar, name and explanation text, and sends an expel or do-not-expel verdict
 * to ResolveReportViewModel. The team id is read from the activity-scoped MainViewModel's
 * screenSubtitle, which is used both for loading and for judging. onViewCreated must create the
 * fragment view model before loading, and must get the activity view model before any button or
 * load reads screenSubtitle. After a successful verdict, resolveReport records analytics, shows a
 * confirmation only for an expulsion, notifies the activity view model and closes the dialog.
 */
package app.report.resolve

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.binding.ResolveReportDialogFragmentBinding
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import app.dialogs.AppDialogs
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.toColoredText
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import app.main.injection.MainActivityViewModelFactory
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.Report
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.enums.SideOperationTypes
import javax.inject.Inject

class ResolveReportDialogFragment : BaseDialogFragment() {

    companion object

    @Inject
    lateinit var activityViewModelFactory: MainActivityViewModelFactory

    @Inject
    lateinit var viewModelFactory: ResolveReportViewModelFactory

    private var binding: ResolveReportDialogFragmentBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, when binding is null.
     */
    private val requireBinding get() = binding!!

    private lateinit var activityViewModel: MainViewModel
    private lateinit var viewModel: ResolveReportViewModel

    private val explanation = getString2(R.string.resolve_report_explanation)
    private val subexplanation = getString2(R.string.resolve_report_subexplanation)

    private fun createActivityViewModel() {
        // Scoped to the host activity, so this is the same MainViewModel instance the activity
        // holds, not a fragment-local copy.
        activity?.let { activity ->
            activityViewModel = ViewModelProvider(activity, activityViewModelFactory).get(MainViewModel::class.java)
        }
    }

    private fun setupButtons() {
        requireBinding.expelButton.setDebouncedClickAction {
            // Expel maps to SUPPORT and keep maps to AGAINST; the chosen side comes back through
            // getSide once the call succeeds.
            viewModel.judgeReport(activityViewModel.screenSubtitle, SideOperationTypes.SUPPORT)
        }
        requireBinding.noExpelButton.setDebouncedClickAction {
            viewModel.judgeReport(activityViewModel.screenSubtitle, SideOperationTypes.AGAINST)
        }
        requireBinding.cancelButton.setDebouncedClickAction { dismiss() }
    }

    private fun observeViewModel() {
        // Created here rather than in setupButtons because onViewCreated calls this first, and
        // loadManagerReport needs the instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ResolveReportViewModel::class.java)
        viewModel.error.observe(viewLifecycleOwner) { throwable ->
            showThrowableError(throwable)
        }
        viewModel.showState.observe(viewLifecycleOwner) { show ->
            requireBinding.progressView.setShowState(show)
        }
        viewModel.team.observe(viewLifecycleOwner) { team ->
            populateReportedTeam(team)
        }
        // In the code shown, this LiveData only receives a value after judgeReport succeeds, so
        // resolveReport runs only after a verdict.
        viewModel.getReport().observe(viewLifecycleOwner) { report ->
            resolveReport(report)
        }
    }

    private fun resolveReport(report: Report) {
        // getSide is set just before the report is posted, so it matches the verdict that produced
        // this report.
        if (viewModel.getSide() == SideOperationTypes.SUPPORT) {
            val name = report.reported?.manager?.name.orEmpty()
            // screenTitle is set first because the dialog title on the next lines reads it back.
            activityViewModel.screenTitle = name
            activityViewModel.trackInteraction(
                    ScreenType.REPORT_MANAGER_RESOLVE_REPORT,
                    EventType.REPORT_MANAGER_OPERATION.eventTitle,
                    EventLabel.getKeyValueEventLabel(EventLabel.OPTION_EXPEL.eventLabel, report.id)
            )
            val title = getString(R.string.you_have_expelled_a_user, activityViewModel.screenTitle)
            AppDialogs.showUserExpelledDialog(requireContext(), title) {
                activityViewModel.trackScreenWithLeagueInfo(
                        ScreenType.REPORT_MANAGER_EXPEL_SUCCESS,
                        Pair(PropertyType.FANTASY_TEAM_RIVAL_ID, activityViewModel.screenSubtitle)
                )
            }
        } else {
            activityViewModel.trackInteraction(
                    ScreenType.REPORT_MANAGER_RESOLVE_REPORT,
                    EventType.REPORT_MANAGER_OPERATION.eventTitle,
                    EventLabel.getKeyValueEventLabel(EventLabel.OPTION_DO_NOT_EXPEL.eventLabel, report.id)
            )
        }
        // Runs for both verdicts, after the analytics calls, and the dialog closes straight after.
        activityViewModel.postLeagueExpelled()
        dismiss()
    }

    private fun bindReportMessage(reportedTeam: Team) {
        val keeperName = reportedTeam.report?.applicant?.manager?.name.orEmpty()
        val playerName = reportedTeam.manager?.name.orEmpty()
        val message = reportedTeam.report?.msg.orEmpty()
        // Arguments fill positions 1, 2 and 3 in order: the report applicant's manager name, the
        // reported team's manager name, then the report message; a missing value becomes an empty
        // string.
        val sequence = String.format(explanation.replacePlaceholders(), keeperName, playerName, message)
        requireBinding.explanationText.text = sequence.toColoredText(color = R.color.fantasy_white)
    }

    /**
     * Wraps each single-digit positional placeholder in underscores, e.g. "%1$s reported %2$s"
     * becomes "_%1$s_ reported _%2$s_"; String.format still fills them, so the values end up
     * between underscores.
     */
    private fun String.replacePlaceholders(): String {
        var str = this
        "(%[0-9][\$]s)".toRegex().findAll(this).map { match -> match.value }.forEach { placeholder ->
            str = str.replace(placeholder, "_${placeholder}_")
        }
        return str
    }

    private fun populateReportedTeam(reportedTeam: Team) {
        requireBinding.playerImage.loadImage(reportedTeam.manager?.avatar, R.drawable.img_placeholder_player)
        requireBinding.playerNameText.text = reportedTeam.manager?.name
        requireBinding.explanationSubtitleText.text = String.format(subexplanation, reportedTeam.manager?.name)
        bindReportMessage(reportedTeam)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResolveReportDialogFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is destroyed, since the fragment can outlive its
        // view.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog and its window exist; taps outside do not close it, and
        // it spans the full width while its height wraps its content.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        createActivityViewModel()
        setupButtons()
        // The same screenSubtitle id is later passed to judgeReport, so load and verdict refer to
        // the same team.
        viewModel.loadManagerReport(activityViewModel.screenSubtitle)
    }
}
