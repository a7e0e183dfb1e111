/*
 * Screen for entering a new alias. It inflates an EnterUserNameBinding, routes typing, back, enter
 * and continue actions to AliasViewModel and the activity view model, and opens configuration once
 * an operation state arrives. onViewCreated must run observeViewModel before setupListeners,
 * because the listeners use the lateinit viewModel. The binding exists only between onCreateView
 * and onDestroyView.
 */
package alias

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.basefragment.ActivityBoundFragment
import app.binding.EnterUserNameBinding
import app.dialogs.KeyboardHelper
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.configuration.activity.ConfigurationActivityViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import javax.inject.Inject

class ChangeAliasFragment : ActivityBoundFragment() {
    @Inject
    lateinit var viewModelFactory: AliasViewModelFactory

    /**
     * This is null outside the view lifetime, where requireBinding throws.
     */
    private var binding: EnterUserNameBinding? = null
    private lateinit var viewModel: AliasViewModel

    /**
     * Any state other than ENABLED, including DISABLED, makes the continue button disabled.
     */
    private fun updateContinueButton(enablingState: EnablingState) {
        val status = if (enablingState == EnablingState.ENABLED) {
            FantasyButtonV2.FantasyButtonV2Status.ENABLED
        } else {
            FantasyButtonV2.FantasyButtonV2Status.DISABLED
        }
        requireBinding().continueButton.setStatus(status)
    }

    private fun requireBinding(): EnterUserNameBinding {
        return binding!!
    }

    private fun setupListeners() {
        observeUsernameInput()

        requireBinding().toolbar.setLeftButtonOnClickListener { activityViewModel.navigateBack() }
        // The enter key and the continue button both lead to submitUsername; the button goes
        // through setDebouncedClickAction.
        requireBinding().usernameField.setOnEnterPressAction {
            submitUsername()
        }
        requireBinding().continueButton.setDebouncedClickAction { submitUsername() }
    }

    private fun observeUsernameInput() {
        requireBinding().usernameField.setTextChangesListener { nameText ->
            viewModel.onNameChanged(nameText)
        }
    }

    private fun observeViewModel() {
        // The view model is scoped to this fragment through the injected factory.
        viewModel = ViewModelProvider(this, viewModelFactory)[AliasViewModel::class.java]

        viewModel.showState.observe(viewLifecycleOwner) { showState ->
            requireBinding().progressView.setShowState(showState!!)
        }
        // These observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment remains.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            showThrowableError(error!!)
        }
        viewModel.enablingState.observe(viewLifecycleOwner) { enabled ->
            updateContinueButton(enabled!!)
        }
        // Any posted operation state, whatever its value, leads to configuration.
        viewModel.operationState.observe(viewLifecycleOwner) {
            openConfiguration()
        }
    }

    private fun submitUsername() {
        val nameStr = requireBinding().usernameField.text
        // Only a zero-length field is skipped here; text of only spaces still reaches submitAlias,
        // trimmed to an empty string.
        if (nameStr.isNotEmpty()) {
            viewModel.submitAlias(nameStr.toString().trim { it <= ' ' })
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun showUserNameExplanation() {
        val explanation = getString(R.string.user_name_explanation)
        requireBinding().explanationText.text = explanation
    }

    private fun openConfiguration() {
        activityViewModel.navigateTo(ConfigurationActivityViewModel.Destination.CONFIGURATION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EnterUserNameBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Clearing the binding lets the view hierarchy be released while the fragment object lives
        // on.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, including returns from other screens.
        activityViewModel.trackScreen(ScreenType.USER_CONFIGURATION_CHANGE_USERNAME)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        showUserNameExplanation()
        observeViewModel()
        setupListeners()

        // The field is focused and the keyboard is opened as soon as the view is ready.
        requireBinding().usernameField.requestFocus()
        KeyboardHelper.showKeyboard(context)
    }
}
