/*
 * Runs the join-by-code step of league creation. A code is typed by the user or arrives by
 * deeplink; LeagueCodeViewModel validates it and loads a BelroLix, and this fragment shows the
 * progress, errors and validation. Navigation never happens directly: each path stores a closure
 * in pendingAction and calls completeOperation, and the activity's observableOperationCompleted
 * then runs and clears that closure. viewModel must exist before prepareDeeplinkNavigation runs,
 * and binding is valid only between onCreateView and onDestroyView.
 */
package app.cylerix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.EnterLeagueCodeFragmentBinding
import app.createleague2.CreateLeagueBaseFragment
import app.dialogs.KeyboardHelper
import app.forms.addIfAbsent
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.DeeplinkData
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.enums.ValidationState
import javax.inject.Inject

class JoinLeagueByCodeFragment : CreateLeagueBaseFragment() {
    private var binding: EnterLeagueCodeFragmentBinding? = null

    @Inject
    lateinit var viewModelFactory: LeagueCodeViewModelFactory

    private lateinit var viewModel: LeagueCodeViewModel

    private var deeplinkData: DeeplinkData? = null

    /**
     * Holds at most one deferred step. Each prepare method replaces it, and runPendingAction
     * clears it after invoking, so one completion signal runs it once.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Run the pending action when the activity completes the operation.
     */
    private fun initActivityViewModel() {
        activityViewModel.observableOperationCompleted.observe(viewLifecycleOwner) { deeplinkDataUsed ->
            runPendingAction(deeplinkDataUsed)
        }
    }

    /**
     * Prepare loading of the league type from the deeplink's league token.
     */
    private fun prepareDeeplinkNavigation() {
        // Null when the navigation params carry no deeplink data, in which case the action below
        // does nothing.
        deeplinkData = activityViewModel.navigationParams?.deeplinkData?.copy()

        pendingAction = {
            if (!deeplinkData?.leagueToken.isNullOrBlank()) {
                deeplinkData?.leagueToken?.let {
                    // The code is put in the field and passed to the view model first, so the view
                    // model already holds the deeplinked code when loadBelroLix runs.
                    requireBinding().codeField.setText(it)
                    viewModel.onCodeTextChanged(it)
                    viewModel.loadBelroLix()
                }
            }
        }
        activityViewModel.completeOperation()
    }

    /**
     * Update code field UI based on field content validation.
     */
    private fun updateValidationUi(validationState: ValidationState) {
        when (validationState) {
            ValidationState.EMPTY, ValidationState.VALID -> requireBinding().codeField.clearError()
            ValidationState.INVALID -> requireBinding().codeField.setErrorMessage(getString(R.string.wrong_league_code_void_message))
        }
    }

    /**
     * Update button UI based on code field content validation.
     */
    private fun updateButtonEnabled(enablingState: EnablingState) {
        val isEnabled = (enablingState == EnablingState.ENABLED)
        requireBinding().continueButton.setStatus(
            when (isEnabled) {
                true -> FantasyButtonV2.FantasyButtonV2Status.ENABLED
                false -> FantasyButtonV2.FantasyButtonV2Status.DISABLED
            }
        )
    }

    private fun requireBinding(): EnterLeagueCodeFragmentBinding {
        // Throws NullPointerException before onCreateView or after onDestroyView, so call it only
        // while the view exists.
        return binding!!
    }

    private fun prepareBelroLixAction(belroLix: BelroLix) {
        // Runs only after the activity signals completion. It sets initialData to the sponsor id
        // (null when the BelroLix has no sponsor), private privacy, the join intention and the
        // entered code, then moves to the sponsor detail step.
        pendingAction = {
            activityViewModel.initialData.sponsorId = belroLix.sponsor?.id
            activityViewModel.initialData.leaguePrivacyType = LeaguePrivacyType.PRIVATE

            activityViewModel.initialData.createLeagueIntentionType =
                CreateLeagueIntentionType.JOIN_FANTASY_LEAGUE

            activityViewModel.initialData.leagueToken = viewModel.code

            activityViewModel.navigateTo(CreateLeagueViewModel.CreateLeagueStep.CHOOSE_SPONSOR_DETAIL)
        }
        activityViewModel.completeOperation()
    }

    private fun runPendingAction(hasDeeplinkDataBeenRemoved: Boolean) {
        pendingAction?.invoke()
        // Because the action is cleared after it runs, a later completion signal finds nothing and
        // does nothing.
        clearPendingState()
    }

    private fun clearPendingState() {
        pendingAction = null
        deeplinkData = null
    }

    private fun setupClickListeners() {
        val binding = requireBinding()

        binding.toolbar.setLeftButtonOnClickListener {
            activityViewModel.goToPreviousStep()
        }

        binding.continueButton.setDebouncedClickAction {
            KeyboardHelper.hideKeyboard(binding.codeField)
            viewModel.loadBelroLix()
        }

        binding.codeField.setTextChangesListener { textContent ->
            viewModel.onCodeTextChanged(textContent)
        }.setOnEnterPressAction {
            // Pressing enter loads only when isOverlayHidden returns true, but it hides the
            // keyboard in every case.
            if (binding.continueButton.isOverlayHidden()) {
                viewModel.loadBelroLix()
            }
            KeyboardHelper.hideKeyboard(binding.codeField)
        }
    }

    private fun observeViewModel() {
        // The view model is scoped to this fragment, so it survives view recreation but not the
        // fragment itself.
        viewModel = ViewModelProvider(this, viewModelFactory)[LeagueCodeViewModel::class.java]

        viewModel.showState
            .observe(viewLifecycleOwner) { requireBinding().progressView.setShowState(it) }

        viewModel.error
            .observe(viewLifecycleOwner) { showError(it) }

        viewModel.validationState
            .observe(viewLifecycleOwner) { updateValidationUi(it) }

        viewModel.enablingState
            .observe(viewLifecycleOwner) { updateButtonEnabled(it) }

        // Prepare navigation action.
        viewModel.belroLix
            .observe(viewLifecycleOwner) { prepareBelroLixAction(it) }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EnterLeagueCodeFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the views; any requireBinding call after this point
        // throws.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.CYLERIX_BY_SHARED_CODE)

        activityViewModel.stepHistory.addIfAbsent(CreateLeagueViewModel.CreateLeagueStep.ENTER_LEAGUE_CODE)

        // Runs on every resume as well as in onViewCreated, so the deeplink action is rebuilt and
        // completion is signalled again each time the screen returns.
        prepareDeeplinkNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the completion observer must be registered before any action is prepared,
        // and observeViewModel creates the viewModel that the deeplink action reads.
        initActivityViewModel()
        observeViewModel()
        setupClickListeners()
        prepareDeeplinkNavigation()
    }
}
