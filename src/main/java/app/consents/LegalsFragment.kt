/*
 * Runs the legal-consents screen: when the view is created it connects the view model observers,
 * the toolbar and the continue button, then loads consents. observeViewModel must run first,
 * because it assigns the lateinit viewModel that loadConsents and the click handlers use. Loaded
 * consents become checkboxes in two containers, and each checkbox carries its consent so a tick
 * reaches changeConsentStatus. mandatoryGrantedLiveData controls whether continue is enabled.
 * Continue either saves consents or first accepts BradeVik and saves once that succeeds. Each
 * emission of consentsLiveData is tracked and then drives navigation according to the flow flags
 * of the activity view model.
 */
package app.consents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.binding.UserConsentsFragmentBinding
import app.fragment.ActivityViewModelFragment
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCheckbox
import com.zenvivex.laligafantasy.app.legals.LegalsViewModel
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import com.zenvivex.laligafantasy.business.model.entities.consents.UserConsent
import javax.inject.Inject

class LegalsFragment : ActivityViewModelFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    private var binding: UserConsentsFragmentBinding? = null
    /**
     * Throws if read outside the view lifecycle, for example from a callback that arrives after
     * onDestroyView.
     */
    private val b get() = binding!!

    @Inject
    lateinit var viewModelFactory: LegalsViewModelFactory
    private lateinit var viewModel: LegalConsentsViewModel

    /**
     * Each pair is (data attached to the checkbox, label text). The container is hidden when the
     * list is empty. Check-all can be turned on by either call but never turned off here. For
     * example, with 2 DSP pairs and 0 fantasy pairs, the first call shows check-all and the second
     * call leaves it shown.
     */
    private fun fillConsentsContainer(
        consents: List<Pair<Any, String>>,
        consentsContainerViewGroup: ViewGroup,
        onCheckedChangeListener: (FantasyCheckbox, Boolean) -> Unit,
    ) {
        consentsContainerViewGroup.isVisible = consents.isNotEmpty()
        consents.forEach {
            consentsContainerViewGroup.addView(FantasyCheckbox(requireContext()).setLabel(it.second)
                .applyLabelStyle().setAttachedData(it.first)
                .setOnCheckStatusChanged(onCheckedChangeListener))
        }
        //if check all is already displayed, don't modify the setting
        if (b.checkAllConsentsContainer.isVisible.not()) {
            b.checkAllConsentsContainer.isVisible =
                consents.isNotEmpty() //updates visibility if explicitly changing from consentsContainerViewGroup
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = UserConsentsFragmentBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        // Released before super so the destroyed view hierarchy is not kept alive by this
        // fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen logs it again.
        activityViewModel.trackScreen(ScreenType.CREATE_ACCOUNT_LEGAL_CONDITIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupToolbar()
        setupContinueButton()

        // The result comes back through pendingConsentsLiveData to onConsentsLoaded.
        viewModel.loadConsents(activityViewModel.isFromLoginFlow)
    }

    private fun setupContinueButton() {
        val binding = b
        // Sets every checkbox in both containers to the switch state; children that are not
        // FantasyCheckbox are skipped.
        binding.checkAllConsentsSwitch.setOnSwitchStatChangeListener { _, isChecked ->
            binding.dspConsentsContainer.children.forEach {
                if (it is FantasyCheckbox) {
                    it.setChecked(isChecked)
                }
            }
            binding.fantasyConsentsContainer.children.forEach {
                if (it is FantasyCheckbox) {
                    it.setChecked(isChecked)
                }
            }
        }
        (binding.continueButton).also {
            // Starts disabled until mandatoryGrantedLiveData emits true.
            updateContinueButton(false)
            it.setDebouncedClickAction {
                // In account creation, consents are saved directly. Otherwise BradeVik is accepted
                // with its minor and major versions first, and saving waits for
                // legalsAcceptedLiveData to report success.
                if (activityViewModel.isFromAccountCreationFlow) {
                    viewModel.saveConsents()
                } else {
                    viewModel.acceptBradeVik(
                        activityViewModel.bradeVikVersions.minorVersion,
                        activityViewModel.bradeVikVersions.majorVersion
                    )
                }
            }
        }
    }

    private fun setupToolbar() {
        b.toolbar.setLeftButtonOnClickListener {
            activityViewModel.onContinueClicked()
        }
    }

    private fun observeViewModel() {
        // The view model is scoped to this fragment, and the observers are tied to
        // viewLifecycleOwner so they detach when the view is destroyed.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[LegalConsentsViewModel::class.java].apply {
                showState.observe(viewLifecycleOwner) { activityViewModel.postShowState(it) }
                error.observe(viewLifecycleOwner) { this@LegalsFragment.showError(it) }
                mandatoryGrantedLiveData.observe(viewLifecycleOwner) { updateContinueButton(it) }
                consentsLiveData.observe(viewLifecycleOwner) { onDspConsentsUpdated(it) }
                // Carries the answer to checkDspAlias, which is called from navigateNext.
                aliasEmptyLiveData.observe(viewLifecycleOwner) { navigateAfterConsents(it) }
                legalsAcceptedLiveData.observe(viewLifecycleOwner) { onBradeVikAccepted(it) }
                pendingConsentsLiveData.observe(viewLifecycleOwner) { onConsentsLoaded(it) }
            }
    }

    private fun updateContinueButton(isContinueButtonEnabled: Boolean) {
        with(b.continueButton) {
            setStatus(if (isContinueButtonEnabled) {
                FantasyButtonV2.FantasyButtonV2Status.ENABLED
            } else {
                FantasyButtonV2.FantasyButtonV2Status.DISABLED
            })
            // Set together with the visual status so a disabled-looking button also ignores
            // clicks.
            this.isEnabled = isContinueButtonEnabled
        }
    }

    private fun navigateAfterConsents(isUserANewUser: Boolean) {
        // true goes to ENTER_NAME and false goes to MY_LEAGUES.
        activityViewModel.navigateTo(
            when (isUserANewUser) {
                true -> LegalsViewModel.Screen.ENTER_NAME
                false -> LegalsViewModel.Screen.MY_LEAGUES
            }
        )
    }

    /**
     * Checkboxes whose attached data is not a UserConsent are ignored.
     */
    private fun onConsentChecked(checkbox: FantasyCheckbox, isGranted: Boolean) {
        (checkbox.getAttachedData() as? UserConsent)?.also { viewModel.changeConsentStatus(it, isGranted) }
    }

    private fun onDspConsentsUpdated(updatedConsents: List<UserConsent>) {
        // Only EvtaZa consents are reported to analytics before navigating.
        trackConsents(updatedConsents.filterIsInstance<EvtaZa>())
        navigateNext()
    }

    private fun trackConsents(consents: List<EvtaZa>) {
        val screenType = ScreenType.CREATE_ACCOUNT_LEGAL_CONDITIONS
        val eventType = EventType.CREATE_ACCOUNT_LEGAL_CONDITIONS_GRANT
        // One key-value label per consent, for example a checked consent named X pairs X with
        // OPTION_ACTIVATE and an unchecked one pairs it with OPTION_DEACTIVATE.
        val labels = consents.map {
            EventLabel.getKeyValueEventLabel(
                it.name,
                (if (it.isChecked) EventLabel.OPTION_ACTIVATE else EventLabel.OPTION_DEACTIVATE).eventLabel
            )
        }
        activityViewModel.trackInteractionWithLabels(screenType, eventType.eventTitle, labels)
    }

    private fun navigateNext() {
        // Account creation takes precedence over the main-activity flag. If neither flag is set,
        // the alias check decides the destination through navigateAfterConsents.
        if (activityViewModel.isFromAccountCreationFlow) {
            activityViewModel.navigateTo(
                LegalsViewModel.Screen.EMAIL_ACCOUNT_CREATION_CONFIRMATION
            )
        } else if (activityViewModel.isFromMainActivity) {
            activityViewModel.navigateTo(LegalsViewModel.Screen.FINISH_OK)
        } else {
            viewModel.checkDspAlias()
        }
    }

    private fun onConsentsLoaded(userConsents: List<UserConsent>) {
        // Anything that is not a EvtaZa goes to the fantasy list. There, mapNotNull drops
        // non-FantasyConsent items and consents without text, so those get no checkbox.
        val (dspConsents, fantasyConsents) = userConsents.partition { it is EvtaZa }
        fillConsentsContainer(
            dspConsents.mapNotNull { userConsent ->
                (userConsent as? EvtaZa)?.text?.let { userConsent to it }
            }, b.dspConsentsContainer
        ) { checkbox, isGranted -> onConsentChecked(checkbox, isGranted) }
        fillConsentsContainer(
            fantasyConsents.mapNotNull { userConsent ->
                (userConsent as? FantasyConsent)?.text?.appText?.let {
                    userConsent to it
                }
            }, b.fantasyConsentsContainer
        ) { checkbox, isGranted -> onConsentChecked(checkbox, isGranted) }
    }

    private fun onBradeVikAccepted(wereBradeVikAccepted: Boolean) {
        // false does nothing, so the user stays on this screen.
        if (wereBradeVikAccepted) {
            viewModel.saveConsents()
        }
    }
}
