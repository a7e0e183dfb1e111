/*
 * Shows the account deletion screen. It inflates the binding, gets its view model from the
 * injected factory, and wires the toolbar, close and delete buttons. The view model's three
 * streams drive the screen. Errors go through showThrowableError, which turns an
 * active-subscriptions error into a dialog listing the subscriptions. Show-state updates go to the
 * progress view. A SUCCESS state opens a dialog whose button navigates to the welcome screen.
 * Clicks on the data retention link are passed to activityViewModel as URLs instead of being
 * opened here.
 */
package app.accountdeletion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.binding.AccountDeletionBinding
import app.consents2.ConsentsFragment
import com.zenvivex.laligafantasy.app.belrolio.activity.ConsentsViewModel
import app.forms.setDebouncedClickAction
import app.forms.setPoliciesText
import app.forms.toSpannedText
import app.forms.wrapWith
import app.fantasy.ui.ButtonDialog
import app.legal.PolicyLinkBuilder
import app.ui.messages.DialogButtonData
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.UserHasActiveSubscriptionsException
import javax.inject.Inject

class AccountDeletionFragment : ConsentsFragment() {

    /**
     * Set in onCreateView and read only through requireBinding, which throws while this is still
     * null.
     */
    private var binding: AccountDeletionBinding? = null

    @Inject
    lateinit var viewModelFactory: AccountDeletionViewModelFactory

    private lateinit var viewModel: AccountDeletionViewModel

    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountDeletionBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigns the lateinit viewModel, so it has to run before anything that reads viewModel,
        // such as the delete button's action set up below.
        observeViewModel()
        setupToolbar()
        setupDeleteAccountButtons()
        setupDataRetentionLink()
    }

    /**
     * Setup toolbar
     */
    private fun setupToolbar() {
        // The toolbar's right button and the close button both call handleBackPress, so they leave
        // the screen the same way.
        requireBinding.toolbar.setRightButtonOnClickListener { activityViewModel.handleBackPress() }
    }

    /**
     * Setup button listeners
     */
    private fun setupDeleteAccountButtons() {
        requireBinding.apply {
            closeButton.setDebouncedClickAction { activityViewModel.handleBackPress() }
            // Only starts the deletion; its outcome comes back through the error and
            // operationState observers registered in observeViewModel.
            deleteAccountButton.setDebouncedClickAction { viewModel.deleteAccount() }
        }
    }

    /**
     * Observe view model
     */
    private fun observeViewModel() {
        // The factory ignores the requested class and always builds AccountDeletionViewModel with
        // the injected DeleteUserUseCase.
        viewModel = ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        ).get(AccountDeletionViewModel::class.java)

        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so callbacks
        // that use requireBinding only run while the view exists.
        viewModel.error.observe(viewLifecycleOwner) {
            showThrowableError(it)
        }

        viewModel.showState.observe(viewLifecycleOwner) {
            requireBinding.progressView.setShowState(it)
        }

        // Every emitted state is passed on; showSuccessDialog acts only on SUCCESS.
        viewModel.operationState.observe(viewLifecycleOwner) {
            showSuccessDialog(it)
        }
    }

    /**
     * Setup link for data retention policy
     */
    private fun setupDataRetentionLink() {
        // The link click hands the URL to activityViewModel.emitUrl; the fragment does not open it
        // itself.
        requireBinding.descriptionSaveText.setPoliciesText(
            customClickableSpanListener = object : PolicyLinkBuilder.ClickableSpanListener {
                override fun onClick(spannableTitle: String, url: String) {
                    activityViewModel.emitUrl(url)
                }
            },
            text = getString(R.string.delete_account_more_info_retention_policy),
            spannableIdentifierCharacter = "_",
            policiesType = PolicyLinkBuilder.LegalLinkType.DATA_RETENTION_POLICIES
        )
    }

    /**
     * Build the text for subscription list
     */
    private fun formatSubscriptions(list: List<String>): String {
        // joinToString keeps its default ", " separator, so ["A", "B"] becomes "\n· A, \n· B",
        // with each entry starting on a new line.
        return list.joinToString {
            "\n· $it"
        }
    }

    /**
     * Show a proper error when a user tries to delete an account with active subscriptions
     */
    private fun showActiveSubscriptionsError(throwable: UserHasActiveSubscriptionsException) {
        // The description is the generic error text followed by the formatted subscription list
        // wrapped with "_", converted to spanned text; the single close button only dismisses the
        // dialog.
        ButtonDialog(requireContext())
            .setDialogTitle(getString(R.string.delete_account_generic_error))
            .setDescription(
                (getString(R.string.delete_account_active_subscriptions_error) +
                        (formatSubscriptions(throwable.activeSubscriptions) wrapWith "_")).toSpannedText()
            )
            .addButton(getString(R.string.close), { it.dismiss() })
            .show()
    }

    /**
     * Show success dialog if account deletion is successful
     */
    private fun showSuccessDialog(operationState: OperationState) {
        // Any state other than SUCCESS leaves the screen unchanged.
        if (operationState == OperationState.SUCCESS) {
            ButtonDialog(requireContext())
                .setDialogTitle(getString(R.string.delete_account_being_deleted))
                .setDescription(getString(R.string.delete_account_success_confirmation))
                .addButton(getString(R.string.log_out), {
                    // The dialog's only button navigates to the WELCOME screen, and
                    // setDismissible(false) is requested for the dialog.
                    activityViewModel.navigateTo(ConsentsViewModel.ConsentsScreen.WELCOME)
                })
                .setDismissible(false)
                .show()
        }
    }

    override fun showThrowableError(
        throwable: Throwable,
        secondaryButtonData: DialogButtonData?,
        closeButtonAction: (() -> Unit)?
    ) {
        // Only UserHasActiveSubscriptionsException gets the custom dialog, and that branch ignores
        // secondaryButtonData and closeButtonAction; every other throwable goes to the parent
        // handling unchanged.
        when (throwable) {
            is UserHasActiveSubscriptionsException -> {
                showActiveSubscriptionsError(throwable)
            }
            else -> {
                super.showThrowableError(throwable, secondaryButtonData, closeButtonAction)
            }
        }
    }
}
