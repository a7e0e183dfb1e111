/*
 * Drives the email sign-up screen. It copies the email, password and terms fields into the shared
 * activityViewModel and posts each credential change to its own LineupLoginViewModel, which sends
 * back a list of PasswordError. It calls login when the button is pressed. LiveData from both view
 * models flows back into the view: enabling state sets the button, password errors repaint the
 * rule text, consent text fills the checkbox label, and the operation state picks the next step.
 * On success it opens the legal conditions activity through a launcher registered in onCreate, and
 * a RESULT_OK from that activity moves on to the confirmation step.
 */
package app.welcome.createaccountemail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.binding.WelcomeCreateAccountEmailFragmentBinding
import app.dialogs.KeyboardHelper
import app.dialogs.PasswordValidator.PasswordError
import app.forms.getColor
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.watchEmailValidityFormField
import app.welcome.fragment.AbstractWelcomeFragment
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivityViewModel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import javax.inject.Inject

class CreateAccountEmailFragment : AbstractWelcomeFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, and is read through
     * requireBinding; it is cleared on view destruction so the fragment does not keep the
     * destroyed view tree.
     */
    private var binding: WelcomeCreateAccountEmailFragmentBinding? = null

    /**
     * Its only use is in observeViewModel, so injection has to have set it before onViewCreated
     * runs.
     */
    @Inject
    internal lateinit var createAccountEmailViewModelFactory: LineupLoginViewModelFactory
    /**
     * Assigned in observeViewModel. Every later use, including loadConsent and the listener
     * lambdas, happens after that call, so reading it any earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LineupLoginViewModel

    /**
     * Registered in onCreate and handed to the activity view model inside
     * handleRegistrationResult; the activity's result arrives in onBradeVikResult.
     */
    private lateinit var bradeVikFirstStartActivityResultLauncher: ActivityResultLauncher<Intent>

    private val feedbackErrorColor = getColor(R.color.feedback_error)
    private val feedbackOkColor = getColor(R.color.feedback_ok)

    /**
     * The six rule texts are joined in this order to build the format hint, and each one is also
     * the search key that locates its own span in showPasswordErrors.
     */
    private val validLengthMessage = getString2(R.string.valid_length_password)
    private val validLowercaseMessage = getString2(R.string.valid_lower_password)
    private val validUppercaseMessage = getString2(R.string.valid_upper_password)
    private val validNumberMessage = getString2(R.string.valid_number_password)
    private val validSymbolMessage = getString2(R.string.valid_symbol_password)
    private val validUsernameMessage = getString2(R.string.valid_name_password)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the fragment is started, so the launcher
        // is registered here rather than at the moment it is needed after login.
        registerBradeVikLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WelcomeCreateAccountEmailFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Hides the soft keyboard through the password field whenever the screen pauses, which
        // includes when the legal conditions activity opens on top of it.
        KeyboardHelper.hideKeyboard(requireBinding().fffCreateAccountEmailPassword)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel.trackScreen(ScreenType.CREATE_ACCOUNT_EMAIL)
        // observeViewModel must run first because it creates viewModel. bindInitialState restores
        // saved values before setupListeners attaches the change listeners, and loadConsent runs
        // last so its result reaches an observer that is already in place.
        observeViewModel()
        bindInitialState()
        setupListeners()
        viewModel.loadConsent()

        // Focus is requested after the listeners are attached, so the focus listener set up
        // earlier also handles this first focus.
        requireBinding().fffCreateAccountEmailEmail.requestFocus()
    }

    private fun observeViewModel() {
        // Scoped to this fragment and built through the injected factory; the provider returns the
        // same instance across configuration changes.
        viewModel = ViewModelProvider(this, createAccountEmailViewModelFactory)[LineupLoginViewModel::class.java]

        // Every observer uses viewLifecycleOwner, so callbacks stop once the view is destroyed and
        // requireBinding inside them still finds a binding.
        activityViewModel.getEnablingState().observe(viewLifecycleOwner) { enablingState ->
            updateButtonState(enablingState)
        }

        // Receives the outcome of the login started in submitForm.
        viewModel.observeOperationState().observe(viewLifecycleOwner) { operationState ->
            handleRegistrationResult(operationState)
        }

        viewModel.showState.observe(viewLifecycleOwner) {
            requireBinding().fpvProgressView.setShowState(it)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.observeConsent().observe(viewLifecycleOwner) {
            showAppUsageConsent(it)
        }

        // Delivers PasswordError lists, which showPasswordErrors turns into coloured rule text and
        // the password's validity flag.
        viewModel.observeLineups().observe(viewLifecycleOwner) {
            showPasswordErrors(it)
        }
    }

    private fun setupListeners() {
        requireBinding().run {
            ftCreateAccountEmailToolbar.apply {
                setLeftButtonOnClickListener { activityViewModel.handleBack() }
            }
            // Tracks the request event first, then submitForm starts the login.
            fbCreateAccountEmail.setDebouncedClickAction {
                activityViewModel.trackPremiumConversion(
                    ScreenType.CREATE_ACCOUNT_EMAIL,
                    EventType.CREATE_ACCOUNT_EMAIL_REQUEST.eventTitle
                )
                submitForm()
            }
            fffCreateAccountEmailEmail.setOnFocusListener {
                // Only gaining focus has an effect: an empty field shows the wrong email message,
                // any text clears it, and the keyboard is dismissed.
                if (it) {
                    if (fffCreateAccountEmailEmail.text.isEmpty()) {
                        fffCreateAccountEmailEmail.setErrorDescription(getString(R.string.wrong_email_message))
                    } else fffCreateAccountEmailEmail.setErrorDescription(null)
                    KeyboardHelper.dismissKeyboard(context)
                }
            }
            // Receives the field's validity. It sets or clears the error and re-posts the password
            // with the stored email when a password exists, so the rules are checked again. Last,
            // it stores the email text and its validity in the activity view model.
            fffCreateAccountEmailEmail.watchEmailValidityFormField { isValid ->
                if (!isValid) fffCreateAccountEmailEmail.setErrorDescription(getString(R.string.wrong_email_message))
                else fffCreateAccountEmailEmail.setErrorDescription(null)
                val passwordText = fffCreateAccountEmailPassword.text
                if (passwordText.isNotEmpty()) {
                    val email = activityViewModel.getEmail()?.orEmpty().orEmpty()
                    viewModel.postCredentials(email, passwordText)
                }
                activityViewModel.setEmail(fffCreateAccountEmailEmail.text, isValid)
            }
            // Each password change posts the stored email together with the new text; a null
            // stored email is sent as an empty string.
            fffCreateAccountEmailPassword.setTextChangesListener { textContent ->
                viewModel.postCredentials(activityViewModel.getEmail().orEmpty(), textContent)
            }
            KeyboardHelper.dismissKeyboard(context)
        }
    }

    private fun updateButtonState(enablingState: EnablingState) {
        // Only ENABLED enables the button; every other EnablingState disables it.
        requireBinding().fbCreateAccountEmail.setStatus(if (enablingState == EnablingState.ENABLED) {
            FantasyButtonV2.FantasyButtonV2Status.ENABLED
        } else {
            FantasyButtonV2.FantasyButtonV2Status.DISABLED
        })
    }

    private fun showAppUsageConsent(fantasyAppUsageConsent: FantasyConsent) {
        // Hides the progress view once the consent arrives, then labels the terms checkbox with
        // the consent's app text, which may be null.
        requireBinding().fpvProgressView.setShowState(ShowState.HIDE)

        requireBinding().fcCreateAccountEmailAgreeWithTerms.setLabel(fantasyAppUsageConsent.text?.appText).applyLabelStyle()
    }

    private fun submitForm() {
        // Progress shown here is hidden again in handleRegistrationResult.
        requireBinding().fpvProgressView.setShowState(ShowState.SHOW)
        // Set before login so that handleRegistrationResult reads true and sends it as the account
        // creation extra.
        activityViewModel.setIsNewUser(true)
        // Both !! calls throw NullPointerException if the value is null, so email and password
        // must already be stored in the activity view model when the button is pressed.
        val email = activityViewModel.getEmail()!!
        val password = activityViewModel.getPassword()!!
        viewModel.login(email, password)
    }

    private fun registerBradeVikLauncher() {
        bradeVikFirstStartActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onBradeVikResult(result) }
    }

    private fun onBradeVikResult(result: ActivityResult) {
        // Navigation data is cleared and progress hidden for any result. Only RESULT_OK moves on
        // to the confirmation step; any other code leaves the user on this screen.
        activityViewModel.clearNavigationData()
        requireBinding().fpvProgressView.setShowState(ShowState.HIDE)
        if (result.resultCode == Activity.RESULT_OK) {
            activityViewModel.navigateTo(WelcomeActivityViewModel.WelcomeStep.EMAIL_ACCOUNT_CREATION_CONFIRMATION)
        }
    }

    private fun showError(throwable: Throwable) {
        // Hides the keyboard, then shows the throwable with a callback that does nothing.
        KeyboardHelper.hideKeyboard(requireBinding().fffCreateAccountEmailPassword)
        showThrowableError(throwable) {}
    }

    private fun handleRegistrationResult(operationState: OperationState) {
        // Progress is hidden for every state. SUCCESS is the only case that tracks the OK events
        // for both the sign-up and login screens and opens the legal conditions step; every other
        // state tracks the KO events and stays here.
        requireBinding().fpvProgressView.setShowState(ShowState.HIDE)
        if (operationState == OperationState.SUCCESS) {
            activityViewModel.trackPremiumConversion(ScreenType.CREATE_ACCOUNT_EMAIL, EventType.CREATE_ACCOUNT_EMAIL_REQUEST_OK.eventTitle)
            activityViewModel.trackPremiumConversion(ScreenType.LOGIN, EventType.LOGIN_EMAIL_OK.eventTitle)
            // Hands over the launcher registered in onCreate, so the legal conditions result comes
            // back to onBradeVikResult.
            val data = ActivityNavigationData(
                bradeVikFirstStartActivityResultLauncher,
                Intent().apply {
                    // Carries the new-user flag set in submitForm, read back from the activity
                    // view model.
                    putExtra(
                        "KEY_INTENT_EXTRA_COMES_FROM_ACCOUNT_CREATION_FLOW",
                        activityViewModel.getIsNewUser()
                    )
                },
                null
            )
            activityViewModel.navigateToActivity(
                WelcomeActivityViewModel.WelcomeStep.LEGAL_CONDITIONS,
                data
            )
        } else {
            activityViewModel.trackPremiumConversion(ScreenType.CREATE_ACCOUNT_EMAIL, EventType.CREATE_ACCOUNT_EMAIL_REQUEST_KO.eventTitle)
            activityViewModel.trackPremiumConversion(ScreenType.LOGIN, EventType.LOGIN_EMAIL_KO.eventTitle)
        }
    }

    private fun showPasswordErrors(formatErrors: List<PasswordError>) {
        // The rule texts are joined with single spaces. For example, with an 8-character length
        // text and a 5-character lowercase text, the lowercase rule spans indexes 9 to 14.
        val message = listOf(
            validLengthMessage,
            validLowercaseMessage,
            validUppercaseMessage,
            validNumberMessage,
            validSymbolMessage,
            validUsernameMessage
        ).joinToString(" ")
        val spannableString = SpannableString(message)

        // Every rule starts in the OK color; failed rules are repainted in the error color
        spannableString.setSpan(ForegroundColorSpan(feedbackOkColor), 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Each error repaints only its own rule. An empty list leaves the whole text in the OK
        // color and reports the password as valid below.
        formatErrors.forEach {
            // The when has no else branch, so adding a PasswordError constant requires a new
            // branch here before the code compiles.
            val stringToHighlight = when (it) {
                PasswordError.PASSWORD_HAS_NOT_VALID_SIZE -> validLengthMessage
                PasswordError.PASSWORD_HAS_NOT_LOWERCASE -> validLowercaseMessage
                PasswordError.PASSWORD_HAS_NOT_UPPERCASE -> validUppercaseMessage
                PasswordError.PASSWORD_HAS_NOT_SYMBOL -> validSymbolMessage
                PasswordError.PASSWORD_HAS_NOT_NUMBER -> validNumberMessage
                PasswordError.PASSWORD_HAS_USERNAME -> validUsernameMessage
            }

            // indexOf returns the first match, so this finds the right span only while no rule
            // text also occurs inside an earlier rule text in the message.
            val startIndex = message.indexOf(stringToHighlight)
            val endIndex = startIndex + stringToHighlight.length

            spannableString.setSpan(ForegroundColorSpan(feedbackErrorColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        requireBinding().tvCreateAccountPasswordFormat.text = spannableString
        // Stores the current password text with its validity, which is true only when no error
        // came back.
        activityViewModel.setPasswordText(requireBinding().fffCreateAccountEmailPassword.text, formatErrors.isEmpty())
    }

    private fun bindInitialState() {
        requireBinding().run {
            // Restores the values kept in the activity view model, so returning to this screen
            // shows what was entered before.
            fffCreateAccountEmailEmail.setText(activityViewModel.getEmail())
            fffCreateAccountEmailPassword.setText(activityViewModel.getPassword())
            fcCreateAccountEmailAgreeWithTerms.setChecked(activityViewModel.isTermsChecked())
            // The listener sets the checkbox state itself and stores it, so the checked state is
            // restored the same way as the fields.
            fcCreateAccountEmailAgreeWithTerms.setOnClickListener { checkbox, isChecked ->
                KeyboardHelper.hideKeyboard(fffCreateAccountEmailPassword)
                checkbox.setChecked(isChecked)
                activityViewModel.setTermsChecked(isChecked)
            }
        }
        requireBinding().fpvProgressView.setShowState(ShowState.HIDE)
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    companion object
}
