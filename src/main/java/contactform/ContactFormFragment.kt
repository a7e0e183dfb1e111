/*
 * Builds a support contact form whose visible fields depend on the chosen contact reason, checks
 * the inputs as the user types and passes the entered values to a view model that sends the
 * ticket. The fragment's own ContactFormViewModel pushes state back through LiveData: progress,
 * errors, leagues, attachment URIs, the send result and the available reasons. The shared
 * activityViewModel handles navigation and delivers picked image URIs. Those URIs go through
 * updateAttachments into the view model and come back through attachmentsLiveData to redraw the
 * list. When the reason list arrives, the dropdown, its selection listener and the text validators
 * are all bound to that same list, so dropdown positions index into it.
 */
package contactform

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.binding.ContactFormFragmentBinding
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import app.contact_form.ContactFormBaseFragment
import com.zenvivex.laligafantasy.app.contact_form.activity.ContactFormViewModel.ContactFormScreen
import app.fantasy.ui.ButtonDialog
import app.forms.setDebouncedClickAction
import app.forms.getString2
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.GENERAL_INFORMATION
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.OPT_OUT_FROM_SYSTEM
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.OTHER
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.PROBLEM_ACCESS
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.PROBLEM_DIVISIONS_RANKING
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.PROBLEM_MARKET
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.PROBLEM_PLAYER_STATS
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.PROBLEM_POINTS_MONEY
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.PROBLEM_PREMIUM_LEAGUES
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.PROBLEM_SUBSCRIPTIONS_AND_IN_APP_PURCHASES
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.REPORT_CHEATER
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons.SUGGESTIONS
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.errors.ZendeskDeliverMessageException
import javax.inject.Inject

/**
 * Fragment that displays a form for users to contact Zendesk support.
 * It handles form submission, reason selection, league selection, and attachment management.
 */
class ContactFormFragment : ContactFormBaseFragment() {

    /**
     * Must be injected before onViewCreated, because observeViewModel uses it to build the view
     * model.
     */
    @Inject
    lateinit var viewModelFactory: ContactFormViewModelFactory
    private lateinit var viewModel: ContactFormViewModel
    private var _binding: ContactFormFragmentBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView; every observer is tied to
     * viewLifecycleOwner, so their callbacks stop when the view goes.
     */
    private val binding get() = _binding!!

    // -------------------------------------------------------------------------
    // Fragment lifecycle — wiring from top to bottom
    // -------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ContactFormFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // itself stays alive.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because it is where viewModel gets assigned; initViewModel's callbacks and
        // viewModel.load() below would hit an uninitialized lateinit property otherwise.
        observeViewModel()
        initViewModel()
        setupToolbar()
        setupTouchHandling()
        setupScreenshotButton()
        setupSendButton()

        // Trigger initial data load
        viewModel.load()
    }

    // -------------------------------------------------------------------------
    // Initialization
    // -------------------------------------------------------------------------

    private fun initViewModel() {
        // Images picked in the activity are forwarded to this form's attachments
        activityViewModel.selectedImageUris.observe(viewLifecycleOwner) { newUris ->
            updateAttachments(newUris)
        }
    }

    // -------------------------------------------------------------------------
    // ViewModel observation
    //
    // One observer per piece of state.
    // -------------------------------------------------------------------------

    private fun observeViewModel() {
        // Scoped to this fragment, so it is kept across configuration changes but not shared with
        // the activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[ContactFormViewModel::class.java]

        viewModel.showState.observe(viewLifecycleOwner) { showState ->
            binding.progressView.setShowState(showState)
        }

        viewModel.error.observe(viewLifecycleOwner) { error -> showThrowableError(error) }
        viewModel.leagues.observe(viewLifecycleOwner) { leagues -> showLeagues(leagues) }
        viewModel.attachmentsLiveData.observe(viewLifecycleOwner) { uris -> showAttachments(uris) }
        viewModel.operationState.observe(viewLifecycleOwner) { state -> onSendOperationState(state) }

        // Reasons arrive asynchronously; until they do, the dropdown is empty and no validation
        // listeners exist, so the send button keeps its layout status.
        viewModel.contactReasons.observe(viewLifecycleOwner) { availableReasons ->
            setupReasons(availableReasons)
        }
    }

    // -------------------------------------------------------------------------
    // UI setup
    // -------------------------------------------------------------------------

    private fun setupToolbar() {
        binding.toolbar.setLeftButtonOnClickListener { activityViewModel.navigateBack() }
    }

    private fun setupScreenshotButton() {
        binding.screenshotsSelectButton.setDebouncedClickAction {
            activityViewModel.navigateTo(ContactFormScreen.SELECT_IMAGE_FILES)
        }
    }

    private fun setupSendButton() {
        binding.sendButton.setDebouncedClickAction {
            // Values are read when the button is clicked; contactReason is the selected label's
            // toString, not the enum value.
            viewModel.sendTicket(
                email = binding.userEmailField.text,
                message = binding.descriptionField.text,
                contactReason = binding.contactReasonDropdown.selectedItem.toString(),
                reportedUserAlias = binding.managerToReportField.text,
            )
        }
    }

    /**
     * The listener never calls performClick, which this lint warning would otherwise flag.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchHandling() {
        // Allows the user to scroll inside the description field without
        // the parent scroll view stealing the touch event.
        binding.descriptionField.setOnTouchListener { _, event ->
            binding.formScrollView.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
            // Returning false leaves the event unconsumed, so the field still scrolls and places
            // its cursor. The parent is blocked from intercepting on every action except
            // ACTION_UP.
            false
        }
    }

    // -------------------------------------------------------------------------
    // Reasons
    // -------------------------------------------------------------------------

    /**
     * Populates the dropdown with all available [reasons] and wires the listener
     * that applies [applyReasonLayout] and re-validates the form on every change.
     * Called when [ContactFormViewModel.contactReasons] emits.
     */
    private fun setupReasons(reasons: List<ContactSupportReasons>) {
        // Labels are built in the same order as reasons, so dropdown position i always means
        // reasons[i].
        binding.contactReasonDropdown.setItems(reasons.toReasonLabels())

        // data is the picked position; choosing the third label gives 2 and so reasons[2].
        binding.contactReasonDropdown.setOnItemSelectedListener { _, data ->
            val selected = reasons[data as Int]
            applyReasonLayout(selected)
            // Revalidation is needed because switching to or from REPORT_CHEATER changes whether
            // the manager field is required.
            validateForm(reasons) { isValid -> setSendButtonEnabled(isValid) }
        }

        // The text listeners capture this reasons list; each new emission of contactReasons
        // registers them again with the newer list.
        observeFormFields(reasons)
    }

    /**
     * Resolves each reason's descriptionResource to its display label, keeping list order.
     */
    private fun List<ContactSupportReasons>.toReasonLabels(): List<String> =
        map { getString2(it.descriptionResource) }

    /**
     * Applies form layout (show/hide fields) when the user changes the contact reason.
     */
    private fun applyReasonLayout(reason: ContactSupportReasons) {
        // Maps reasons onto four layouts: plain form, form with league and manager, form with
        // league only, or an info message with no form.
        when (reason) {
            GENERAL_INFORMATION,
            PROBLEM_SUBSCRIPTIONS_AND_IN_APP_PURCHASES,
            OTHER,
            SUGGESTIONS,
            PROBLEM_ACCESS,
            -> {
                // League and alias do not apply here, so both are hidden. The alias is emptied and
                // the league selection cleared in the view model so stale values are not sent.
                showFormView()
                binding.leagueDropdown.visibility = View.GONE
                binding.managerToReportField.visibility = View.GONE
                binding.managerToReportField.setText("")
                viewModel.clearSelectedLeague()
            }

            // The only reason that shows the manager field, which validateForm then requires. Any
            // text already typed there is kept.
            REPORT_CHEATER -> {
                showFormView()
                binding.leagueDropdown.visibility = View.VISIBLE
                binding.managerToReportField.visibility = View.VISIBLE
            }

            // These need a league but no alias. The league selection is left as it was, while the
            // alias is emptied.
            PROBLEM_DIVISIONS_RANKING,
            PROBLEM_POINTS_MONEY,
            PROBLEM_PLAYER_STATS,
            PROBLEM_MARKET,
            PROBLEM_PREMIUM_LEAGUES,
            -> {
                showFormView()
                binding.leagueDropdown.visibility = View.VISIBLE
                binding.managerToReportField.visibility = View.GONE
                binding.managerToReportField.setText("")
            }

            // The form and send button are hidden in favour of an info text, and alias and league
            // are cleared so nothing stale remains if the user switches back.
            OPT_OUT_FROM_SYSTEM -> {
                val info = getString(R.string.unsubscribe_support_information)
                showMessageText(info)
                binding.managerToReportField.setText("")
                viewModel.clearSelectedLeague()
            }

            else -> Unit
        }
    }

    /**
     * Counterpart of showMessageText: each toggles the same three views in opposite directions.
     */
    private fun showFormView() {
        binding.formFieldsContainer.visibility = View.VISIBLE
        binding.sendButton.visibility = View.VISIBLE
        binding.optionInfoText.visibility = View.GONE
    }

    private fun showMessageText(message: CharSequence) {
        binding.formFieldsContainer.visibility = View.GONE
        binding.sendButton.visibility = View.GONE
        binding.optionInfoText.visibility = View.VISIBLE
        binding.optionInfoText.text = message
    }

    // -------------------------------------------------------------------------
    // Send button state + form validation
    // -------------------------------------------------------------------------

    private fun setSendButtonEnabled(isEnabled: Boolean) {
        // Maps the boolean onto the button's two status values.
        binding.sendButton.setStatus(
            if (isEnabled) FantasyButtonV2.FantasyButtonV2Status.ENABLED else FantasyButtonV2.FantasyButtonV2Status.DISABLED,
        )
    }

    /**
     * Checks if the form is valid based on selected reason.
     * Invokes [onValidState] with true if the required fields are not blank, false otherwise.
     */
    private fun validateForm(
        availableContactSupportReasons: List<ContactSupportReasons>,
        onValidState: (Boolean) -> Unit,
    ) {
        // Uses the dropdown's adapter position against the list passed from setupReasons; both
        // come from the same list, so the indices agree.
        val selectedReason = availableContactSupportReasons[binding.contactReasonDropdown.selectedItemAdapterPosition]
        val hasBasicFields =
            binding.userEmailField.text.isNotBlank() && binding.descriptionField.text.isNotBlank()
        when (selectedReason) {
            REPORT_CHEATER -> onValidState.invoke(hasBasicFields && binding.managerToReportField.text.isNotBlank())
            else -> onValidState.invoke(hasBasicFields)
        }
    }

    // -------------------------------------------------------------------------
    // Form field observers — live validation as the user types
    // -------------------------------------------------------------------------

    private fun observeFormFields(reasons: List<ContactSupportReasons>) {
        binding.userEmailField.setOnTextChangeListener { _, _ ->
            validateForm(reasons) { isValid -> setSendButtonEnabled(isValid) }
        }
        binding.descriptionField.setOnTextChangeListener { _, _ ->
            validateForm(reasons) { isValid -> setSendButtonEnabled(isValid) }
        }
        // The alias is normalized before validation, so the check sees the rewritten text.
        binding.managerToReportField.setOnTextChangeListener { _, text ->
            replaceSpaces(text)
            validateForm(reasons) { isValid -> setSendButtonEnabled(isValid) }
        }
    }

    /** Replaces spaces with underscores in the manager-to-report field. */
    private fun replaceSpaces(newValue: CharSequence) {
        // If setText fires this listener again, the new text has no spaces, so this branch is
        // skipped and the cycle ends. Example: "john doe" becomes "john_doe", with the cursor at
        // 8.
        if (newValue.contains(' ')) {
            val replaced = newValue.toString().replace(' ', '_')
            binding.managerToReportField.setText(replaced)
            binding.managerToReportField.setCursorPosition(replaced.length)
        }
    }

    // -------------------------------------------------------------------------
    // Attachments
    // -------------------------------------------------------------------------

    private fun runWithContext(method: (Context) -> Unit) {
        // A null context, as after detaching, skips the work and shows the default error message
        // instead, with a callback that navigates back.
        context?.let(method) ?: showError(getString(R.string.default_error_message)) {
            activityViewModel.navigateBack()
        }
    }

    private fun showLeagues(leagues: List<League>) {
        binding.leagueDropdown.setItems(leagues.map { it.toDisplayName() })
        // The position passed on is an index into leagues, in the same order as the labels.
        binding.leagueDropdown.setOnItemSelectedListener { _, position ->
            viewModel.selectLeague(position as Int)
        }
    }

    /**
     * A FantasyLeague shows only its name; any other league appends its sponsorName, so name
     * "Liga" with sponsor "Cup" shows "Liga Cup".
     */
    private fun League.toDisplayName(): String =
        if (this is FantasyLeague) { name } else { "$name $sponsorName" }

    /**
     * Hides the progress shown by updateAttachments. Each emission builds a fresh adapter from the
     * full URI list.
     */
    private fun showAttachments(fileNames: List<Uri>) {
        binding.progressView.setShowState(ShowState.HIDE)
        runWithContext { context ->
            val adapter = AttachmentAdapter(layoutInflater,
                context,
                R.layout.contact_form_screenshot_attachment_item,
                fileNames).apply {
                setListener(object : AttachmentAdapter.AttachmentListener {
                    override fun onAttachmentClick(attachmentUri: Uri?, attachmentFilename: String) {
                        // requireContext is read when the row is clicked, later than the context
                        // check made by runWithContext.
                        ButtonDialog(requireContext()).apply {
                            setDialogTitle(getString(R.string.zendeskForm_deleteFile))
                            setDescription(getString(R.string.zendeskForm_deleteFileDesc,
                                attachmentFilename))
                            addButton(getString(R.string.cancel), { dismiss() })
                            addButton(getString(R.string.blind_desc_delete), {
                                // Removal goes through the view model, whose next
                                // attachmentsLiveData emission rebuilds this list.
                                viewModel.removeAttachment(attachmentUri)
                                dismiss()
                            })
                            show()
                        }
                    }
                })
            }
            binding.screenshotsList.adapter = adapter

            // Runs after the adapter is set, so the height is computed from the new rows.
            binding.screenshotsList.fitListViewToContent()
        }
    }

    private fun updateAttachments(imageAttachmentsUris: List<Uri>) {
        // The progress stays visible until attachmentsLiveData emits and showAttachments hides it.
        binding.progressView.setShowState(ShowState.SHOW)

        // Picked URIs are forwarded only while the activity reports selectingImages. Otherwise
        // addAttachments gets an empty list, as when LiveData re-delivers its latest value to a
        // newly registered observer.
        val uris = if (activityViewModel.selectingImages) {
            imageAttachmentsUris
        } else {
            emptyList()
        }
        viewModel.addAttachments(imageAttachmentsUris = uris)
    }

    /** Resizes the list height so that all of its rows are shown. */
    private fun ListView.fitListViewToContent() {
        // Sums measuredHeight once per item, subtracts dividerHeight × (count − 1) and writes the
        // result to layoutParams.height.
        var totalHeight = 0
        for (i in 0 until count) {
            getItemAtPosition(i)
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            totalHeight += measuredHeight
        }
        val dividersHeight = dividerHeight * (count - 1)
        // Example: 3 items measuring 100 each with a divider of 2 give 300 − 4 = 296.
        val totalHeightWithDividers = totalHeight - dividersHeight

        val params = layoutParams
        params.height = totalHeightWithDividers
        // Reassigning layoutParams plus requestLayout makes the list apply the new height.
        layoutParams = params
        requestLayout()
    }

    // -------------------------------------------------------------------------
    // Send result
    // -------------------------------------------------------------------------

    private fun onSendOperationState(operationState: OperationState) {
        // SUCCESS opens the success screen and then empties the attachments, so a later form
        // starts without them.
        when (operationState) {
            OperationState.SUCCESS -> {
                activityViewModel.navigateTo(ContactFormScreen.REQUEST_SUCCESS)
                viewModel.clearAttachments()
            }

            else -> {
                // Any other state is shown as an error whose message names this class and the
                // state, such as "ContactFormFragment -
                // sendTicketOperationStateObserver(<state>)".
                showThrowableError(
                    ZendeskDeliverMessageException(
                        "${ContactFormFragment::class.java.simpleName} " +
                            "- sendTicketOperationStateObserver($operationState)",
                    ),
                )
            }
        }
    }

    companion object
}
