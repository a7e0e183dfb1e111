/*
 * Drives the create-account welcome screen. It inflates a view binding, styles three social
 * sign-up buttons plus an email option, and forwards each tap to the shared activity view model
 * after recording an analytics interaction. Two activity-result launchers are registered in
 * onCreate and later passed to the view model inside ActivityNavigationData, so the view model can
 * start the legal-conditions and web-explorer activities. Per-provider show states and a navigate
 * flag come back from the view model through observers bound to the view lifecycle. The binding
 * exists only between onCreateView and onDestroyView, and every setup step in onViewCreated reads
 * it.
 */
package createaccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.WelcomeCreateAccountBinding
import app.forms.getColor
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.setPoliciesText
import app.legal.PolicyLinkBuilder
import app.util.AppConstants
import app.welcome.fragment.AbstractWelcomeFragment
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivityViewModel.WelcomeStep
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.enums.ShowState

class CreateAccountFragment : AbstractWelcomeFragment() {

    /**
     * These icons, colors and labels are evaluated once, when the fragment instance is
     * constructed, before any view exists; setButtonStyles applies them.
     */
    private val googleIcon = getDrawable(R.drawable.ic_google_24)
    private val facebookIcon = getDrawable(R.drawable.ic_facebook_24)
    private val appleIcon = getDrawable(R.drawable.ic_apple_24)

    private val googleColor = getColor(R.color.neutrals_1000)
    private val facebookColor = getColor(R.color.text_dark_white)
    private val appleColor = getColor(R.color.neutrals_1000)

    private val googleLabel = getString2(R.string.create_account_google)
    private val facebookLabel = getString2(R.string.create_account_facebook)
    private val appleLabel = getString2(R.string.create_account_apple)

    /**
     * Nullable so the view hierarchy is not kept after onDestroyView; getBinding's !! throws if it
     * is called outside that window.
     */
    private var binding: WelcomeCreateAccountBinding? = null

    /**
     * Assigned in registerLaunchers from onCreate; reading either launcher before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webExplorerActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var acceptBradeVikActivityResultLauncher: ActivityResultLauncher<Intent>

    private fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires registerForActivityResult to run before the fragment is started, and
        // onCreate satisfies that.
        registerLaunchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = WelcomeCreateAccountBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Cleared before super so this fragment stops referencing views that are being torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a launched activity records the screen again.
        activityViewModel.trackScreen(ScreenType.CREATE_ACCOUNT_HOME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All five steps call getBinding, so they rely on onCreateView having already set the
        // binding.
        setupTermsAndConditions()
        observeViewModel()
        bindClickListeners()
        setButtonStyles()
        setupLaLigaLink()
    }

    // region General
    private fun registerLaunchers() {
        acceptBradeVikActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onBradeVikResult(it) }

        webExplorerActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onWebExplorerResult(it) }
    }

    /**
     * The result code and data are ignored. Any outcome, including cancellation, clears navigation
     * data and hides the show state.
     */
    private fun onBradeVikResult(result: ActivityResult) {
        activityViewModel.clearNavigationData()
        activityViewModel.postShowState(ShowState.HIDE)
    }

    private fun onWebExplorerResult(result: ActivityResult) {
        // This only logs; the result is not inspected.
        Logger.d("I've returned from a web explorer activity!")
    }

    private fun bindClickListeners() {
        getBinding().createAccountToolbar.setLeftButtonOnClickListener {
            activityViewModel.handleBack()
        }

        // The interaction is tracked before the login call, so the event is recorded even if the
        // login fails.
        getBinding().createAccountWithGoogleButton.setDebouncedClickAction {
            activityViewModel.trackInteraction(
                ScreenType.CREATE_ACCOUNT_HOME,
                EventType.CREATE_ACCOUNT_GOOGLE.eventTitle
            )
            activityViewModel.loginWithGoogle()
        }

        getBinding().createAccountWithFacebookButton.setDebouncedClickAction {
            activityViewModel.trackInteraction(
                ScreenType.CREATE_ACCOUNT_HOME,
                EventType.CREATE_ACCOUNT_FACEBOOK.eventTitle
            )
            activityViewModel.loginWithFacebook()
        }

        getBinding().createAccountWithAppleButton.setDebouncedClickAction {
            activityViewModel.trackInteraction(
                ScreenType.CREATE_ACCOUNT_HOME,
                EventType.CREATE_ACCOUNT_APPLE.eventTitle
            )
            activityViewModel.loginWithApple()
        }

        getBinding().createAccountWithEmailButton.setDebouncedClickAction {
            activityViewModel.trackInteraction(
                ScreenType.CREATE_ACCOUNT_HOME,
                EventType.CREATE_ACCOUNT_EMAIL.eventTitle
            )
            activityViewModel.navigateTo(WelcomeStep.CREATE_ACCOUNT_EMAIL)
        }
    }

    private fun setButtonStyles() {
        getBinding().createAccountWithGoogleButton.setButtonContent(googleLabel, googleIcon, googleColor)
        getBinding().createAccountWithFacebookButton.setButtonContent(facebookLabel, facebookIcon, facebookColor)
        getBinding().createAccountWithAppleButton.setButtonContent(appleLabel, appleIcon, appleColor)
    }

    private fun observeViewModel() {
        val viewBinding = getBinding()
        // The binding is captured once. These observers stop with viewLifecycleOwner, so they
        // never outlive that binding. A null emission makes it!! throw.
        activityViewModel.getGoogleShowState().observe(viewLifecycleOwner) { viewBinding.createAccountWithGoogleButton.setShowState(it!!) }
        activityViewModel.getFacebookShowState().observe(viewLifecycleOwner) { viewBinding.createAccountWithFacebookButton.setShowState(it!!) }
        activityViewModel.getAppleShowState().observe(viewLifecycleOwner) { viewBinding.createAccountWithAppleButton.setShowState(it!!) }
        activityViewModel.getShowBradeVik().observe(viewLifecycleOwner) { navigateToBradeVik(it!!) }
    }
    // endregion

    // region Navigation
    private fun navigateToBradeVik(shouldNavigate: Boolean) {
        // A false emission does nothing, so only true values trigger navigation.
        if (shouldNavigate) {
            val intent = Intent().apply {
                // The extra is the inverse of getIsNewUser. For example, a new user sends false
                // and a returning user sends true.
                putExtra("KEY_INTENT_EXTRA_COMES_FROM_LOGIN_FLOW", !activityViewModel.getIsNewUser())
            }

            val data = ActivityNavigationData(
                acceptBradeVikActivityResultLauncher,
                intent,
                null
            )

            // The launcher registered in onCreate goes with the intent, so the result comes back
            // through onBradeVikResult.
            activityViewModel.navigateToActivity(WelcomeStep.LEGAL_CONDITIONS, data)
            activityViewModel.hideBradeVik()
        }
    }

    private fun setupLaLigaLink() {
        getBinding().linkToEcosystemText.setDebouncedClickAction {
            val intent = Intent().apply {
                putExtra("KEY_EXTRA_INTENT_URL_TO_SHOW", AppConstants.legalUrl)
            }

            // This launcher's result is routed to onWebExplorerResult, which only logs.
            val webExplorerLauncher = webExplorerActivityResultLauncher

            val data = ActivityNavigationData(
                webExplorerLauncher,
                intent
            )

            // Each debounced tap builds a fresh intent carrying AppConstants.legalUrl and asks the
            // view model to open the web explorer step.
            activityViewModel.navigateToActivity(WelcomeStep.DEVICE_WEB_EXPLORER, data)
        }
    }

    private fun setupTermsAndConditions() {
        getBinding().termsAndConditionsText.setPoliciesText(
            object : PolicyLinkBuilder.ClickableSpanListener {
                // Title and URL are stored on the view model before openUrl is called, so they are
                // already set when the URL is opened.
                override fun onClick(spannableTitle: String, url: String) {
                    activityViewModel.setCurrentTitle(spannableTitle)
                    activityViewModel.setCurrentUrl(url)
                    activityViewModel.openUrl(url)
                }
            },
            String.format(getString(R.string.login_accept_terms_two_links), ""),
            "_",
            PolicyLinkBuilder.LegalLinkType.PRIVACY_POLICIES_TERMS_CONDITIONS
        )
    }
    // endregion
}
