/*
 * Collects a username during profile creation. Each text change goes to the alias view model,
 * whose enabling state switches the continue button, and a debounced click asks that view model to
 * save. When the operation state emits, the shared activity view model moves to the favourite club
 * step. The binding exists only between onCreateView and onDestroyView, and observeViewModel must
 * assign viewModel before the listeners that call it can fire.
 */
package com.zenvivex.laligafantasy.app.create_profile.enter_user_name

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.alias.UserAliasViewModel
import app.alias.UserAliasViewModelFactory
import app.binding.EnterUserNameBinding
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar
import com.zenvivex.laligafantasy.app.create_profile.activity.CreateProfileViewModel
import app.createprofile.fragment.BaseCreateProfileFragment
import app.dialogs.KeyboardHelper
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import javax.inject.Inject

class EnterUserNameFragment : BaseCreateProfileFragment() {
    /**
     * Nullable backing field; the non-null getter below throws if it is read before onCreateView
     * or after onDestroyView.
     */
    private var _binding: EnterUserNameBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: UserAliasViewModelFactory
    private lateinit var viewModel: UserAliasViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { _binding = EnterUserNameBinding.inflate(inflater, container, false)
        return binding.root }

    override fun onDestroyView() {
        // Cleared before the parent teardown so the fragment keeps no reference to a destroyed
        // view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showExplanation()
        // Runs before setupContinueButton because it assigns the lateinit viewModel that the text
        // and click listeners call.
        observeViewModel()
        setupContinueButton()
        activityViewModel?.trackScreen(ScreenType.CREATE_ACCOUNT_USERNAME)
        // Focus plus the soft keyboard let the user type as soon as the screen opens.
        binding.usernameField.requestFocus()
        KeyboardHelper.showKeyboard(context)
    }

    private fun updateContinueButton(enablingState: EnablingState) {
        // Maps ENABLED to the button's ENABLED status; every other enabling state falls through
        // takeIf's null to DISABLED.
        binding.continueButton.setStatus(FantasyButtonV2.FantasyButtonV2Status.ENABLED.takeIf {
            enablingState == EnablingState.ENABLED } ?: FantasyButtonV2.FantasyButtonV2Status.DISABLED)
    }

    private fun setupContinueButton() {
        setupUsernameListener()
        binding.toolbar.setToolbarType(FantasyToolbar.ToolbarType.ONLY_TITLE)
        binding.continueButton.setDebouncedClickAction { viewModel.saveAlias() }
    }

    private fun setupUsernameListener() {
        binding.usernameField.setTextChangesListener { username ->
            viewModel.setAliasText(username)
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the provider returns the same instance for as long as this
        // fragment owner lives.
        viewModel = ViewModelProvider(this@EnterUserNameFragment, viewModelFactory)[UserAliasViewModel::class.java]
        viewModel.run {
            showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
            error.observe(viewLifecycleOwner) { showThrowableError(it) }
            getEnablingState().observe(viewLifecycleOwner) { updateContinueButton(it) }
            // Any emission navigates; the emitted value itself is ignored.
            getOperationState().observe(viewLifecycleOwner) { navigateToFavouriteClub() }
        }
    }

    private fun navigateToFavouriteClub() {
        activityViewModel?.navigateTo(CreateProfileViewModel.Step.CHOOSE_FAVOURITE_CLUB)
    }

    @SuppressLint("StringFormatInvalid")
    private fun showExplanation() {
        binding.explanationText.text = getString(R.string.user_name_explanation)
    }
}
