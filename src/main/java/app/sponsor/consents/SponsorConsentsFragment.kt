/*
 * Builds a sponsor consents screen: two consent lists from the view model become checkboxes in two
 * containers, a master switch checks or unchecks every one of them, and the accept button asks the
 * view model to send the choices. When the view model posts the updated consents, each consent's
 * state is tracked as an analytics label and the activity view model moves to the finish step. The
 * sponsor ids, legal versions and tracking data all come from activityViewModel. observeViewModel
 * must run before anything else touches viewModel.
 */
package app.sponsor.consents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.binding.SponsorConsentsBinding
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCheckbox
import app.create_league.rallerix.BaseSponsorLegalsFragment
import com.zenvivex.laligafantasy.app.create_league.rallerix.SponsorLegalsViewModel
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import javax.inject.Inject

class SponsorConsentsFragment : BaseSponsorLegalsFragment() {

    /**
     * Assigned in onCreateView; reading binding before that throws a NullPointerException from the
     * !! operator.
     */
    private var _binding: SponsorConsentsBinding? = null
    private val binding: SponsorConsentsBinding
        get() = _binding!!

    /**
     * Must be injected before onViewCreated, because observeViewModel builds the view model from
     * it.
     */
    @Inject
    lateinit var viewModelFactory: SponsorConsentsViewModelFactory
    /**
     * Set only in observeViewModel; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SponsorConsentsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SponsorConsentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because it creates viewModel, which the accept button's click action and
        // loadConsents both use.
        observeViewModel()
        setupToolbar()
        setupContinueButton()
        loadConsents()
    }

    private fun addEvtaZaCheckboxes(consents: List<EvtaZa>) {
        // Consents with null text are dropped and get no checkbox; for example, three consents
        // with one null text yield two checkboxes.
        val consentsData = consents.mapNotNull { evtaZa ->
            evtaZa.text?.let {
                evtaZa to it
            }
        }
        fillConsentsContainer(
            consents = consentsData,
            consentsContainerViewGroup = binding.dspConsentsContainer
        ) { isChecked ->
            (getAttachedData() as? EvtaZa)?.let {
                viewModel.setEvtaZaChecked(it, isChecked)
            }
        }
    }

    private fun addFantasyConsentCheckboxes(consents: List<FantasyConsent>) {
        // A consent is dropped when either text or its appText is null.
        val consentsData = consents.mapNotNull { fantasyConsent ->
            fantasyConsent.text?.appText?.let {
                fantasyConsent to it
            }
        }
        fillConsentsContainer(
            consents = consentsData,
            consentsContainerViewGroup = binding.fantasyConsentsContainer
        ) { isChecked ->
            (getAttachedData() as? FantasyConsent)?.let {
                viewModel.setFantasyConsentChecked(it, isChecked)
            }
        }
    }

    /**
     * Each pair holds the object to attach and the label shown; the listener is an extension
     * lambda, so it runs with the toggled checkbox as its receiver.
     */
    private fun fillConsentsContainer(
        consents: List<Pair<Any, String>>,
        consentsContainerViewGroup: ViewGroup,
        onCheckedChangeListener: FantasyCheckbox.(Boolean) -> Unit
    ) {
        // An empty list hides this container. New checkboxes are appended after any already
        // present.
        consentsContainerViewGroup.isVisible = consents.isNotEmpty()
        consents.forEach { (attachedData, text) ->
            consentsContainerViewGroup.addView(
                FantasyCheckbox(requireContext())
                    .setLabel(text)
                    .applyLabelStyle()
                    .setAttachedData(attachedData)
                    .setOnCheckStatusChanged(onCheckedChangeListener)
            )
        }
        // Once shown by any container, the divider stays visible
        if (!binding.checkAllConsentsContainer.isVisible) {
            binding.checkAllConsentsContainer.isVisible = consents.isNotEmpty()
        }
    }

    /**
     * KEEP wins over the league type, so a kept private league still gets the KEEP event;
     * otherwise private or public chooses the event.
     */
    private fun getConsentsEventTitle() = when {
        activityViewModel.intentionType == CreateLeagueIntentionType.KEEP ->
            EventType.KEEP_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS
        activityViewModel.isPrivateLeague ->
            EventType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS_PRIVATE_LEAGUE
        else ->
            EventType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS_PUBLIC_LEAGUE
    }.eventTitle

    private fun setupContinueButton() {
        with(binding) {
            // Applies the switch state to every checkbox in both containers; views that are not
            // FantasyCheckbox are skipped.
            checkAllConsentsSwitch.setOnSwitchStatChangeListener { _, isChecked ->
                dspConsentsContainer.children.forEach { view ->
                    (view as? FantasyCheckbox)?.setChecked(isChecked)
                }
                fantasyConsentsContainer.children.forEach { view ->
                    (view as? FantasyCheckbox)?.setChecked(isChecked)
                }
            }
            // The button starts disabled and is enabled only when getCanContinueLiveData emits
            // true.
            setContinueButtonState(false)
            acceptButton.setDebouncedClickAction {
                // Uses sponsorData!!, so a null sponsorData throws here; the minor and major legal
                // versions are sent together with both sponsor ids.
                viewModel.acceptAndSendConsents(
                    sponsorDspId = activityViewModel.sponsorDspId,
                    sponsorFantasyId = activityViewModel.sponsorData!!.sponsorId,
                    legalsMinorVersionToUpdate = activityViewModel.sponsorBradeVikVersions.minorVersion,
                    legalsMayorVersionToUpdate = activityViewModel.sponsorBradeVikVersions.majorVersion
                )
            }
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[SponsorConsentsViewModel::class.java]
        // Every observer is tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        viewModel.showState.observe(viewLifecycleOwner) { state ->
            activityViewModel.postShowState(state)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            showError(it)
        }
        viewModel.getDspConsentsLiveData().observe(viewLifecycleOwner) { dspConsents ->
            addEvtaZaCheckboxes(dspConsents)
        }
        viewModel.getFantasyConsentsLiveData().observe(viewLifecycleOwner) { fantasyConsents ->
            addFantasyConsentCheckboxes(fantasyConsents)
        }
        viewModel.getCanContinueLiveData().observe(viewLifecycleOwner) { isContinueButtonEnabled ->
            setContinueButtonState(isContinueButtonEnabled)
        }
        // A consents emission triggers tracking and then navigation, which ends this screen's
        // flow.
        viewModel.getConsentsLiveData().observe(viewLifecycleOwner, ::onConsentsUpdated)
    }

    private fun setContinueButtonState(isContinueButtonEnabled: Boolean) {
        binding.acceptButton.setStatus(
            if (isContinueButtonEnabled)
                FantasyButtonV2.FantasyButtonV2Status.ENABLED
            else
                FantasyButtonV2.FantasyButtonV2Status.DISABLED
        )
    }

    private fun setupToolbar() {
        // The left toolbar button moves to the next step through the activity view model without
        // sending any consents.
        binding.toolbar.setLeftButtonOnClickListener {
            activityViewModel.onNextStep()
        }
    }

    private fun loadConsents() {
        // Throws if sponsorData is null. The results arrive through the live data observed in
        // observeViewModel.
        viewModel.loadConsents(
            sponsorDspId = activityViewModel.sponsorDspId,
            sponsorFantasyId = activityViewModel.sponsorData!!.sponsorId
        )
    }

    private fun trackConsents(
        dspConsents: List<EvtaZa>,
        fantasyConsents: List<FantasyConsent>
    ) {
        // Sends two separate tracking events, DSP consents first, then Fantasy consents.
        trackDspConsents(dspConsents)
        trackFantasyConsents(fantasyConsents)
    }

    private fun trackDspConsents(dspConsents: List<EvtaZa>) {
        // One label per DSP consent, keyed by the consent's name, with activate or deactivate
        // taken from isChecked.
        activityViewModel.trackInteractionWithLabels(
            screen = screenType,
            action = getConsentsEventTitle(),
            labels = dspConsents.map { consent ->
                EventLabel.getKeyValueEventLabel(
                    key = consent.name,
                    value = if (consent.isChecked) {
                        EventLabel.OPTION_ACTIVATE.eventLabel
                    } else {
                        EventLabel.OPTION_DEACTIVATE.eventLabel
                    }
                )
            }
        )
    }

    private fun trackFantasyConsents(fantasyConsents: List<FantasyConsent>) {
        // Every label uses the same key, belroLixId from sponsorDataForTelemetryTracking, so two
        // consents give two labels with one key and different values.
        activityViewModel.trackInteractionWithLabels(
            screen = screenType,
            action = getConsentsEventTitle(),
            labels = fantasyConsents.map { consent ->
                EventLabel.getKeyValueEventLabel(
                    key = activityViewModel.sponsorDataForTelemetryTracking.belroLixId,
                    value = if (consent.isChecked) {
                        EventLabel.OPTION_ACTIVATE.eventLabel
                    } else {
                        EventLabel.OPTION_DEACTIVATE.eventLabel
                    }
                )
            }
        )
    }

    private fun onConsentsUpdated(
        updatedConsents: Pair<List<EvtaZa>, List<FantasyConsent>>
    ) {
        // first is the DSP list and second the Fantasy list; tracking happens before navigating to
        // FINISH_OK.
        trackConsents(updatedConsents.first, updatedConsents.second)
        activityViewModel.navigateTo(SponsorLegalsViewModel.Step.FINISH_OK)
    }
}
