/*
 * Runs the email and password login screen of the welcome flow, along with its social-login
 * buttons. A LoginViewModel, built from the injected factory, holds the form state and submits the
 * login. The shared activityViewModel handles navigation, tracking, social logins and the values
 * that prefill the form. When the login ViewModel reports SUCCESS, the entered email and password
 * are saved through the Play Services credentials client, and the result of that save decides
 * whether navigation happens at once. A launcher registered in onCreate opens the BradeVik
 * activity and hides the progress view when that activity returns.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ResolvableApiException
import com.zenvivex.laligafantasy.R
import databinding.LoginBinding
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import app.dialogs.KeyboardHelper
import app.forms.getColor
import app.forms.getDrawable
import app.forms.getString2 as getResourceString
import app.forms.setDebouncedClickAction
import app.forms.watchEmailValidityFormField
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivityViewModel.WelcomeStep.LEGAL_CONDITIONS
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivityViewModel.WelcomeStep.RESTORE_PASSWORD
import app.welcome.fragment.AbstractWelcomeFragment
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.errors.NeedToChangePasswordException
import javax.inject.Inject

/**
 * Fragment for user login.
 */
class LoginFragment : AbstractWelcomeFragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView
     * so the fragment does not keep the view hierarchy after the view is gone.
     */
    private var _binding: LoginBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, so any callback that
     * arrives late, such as a Task completion listener, depends on the view still existing.
     */
    private val binding get() = _binding!!

    /**
     * Used by ViewModelProvider in observeViewModel, so it must be injected before onViewCreated
     * runs.
     */
    @Inject
    lateinit var viewModelFactory: LoginViewModelFactory
    /**
     * Assigned in observeViewModel, which runs before setupListeners, so the click and text
     * listeners can use it.
     */
    private lateinit var viewModel: LoginViewModel
    /**
     * Created in initCredentialsClient, the last step of onViewCreated; the same client serves
     * both the saved-credential request and the save after login.
     */
    private lateinit var credentialsClient: CredentialsClient

    /**
     * Its result callback hides the progress view that the email login button shows.
     */
    private lateinit var bradeVikLauncher: ActivityResultLauncher<Intent>

    // Login button configurations
    private val googleIcon = getDrawable(R.drawable.ic_google_24)
    private val facebookIcon = getDrawable(R.drawable.ic_facebook_24)
    private val appleIcon = getDrawable(R.drawable.ic_apple_24)

    /**
     * Google and Apple share one colour resource; Facebook passes a text colour in the same
     * argument position of setButtonContent.
     */
    private val googleButtonColor = getColor(R.color.neutrals_1000)
    private val facebookButtonTextColor = getColor(R.color.text_dark_white)
    private val appleButtonColor = getColor(R.color.neutrals_1000)

    private val googleLabel = getResourceString(R.string.continue_with_google)
    private val facebookLabel = getResourceString(R.string.continue_with_facebook)
    private val appleLabel = getResourceString(R.string.continue_with_apple)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result launchers must be registered before the fragment is STARTED, so
        // registration happens here and not in onViewCreated.
        registerBradeVikLauncher()
    }

    private fun registerBradeVikLauncher() {
        bradeVikLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Runs for any result code and ignores the returned data; the activity ViewModel
                // processes the outcome and the progress indicator is hidden.
                activityViewModel.handleBradeVikResult()
                binding.fpvLoginProgress.setShowState(ShowState.HIDE)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = LoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Hides the keyboard while the binding is still valid, since onPause comes before
        // onDestroyView.
        KeyboardHelper.hideKeyboard(binding.fffLoginPassword)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from another screen records the screen again.
        activityViewModel.trackScreen(ScreenType.LOGIN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        setupLoginButtons()
        initCredentialsClient()
    }

    private fun observeViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java].also {
                // Observers are tied to viewLifecycleOwner, so they stop when the view is
                // destroyed and their binding access stays valid.
                it.showState.observe(viewLifecycleOwner) { showState ->
                    binding.fpvLoginProgress.setShowState(showState)
                }
                it.error.observe(viewLifecycleOwner) { throwable ->
                    showError(throwable)
                }
                it.getEnablingStateData().observe(viewLifecycleOwner) { enablingState ->
                    updateLoginButton(enablingState)
                }
                // Every emitted state goes to saveCredentials, which stores credentials only on
                // SUCCESS and otherwise records a failed email login.
                it.getOperationState().observe(viewLifecycleOwner) { operationState ->
                    saveCredentials(operationState)
                }
            }

        // Visibility of each social button is controlled by state in the activity ViewModel, not
        // by this fragment.
        activityViewModel.getFacebookShowState().observe(viewLifecycleOwner) { showState ->
            binding.fpbLoginFacebookButton.setShowState(showState)
        }

        activityViewModel.getGoogleShowState().observe(viewLifecycleOwner) { showState ->
            binding.fpbLoginGoogleButton.setShowState(showState)
        }
        activityViewModel.getAppleShowState().observe(viewLifecycleOwner) { showState ->
            binding.fpbLoginAppleButton.setShowState(showState)
        }

        activityViewModel.getNameLive().observe(viewLifecycleOwner) { name ->
            binding.fffLoginEmail.setText(name)
        }
        // Both fields mirror values held by the activity ViewModel; the lambda parameter here
        // carries the password text.
        activityViewModel.getPasswordLive().observe(viewLifecycleOwner) { name ->
            binding.fffLoginPassword.setText(name)
        }
        // Every emission is passed on, but navigateToBradeVik acts only on true.
        activityViewModel.getShowBradeVik().observe(viewLifecycleOwner) {
            navigateToBradeVik(it)
        }
    }

    /**
     * Runs each time the email field gains focus. If the activity ViewModel has an email, it is
     * written into the field, and the method returns when setText yields a non-null value;
     * otherwise saved credentials are requested.
     */
    private fun disableAutoSignIn() {
        activityViewModel.getEmail()?.let {
            if (binding.fffLoginEmail.setText(it) != null) {
                return
            }
        }

        // Auto sign-in is turned off before the request, so the request that follows fills the
        // fields rather than signing the user in silently.
        credentialsClient.disableAutoSignIn()
        requestSavedCredentials()
    }

    private fun updateLoginButton(enablingState: EnablingState) {
        // Any state other than ENABLED maps to DISABLED, so the button is only active on an
        // explicit ENABLED.
        binding.fbLoginStartSession.setStatus(
            if (enablingState == EnablingState.ENABLED) {
                FantasyButtonV2.FantasyButtonV2Status.ENABLED
            } else {
                FantasyButtonV2.FantasyButtonV2Status.DISABLED
            }
        )
    }

    private fun saveCredentials(operationState: OperationState) {
        if (operationState == OperationState.SUCCESS) {
            // The email text becomes the credential id and the password text its password, read
            // from the fields at the moment SUCCESS arrives.
            val credential =
                Credential.Builder(binding.fffLoginEmail.text)
                    .setPassword(binding.fffLoginPassword.text)
                    .build()
            credentialsClient
                .save(credential)
                .addOnCompleteListener { saveTask ->
                    if (saveTask.exception is ResolvableApiException) {
                        activityViewModel.checkLoginPolicy(false)
                        (saveTask.exception as ResolvableApiException).startResolutionForResult(
                            requireActivity(),
                            RC_SAVE
                        )
                    } else {
                        // Reached on a completed save and on any non-resolvable failure; both
                        // check the policy with true and navigate onward.
                        activityViewModel.checkLoginPolicy(true)
                        activityViewModel.navigateAfterLogin()
                    }
                }
        } else {
            // Every state other than SUCCESS is tracked as LOGIN_EMAIL_KO.
            activityViewModel.trackInteraction(ScreenType.LOGIN, EventType.LOGIN_EMAIL_KO.eventTitle)
        }
    }

    private fun navigateToBradeVik(shouldNavigate: Boolean) {
        if (shouldNavigate) {
            // The extra is the negation of getIsNewUser, so an existing user sends true and a new
            // user sends false.
            val extra =
                Intent().apply {
                    putExtra(
                        "KEY_INTENT_EXTRA_COMES_FROM_LOGIN_FLOW",
                        !activityViewModel.getIsNewUser()
                    )
                }
            val bradeVikNavigationData =
                ActivityNavigationData(bradeVikLauncher, extra, null)
            activityViewModel.navigateToActivity(
                LEGAL_CONDITIONS,
                bradeVikNavigationData
            )
            activityViewModel.hideBradeVik()
        }
    }

    private fun requestSavedCredentials() {
        // Only password-based credentials are requested.
        val request = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
        credentialsClient.request(request).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A missing credential yields null for both fields.
                binding.fffLoginEmail.setText(task.result.credential?.id)
                binding.fffLoginPassword.setText(task.result.credential?.password)
            } else {
                val e = task.exception
                // Resolution starts with RC_READ only when the exception is resolvable and the
                // fragment is still attached to an activity; other failures are ignored.
                if (e == null || e is ResolvableApiException) {
                    // Let the user resolve the credential request.
                    activity?.let {
                        (e as ResolvableApiException?)?.startResolutionForResult(it, RC_READ)
                    }
                }
            }
        }
    }

    private fun initCredentialsClient() {
        credentialsClient =
            Credentials.getClient(
                requireContext(),
                CredentialsOptions.Builder().forceEnableSaveDialog().build()
            )
    }

    private fun setupListeners() {
        binding.apply {
            ftLoginToolbar.setLeftButtonOnClickListener { activityViewModel.handleBack() }

            tvLoginRestorePasswordLink.setDebouncedClickAction {
                KeyboardHelper.hideKeyboard(fffLoginEmail)
                activityViewModel.navigateTo(RESTORE_PASSWORD)
            }
            // Tracks the tap, hides the keyboard, shows progress and then submits. Progress is
            // hidden again by showError, by the BradeVik result or by the showState observer.
            fbLoginStartSession.setDebouncedClickAction {
                activityViewModel.trackInteraction(
                    ScreenType.LOGIN,
                    EventType.LOGIN_EMAIL.eventTitle
                )
                KeyboardHelper.hideKeyboard(fffLoginEmail)
                binding.fpvLoginProgress.setShowState(ShowState.SHOW)
                viewModel.submitLogin()
            }

            fpbLoginFacebookButton.setDebouncedClickAction {
                activityViewModel.trackInteraction(
                    ScreenType.LOGIN,
                    EventType.LOGIN_FACEBOOK.eventTitle
                )
                activityViewModel.loginWithFacebook()
            }

            fpbLoginGoogleButton.setDebouncedClickAction {
                activityViewModel.trackInteraction(
                    ScreenType.LOGIN,
                    EventType.LOGIN_GOOGLE.eventTitle
                )
                activityViewModel.loginWithGoogle()
            }

            fpbLoginAppleButton.setDebouncedClickAction {
                activityViewModel.trackInteraction(
                    ScreenType.LOGIN,
                    EventType.LOGIN_APPLE.eventTitle
                )
                activityViewModel.loginWithApple()
            }

            fffLoginEmail.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    disableAutoSignIn()
                }
            }

            // The email field shows an error message when the address is invalid and clears it
            // otherwise. The text and its validity flag are forwarded to viewModel, which drives
            // the enabling state of the login button.
            binding.fffLoginEmail.watchEmailValidityFormField { isValid ->
                if (!isValid) {
                    binding.fffLoginEmail.setErrorDescription(getString(R.string.wrong_email_message))
                } else {
                    binding.fffLoginEmail.setErrorDescription(null)
                }
                viewModel.setEmail(binding.fffLoginEmail.text, isValid)
            }

            // Both ViewModels receive the password, treating any non-empty text as valid: "a"
            // gives true and "" gives false.
            binding.fffLoginPassword.setTextChangesListener { text ->
                activityViewModel.setPasswordText(binding.fffLoginPassword.text, text.isNotEmpty())
                viewModel.setPassword(binding.fffLoginPassword.text, text.isNotEmpty())
            }
        }
    }

    private fun setupLoginButtons() {
        binding.apply {
            fpbLoginGoogleButton.setButtonContent(googleLabel, googleIcon, googleButtonColor)
            fpbLoginFacebookButton.setButtonContent(
                facebookLabel,
                facebookIcon,
                facebookButtonTextColor
            )
            fpbLoginAppleButton.setButtonContent(appleLabel, appleIcon, appleButtonColor)

            // Prefills the email from the activity ViewModel once, after the button setup.
            fffLoginEmail.setText(activityViewModel.getEmail())
        }
    }

    private fun showError(throwable: Throwable) {
        // Progress is hidden first, so a failed login never leaves the indicator showing.
        binding.fpvLoginProgress.setShowState(ShowState.HIDE)
        // A NeedToChangePasswordException opens a dialog whose action moves to the
        // restore-password step.
        if (throwable is NeedToChangePasswordException) {
            showDialog(
                title = getString(R.string.change_password),
                message = getString(R.string.wrong_passsword_security_message)
            ) {
                activityViewModel.navigateTo(RESTORE_PASSWORD)
            }
        } else {
            // Delegates to the two-argument overload with an empty action.
            showError(throwable) {}
        }
    }

    companion object {
        /**
         * These request codes go to startResolutionForResult with the activity as target, so their
         * results are delivered to the activity and not to this fragment.
         */
        private const val RC_SAVE = 1
        private const val RC_READ = 3
    }
}
