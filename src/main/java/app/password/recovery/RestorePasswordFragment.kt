/*
 * Runs the password reset screen of the welcome flow. An entered email is validated, passed to
 * RestorePasswordViewModel, and a continue button asks it to send a recovery email. The view model
 * is built from the injected factory in onViewCreated, after the binding exists. Its LiveData then
 * drives the progress view, errors, button state and the result dialog. activityViewModel records
 * screen and request events, handles back navigation and supplies the email used to pre-fill the
 * field.
 */
package app.password.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.RestorePasswordBinding
import app.dialogs.KeyboardHelper
import app.forms.setDebouncedClickAction
import app.forms.watchEmailValidityFormField
import app.welcome.fragment.AbstractWelcomeFragment
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivityViewModel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import javax.inject.Inject

class RestorePasswordFragment : AbstractWelcomeFragment() {

    @Inject
    lateinit var viewModelFactory: RestorePasswordViewModelFactory

    private lateinit var viewModel: RestorePasswordViewModel
    private var binding: RestorePasswordBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, while binding is null.
     */
    private fun getBinding() = binding!!

    private fun setContinueButtonState(enablingState: EnablingState) {
        getBinding().restoreContinueButton.setStatus(if(enablingState == EnablingState.ENABLED) FantasyButtonV2.FantasyButtonV2Status.ENABLED else FantasyButtonV2.FantasyButtonV2Status.DISABLED)
    }

    private fun showRecoveryResult(operationState: OperationState) {
        // Hides the progress view that was shown when the button was pressed, whatever the
        // outcome.
        getBinding().progressView.setShowState(ShowState.HIDE)

        if (operationState == OperationState.SUCCESS) {
            activityViewModel.trackInteraction(ScreenType.RESET_PASSWORD, EventType.RESET_PASSWORD_OK.eventTitle)
        } else {
            activityViewModel.trackInteraction(ScreenType.RESET_PASSWORD, EventType.RESET_PASSWORD_KO.eventTitle)
        }

        // Success and failure show the same dialog and differ only in the tracked event; the
        // dialog's callback moves the flow to the login step.
        val title = getString(R.string.email_sended)
        val message = getString(R.string.confirm_email_sent_restore_password)
        showDialog(title, message) {
            activityViewModel.navigateTo(WelcomeActivityViewModel.WelcomeStep.LOGIN)
        }
    }

    // ----------------------------------
    //  Init
    // ----------------------------------

    private fun observeViewModel() {
        // Scoped to this fragment, so the view model and its stored email outlive configuration
        // changes; observers use viewLifecycleOwner so they stop with the view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RestorePasswordViewModel::class.java).apply {
            showState.observe(viewLifecycleOwner, { getBinding().progressView.setShowState(it) })
            error.observe(viewLifecycleOwner, { showThrowableError(it) })
            enablingState.observe(viewLifecycleOwner, { setContinueButtonState(it) })
            operationState.observe(viewLifecycleOwner, { showRecoveryResult(it) })
        }
    }

    private fun setupListeners() {
        with(getBinding()) {
            toolbar.setLeftButtonOnClickListener {
                activityViewModel.handleBack()
            }

            restoreContinueButton.setDebouncedClickAction {
                // Shown at once; showRecoveryResult hides it when operationState reports SUCCESS
                // or FAILED.
                progressView.setShowState(ShowState.SHOW)
                activityViewModel.trackInteraction(ScreenType.RESET_PASSWORD, EventType.RESET_PASSWORD_REQUEST.eventTitle)
                viewModel.sendRecoveryEmail()
            }

            // Each validity result shows or clears the error text, then passes the raw text and
            // validity on; the view model normalizes the text and enables or disables the button.
            emailField.watchEmailValidityFormField { isValid ->
                if (!isValid)
                    emailField.setErrorDescription(getString(R.string.wrong_email_message))
                else
                    emailField.setErrorDescription(null)
                viewModel.onEmailChanged(emailField.text, isValid)
            }
            emailField.setOnEnterPressAction {
                KeyboardHelper.hideKeyboard(emailField)
            }
        }
    }

    // ----------------------------------
    //  Lifecycle
    // ----------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment returns the root view itself.
        binding = RestorePasswordBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Released so the destroyed view hierarchy is not kept alive; getBinding must not run
        // after this.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // onPause comes before onDestroyView, so the binding is still available here.
        KeyboardHelper.hideKeyboard(getBinding().emailField)
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.RESET_PASSWORD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        // Runs after setupListeners, once the field's watcher is attached.
        getBinding().emailField.setText(activityViewModel.getEmail())
    }
}
