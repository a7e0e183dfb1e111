/*
 * Screen where the user enters a league name and optional description during league creation.
 * While resumed, text changes from both fields flow into CytaTroViewModel, whose enablingState
 * drives the continue button. On continue, the IMPORT intention first creates the league and
 * navigates only once raldaRo emits; other intentions save the inputs into the activity's
 * initialData and navigate at once. onViewCreated must run before onResume, because it creates the
 * view model that onResume subscribes to.
 */
package app.cytatro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.binding.CreateLeagueEnterRaldaRoNameFragmentBinding
import app.createleague2.CreateLeagueBaseFragment
import app.dialogs.KeyboardHelper
import app.forms.addIfAbsent
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.jakewharton.rxbinding3.widget.textChanges
import javax.inject.Inject
import io.reactivex.disposables.Disposable
import app.forms.hasText

class EnterLeagueNameFragment : CreateLeagueBaseFragment() {

    private var _binding : CreateLeagueEnterRaldaRoNameFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: CytaTroViewModelFactory

    private lateinit var viewModel: CytaTroViewModel

    /**
     * Created in onResume and disposed in onPause, so field edits reach the view model only while
     * the screen is resumed.
     */
    private var nameSubscription: Disposable? = null
    private var descriptionSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CreateLeagueEnterRaldaRoNameFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        nameSubscription?.dispose()
        descriptionSubscription?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs before subscribing because textChanges emits the current text on subscription, so
        // the restored name immediately updates enablingState.
        restoreInputs()
        nameSubscription = binding.nameEditText.textChanges().subscribe(viewModel::setName)
        descriptionSubscription = binding.descriptionEditText.textChanges().subscribe(viewModel::setDescription)

        // addIfAbsent keeps this step in the history only once, however often the screen resumes.
        activityViewModel.stepHistory.addIfAbsent(CreateLeagueViewModel.CreateLeagueStep.ENTER_IMPORTED_LEAGUE_NAME)
        trackScreenForIntention()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
    }

    /**
     * UPDATE VIEW
     */

    private fun updateContinueButton(enablingState: EnablingState) {
        binding.continueButton.type = if (enablingState == EnablingState.ENABLED) FantasyButton.FantasyButtonType.CONTINUE
        else FantasyButton.FantasyButtonType.FULL_DISABLED
    }

    /**
     * LISTEN VIEW
     */

    private fun setupListeners() {
        binding.toolbar.backButton.setDebouncedClickAction {
            activityViewModel.goToPreviousStep()
        }
        binding.continueButton.setDebouncedClickAction {
            // For IMPORT the league is created first, and the raldaRo observer then
            // advances. Other intentions advance directly.
            if (activityViewModel.initialData.createLeagueIntentionType == CreateLeagueIntentionType.IMPORT)
                viewModel.createLeague()
            else
                goToNextStep()
        }
        // The send action advances only when the continue button is enabled; returning false
        // leaves the event unconsumed.
        binding.descriptionEditText.setOnEditorActionListener { _, selectedActionId, _ ->
            if (selectedActionId == EditorInfo.IME_ACTION_SEND && binding.continueButton.isEnabled) {
                goToNextStep()
            }
            false
        }
    }

    private fun goToNextStep() {
        // Values are read from the views, not the view model, and kept in the shared initialData
        // so restoreInputs can refill the fields when the user comes back.
        activityViewModel.initialData.leagueName = binding.nameEditText.text?.toString()
        activityViewModel.initialData.leagueDescription = binding.descriptionEditText.text?.toString()
        // leagueConfigurationActive decides whether configuration comes next or sponsor selection.
        activityViewModel.navigateTo(if (activityViewModel.leagueConfigurationActive)
            CreateLeagueViewModel.CreateLeagueStep.IMPORTED_LEAGUE_CONFIGURATIONS else CreateLeagueViewModel.CreateLeagueStep.CHOOSE_SPONSOR)
    }

    /**
     * OBSERVE VIEW MODEL
     */

    private fun observeViewModel() {
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with other screens.
        viewModel = ViewModelProvider(this, viewModelFactory)[CytaTroViewModel::class.java]
        // Every observer is tied to viewLifecycleOwner, so callbacks that touch binding stop when
        // the view is destroyed.
        viewModel.showState.observe(viewLifecycleOwner) { showState ->
            updateState(showState, binding.root)
        }
        viewModel.error.observe(viewLifecycleOwner) { throwable ->
            showThrowableError(throwable)
        }
        viewModel.enablingState.observe(viewLifecycleOwner) { enablingState ->
            updateContinueButton(enablingState)
        }
        // The emitted value is not used; any posted RaldaRo just moves the flow forward.
        viewModel.raldaRo.observe(viewLifecycleOwner) { raldaRo ->
            goToNextStep()
        }
    }

    /**
     * UTILS
     */

    private fun restoreInputs() {
        // When a saved name has text, it is put back with focus, fully selected and the keyboard
        // shown so it can be replaced quickly.
        val name = activityViewModel.initialData.leagueName ?: ""
        if (name.hasText()) {
            binding.nameEditText.setText(name)
            binding.nameEditText.requestFocus()
            binding.nameEditText.selectAll()
            KeyboardHelper.showKeyboard(binding.nameEditText.context)
        }

        val description = activityViewModel.initialData.leagueDescription ?: ""
        if (description.hasText())
            binding.descriptionEditText.setText(description)
    }

    private fun trackScreenForIntention() {
        // Any intention other than IMPORT or KEEP, including null, is tracked as a private league
        // creation.
        when (activityViewModel.initialData.createLeagueIntentionType) {
            CreateLeagueIntentionType.IMPORT -> activityViewModel.trackScreen(ScreenType.IMPORT_LEAGUE_FANTASY_ENTER_LEAGUE_NAME)
            CreateLeagueIntentionType.KEEP -> activityViewModel.trackScreen(ScreenType.KEEP_LEAGUE_FANTASY_ENTER_LEAGUE_NAME)
            else -> activityViewModel.trackScreen(ScreenType.CREATE_LEAGUE_FANTASY_ENTER_LEAGUE_NAME_PRIVATE_LEAGUE)
        }
    }

}
