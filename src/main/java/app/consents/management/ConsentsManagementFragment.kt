/*
 * Shows the user's consent settings in a list, lets the user toggle them and save them, and guards
 * leaving the screen while changes are unsaved. Toggles from the adapter go to ConsentsViewModel,
 * and the save button's state is then read back from it. Saving calls submitConsents; when the
 * already-shown consents LiveData emits, a toast is shown, the EvtaZa changes are tracked and the
 * screen navigates back. The system back button and the toolbar back button both go through
 * handleBackPress, which checks for pending changes first.
 */
package app.consents.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ConsentsManagementFragmentBinding
import app.consents2.ConsentsFragment
import app.forms.getDrawable
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.CustomInformationDialog
import com.zenvivex.laligafantasy.app.belrolio.activity.ConsentsViewModel.ConsentsScreen
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.entities.consents.UserConsent
import com.zenvivex.laligafantasy.business.model.entities.belrolio.ConsentsManagementItem
import com.zenvivex.laligafantasy.business.model.entities.belrolio.EvtaZaWrapperAsConsentsManagementItem
import javax.inject.Inject

class ConsentsManagementFragment : ConsentsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not held after it is
     * destroyed.
     */
    private var binding: ConsentsManagementFragmentBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, so only call
     * it while the view exists.
     */
    private val getBinding: ConsentsManagementFragmentBinding get() = binding!!

    @Inject
    lateinit var viewModelFactory: ConsentsViewModelFactory
    /**
     * Assigned inside observeViewModel, so every use of it must come after that call or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ConsentsViewModel

    @Inject
    lateinit var rvAdapter: ConsentsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = ConsentsManagementFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.USER_CONFIGURATION_SUBSCRIPTIONS_SETUP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first because it creates viewModel, which refreshConsents and the listeners
        // below depend on.
        observeViewModel()
        setupRecyclerView()
        setupToolbar()
        setupSaveButton()
        // Starts the load whose result reaches setConsents through the management items observer.
        viewModel.refreshConsents()

        // Bound to viewLifecycleOwner and enabled from the start, so it catches every back press
        // while the view exists and is removed with the view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
    }

    private fun setConsents(consents: List<ConsentsManagementItem>) {
        rvAdapter.setCollection(consents)
    }

    /**
     * Sends one key-value label per consent, using the consent name as key. For example, a checked
     * consent named "x" gives the pair ("x", OPTION_ACTIVATE), and an unchecked one gives
     * OPTION_DEACTIVATE.
     */
    private fun trackConsentChanges(updatedConsents: List<EvtaZa>) {
        activityViewModel.trackInteractionWithLabels(
                ScreenType.USER_CONFIGURATION_SUBSCRIPTIONS_SETUP,
                EventType.CREATE_ACCOUNT_LEGAL_CONDITIONS_GRANT.eventTitle,
                updatedConsents.map {
                    val labelOption = if (it.isChecked) EventLabel.OPTION_ACTIVATE
                    else EventLabel.OPTION_DEACTIVATE
                    EventLabel.getKeyValueEventLabel(it.name, labelOption.eventLabel)
                }
        )
    }

    /**
     * Runs whenever the user consents LiveData emits, and posts those consents along with the
     * delete_account string as the only extra entry.
     */
    private fun deleteAccount(userConsents: List<UserConsent>) {
        val deleteUrl = getString(R.string.delete_account)
        viewModel.postManagementItems(userConsents, listOf(deleteUrl))
    }

    private fun handleSaveSuccess(updatedConsents: List<UserConsent>) {
        val changesSavedMessage = getString(R.string.changes_successfully)
        showToast(changesSavedMessage)
        // Only EvtaZa entries are tracked. Other UserConsent types are dropped from analytics.
        val dspConsents = updatedConsents.filterIsInstance<EvtaZa>()
        trackConsentChanges(dspConsents)
        // Leaves the screen only after the toast and tracking have run, so a successful save
        // always closes it.
        activityViewModel.handleBackPress()
    }

    // Asks before leaving when there are unsaved consent changes
    private fun handleBackPress() {
        if (viewModel.hasPendingChanges()) {
            showDiscardChangesDialog()
        } else {
            // With no pending changes the screen closes at once and no dialog is shown.
            activityViewModel.handleBackPress()
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must pick one of its buttons.
     * The primary button saves, and on success handleSaveSuccess closes the screen. The outline
     * button leaves without saving.
     */
    private fun showDiscardChangesDialog() {
        CustomInformationDialog(requireContext())
            .setTitleText(getString(R.string.dialog_update_consent_changes_were_not_save_title))
            .setBodyText(getString(R.string.dialog_update_consent_changes_were_not_save_text))
            .addClipArt(CustomInformationDialog.ClipArt.WARNING_SIGN)
            .setDismissable(false)
            .addButton(
                label = getString(R.string.dialog_update_consent_were_not_save_action_positive),
                buttonTypeModifier = CustomInformationDialog.ButtonStyle.PRIMARY,
                onClickListener = {
                    viewModel.submitConsents()
                    it.dismiss()
                }
            )
            .addButton(
                label = getString(R.string.dialog_update_consent_were_not_save_action_negative),
                buttonTypeModifier = CustomInformationDialog.ButtonStyle.OUTLINE,
                onClickListener = {
                    activityViewModel.handleBackPress()
                    it.dismiss()
                }
            )
            .show()
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the ViewModel and its unsaved toggles survive configuration
        // changes but not the fragment itself.
        viewModel = ViewModelProvider(this, viewModelFactory)[ConsentsViewModel::class.java]
        viewModel.apply {
            // All observers use viewLifecycleOwner, so none of them touch the binding after
            // onDestroyView.
            error.observe(viewLifecycleOwner) { showThrowableError(it!!) }
            showState.observe(viewLifecycleOwner) { getBinding.progressView.setShowState(it!!) }
            getUserConsents().observe(viewLifecycleOwner) { deleteAccount(it!!) }
            // This emission marks a successful save and drives the success path.
            getAlreadyShownConsents().observe(viewLifecycleOwner) { handleSaveSuccess(it!!) }
            getManagementItems().observe(viewLifecycleOwner) { setConsents(it!!) }
            // Any emitted value shows the same generic failure toast; the value itself is ignored.
            getErrorMessage().observe(viewLifecycleOwner) {
                val changesSavedError = getString(R.string.changes_unsuccessfully)
                this@ConsentsManagementFragment.showToast(changesSavedError)
            }
        }
    }

    private fun setupRecyclerView() {
        val consentNeedsApprovalListener = object : ConsentsAdapter.ConsentItemListener {
            override fun onConsentChanged(consentId: String, isGranted: Boolean) {
                viewModel.updateConsent(consentId, isGranted)
                // The button state is refreshed after every toggle, so it always matches the
                // ViewModel's current pending state.
                getBinding.saveChangesButton.setStatus(viewModel.getSubmitButtonState())
            }
            override fun getEvtaZaWrapper(consentId: String): EvtaZaWrapperAsConsentsManagementItem? {
                // Returns null when the id is unknown or the consent is not a EvtaZa.
                return (viewModel.findConsent(consentId) as? EvtaZa)?.let { consent ->
                    EvtaZaWrapperAsConsentsManagementItem.wrap(consent)
                }
            }
        }
        val recyclerViewDeleteAccountListener = object : ConsentsAdapter.TextButtonListener{
            // Tracks the event before navigating, so the event is sent while this screen is still
            // active.
            override fun onTextButtonClicked() {
                trackAccountDeletion()
                activityViewModel.navigateTo(ConsentsScreen.ACCOUNT_DELETION)
            }

            fun trackAccountDeletion() {
                activityViewModel.trackInteraction(ScreenType.USER_CONFIGURATION_SUBSCRIPTIONS_SETUP,
                        EventType.USER_DELETE_ACCOUNT.eventTitle,
                        EventLabel.NOT_APPLICABLE.eventLabel,
                        CategoryType.PROFILE)
            }
        }

        rvAdapter.apply {
            setItemListener(consentNeedsApprovalListener)
            setTextButtonListener(recyclerViewDeleteAccountListener)
        }

        getBinding.consentsList.apply {
            addItemDecoration(
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                        // Uses a transparent drawable, so items are spaced apart without a visible
                        // line.
                        setDrawable(getDrawable(R.drawable.shape_rv_divider_transparent)!!)
                    }
            )
            // Item heights can vary, so the list is allowed to change size as items change.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rvAdapter
        }
    }

    private fun setupToolbar() {
        getBinding.toolbar.setLeftButtonOnClickListener {
            handleBackPress()
        }
    }

    private fun setupSaveButton() {
        // Debounced, so rapid taps do not call submitConsents several times.
        getBinding.saveChangesButton.setDebouncedClickAction {
            viewModel.submitConsents()
        }
    }
}
