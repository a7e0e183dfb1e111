/*
 * Collects a phone number with its country prefix for a league's sponsor requirements and hands it
 * to the shared activity view model. In onViewCreated the fragment registers itself as the
 * country-picker listener, observes its own SponsorDataViewModel, wires click actions, then loads
 * sponsor data and the user's saved number. While resumed, every text change is sent to
 * validatePhoneNumber, whose results drive the length hint highlight, the error text and the
 * continue button. Continue stores "prefix number" in the activity view model and finishes; a
 * prefix chosen in the picker returns through onPhonePrefixSelected.
 */
package app.createleague.phone

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.binding.PhoneRequirementFragmentBinding
import app.countrycode.CountryPhoneCodeDialogFragment
import app.dialogs.KeyboardHelper
import app.dialogs.PhoneValidator.PhoneError
import app.forms.getColor
import app.forms.setDebouncedClickAction
import app.forms.setMaxLength
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton.FantasyButtonType
import com.zenvivex.laligafantasy.app.create_league.league_requirements.activity.SponsorRequirementsViewModel.Screen
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.Country
import com.zenvivex.laligafantasy.business.model.entities.SponsorDataForScreens
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.jakewharton.rxbinding3.widget.textChanges
import injection.members.LeagueRequirementsFragment
import javax.inject.Inject
import io.reactivex.disposables.Disposable

class PhoneRequirementFragment : LeagueRequirementsFragment(),
    CountryPhoneCodeDialogFragment.ChooseCountryListener {

    /**
     * Injected before onViewCreated runs, since observeViewModel uses it there to build viewModel.
     */
    @Inject
    lateinit var viewModelFactory: SponsorDataViewModelFactory
    /**
     * Assigned only in observeViewModel, so onRefresh and onResume must not run before
     * onViewCreated or they throw.
     */
    private lateinit var viewModel: SponsorDataViewModel
    private val greenColor = getColor(R.color.green)

    /**
     * Text-change subscription, opened in onResume and disposed in onPause, so validation runs
     * only while the screen is resumed.
     */
    private var disposable: Disposable? = null

    /**
     * Set in onCreateView; requireBinding throws a NullPointerException if it is read before then.
     */
    private var binding: PhoneRequirementFragmentBinding? = null

    private fun initActivityViewModel() {
        // Routes the picker's result back to onPhonePrefixSelected on this fragment.
        activityViewModel.countryCodeListener = this
    }

    private fun updateContinueButton(enablingState: EnablingState) {
        with(requireBinding()) {
            // Any other state leaves the button type unchanged.
            when (enablingState) {
                EnablingState.ENABLED -> continueButton.type = FantasyButtonType.CONTINUE
                EnablingState.DISABLED -> continueButton.type = FantasyButtonType.FULL_DISABLED
                else -> {}
            }
        }
    }

    /**
     * Fantasy and private gives "2", fantasy and not private gives "1", and any non-fantasy league
     * gives "3".
     */
    private fun getFantasyLeagueMode(): String {
        return if (activityViewModel.fantasyLeague) {
            if (activityViewModel.privateLeague) "2" else "1"
        } else {
            "3"
        }
    }

    private fun requireBinding() = binding!!

    private fun observeViewModel() {
        // Scoped to this fragment rather than to its view, so it outlives view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[SponsorDataViewModel::class.java]
        viewModel.showState.observe(viewLifecycleOwner) { updateState(it, requireBinding().root) }
        viewModel.error.observe(viewLifecycleOwner) { showThrowableError(it) }
        viewModel.sponsorDataLiveData.observe(viewLifecycleOwner) { showSponsorData(it) }
        viewModel.getEnablingStateObservable().observe(viewLifecycleOwner) { updateContinueButton(it) }
        // Writing the field triggers textChanges while resumed, so the loaded number is
        // revalidated.
        viewModel.getPrefixLiveData().observe(viewLifecycleOwner) { requireBinding().numberEditText.setText(it) }
        viewModel.getCountries().observe(viewLifecycleOwner) {
            activityViewModel.updateCountries(it)
        }
        viewModel.getSelectedCountry().observe(viewLifecycleOwner) {
            showCountry(it)
        }
        viewModel.getOperationState().observe(viewLifecycleOwner) { handleOperationState(it) }
        viewModel.getPhoneError().observe(viewLifecycleOwner) { showPhoneError(it) }
        viewModel.getValidationResult().observe(viewLifecycleOwner) {
            showPhoneFormatStatus(it)
        }
    }

    private fun showPhoneFormatStatus(status: PhoneError) {
        val rawText: String = getString(R.string.requirements_phone_length_indonesia)

        // The hint is split at "_" so each part can be highlighted by validation status
        val (firstPart, secondPart) = rawText.split("_")

        val finalText = SpannableString(firstPart + secondPart)
        val span = ForegroundColorSpan(greenColor)

        val start: Int
        val end: Int

        // With firstPart "abc" and secondPart "de", minimum digits colours 0 to 3, a valid format
        // colours 0 to 5, and any other status gives an empty 0 to 0 span, so nothing turns green.
        when (status) {
            PhoneError.PHONE_HAS_MINIMUM_DIGITS -> {
                start = 0
                end = firstPart.length
            }

            PhoneError.PHONE_FORMAT_OK -> {
                start = 0
                end = firstPart.length + secondPart.length
            }

            else -> {
                start = 0
                end = 0
            }
        }

        finalText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireBinding().phoneLengthText.text = finalText
    }

    private fun showCountry(it: Country) {
        with(requireBinding()) {
            countryNameText.text = it.name
            countryCodeText.text = it.prefix

            // Indonesian numbers (+62) allow more digits and show the length hint
            if (it.prefix == "+62") {
                numberEditText.setMaxLength(11)
                phoneLengthText.visibility = View.VISIBLE
            } else {
                numberEditText.setMaxLength(9)
                phoneLengthText.visibility = View.GONE
            }
            // Revalidates the current text, because changing country changes the maximum length
            // and which rules apply.
            viewModel.validatePhoneNumber(numberEditText.text.toString())
        }
    }

    private fun setupListeners() {
        requireBinding().numberEditText.requestFocus()
        KeyboardHelper.showKeyboard(requireContext())

        requireBinding().countryCodeContainer.setDebouncedClickAction {
            activityViewModel.navigateTo(Screen.SHOW_CHOOSE_COUNTRY_CODE)
        }
        requireBinding().continueButton.setDebouncedClickAction {
            // A blank number is sent as an empty string; otherwise the trimmed prefix and the
            // number are joined by a space, for example "+62 81234".
            val fullPhone = if (requireBinding().numberEditText.text.isNullOrBlank()) {
                ""
            } else {
                "${requireBinding().countryCodeText.text?.trim() ?: ""} ${requireBinding().numberEditText.text}"
            }
            activityViewModel.updatePhoneNumber(fullPhone)
            activityViewModel.trackPremiumConversion(
                ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_REQUIREMENTS_PUBLIC_LEAGUE,
                EventType.CREATE_LEAGUE_FANTASY_SPONSOR_REQUIREMENTS_REGISTER_PHONE_NUMBER.eventTitle,
            )
            // Navigates at once after storing the number, independent of handleOperationState.
            activityViewModel.navigateTo(Screen.FINISH_OK)
        }
        requireBinding().toolbarInclude.btToolbarBack.setDebouncedClickAction {
            activityViewModel.navigateTo(Screen.FINISH_CANCELED)
        }
    }

    private fun showSponsorData(sponsorData: SponsorDataForScreens) {
        // This screen's toolbar (toolbar_include) has no sponsor logo view to load the logo into.
        // Fantasy leagues report their belroLixId; other leagues report the sponsored league id
        // as text.
        val reportBelroLixId = if (sponsorData.isFantasyLeague) {
            sponsorData.belroLixId
        } else {
            sponsorData.fenveRelId.toString()
        }
        reportBelroLix(reportBelroLixId.orEmpty())
    }

    private fun reportBelroLix(reportBelroLixId: String) {
        activityViewModel.trackScreen(
            ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_REQUIREMENTS_PUBLIC_LEAGUE,
            Pair(PropertyType.FANTASY_LEAGUE_MODE, getFantasyLeagueMode()),
            Pair(PropertyType.FANTASY_LEAGUE_TYPE, reportBelroLixId),
        )
    }

    /**
     * Every state other than SUCCESS shows the generic error.
     */
    private fun handleOperationState(operationState: OperationState) {
        if (OperationState.SUCCESS == operationState) {
            activityViewModel.navigateTo(Screen.FINISH_OK)
        } else {
            showError()
        }
    }

    private fun showPhoneError(errorMessage: String?) {
        // An empty field hides the error even when a message exists, so a stale message is not
        // shown once the input is cleared.
        if (errorMessage != null && !requireBinding().numberEditText.text.isNullOrEmpty()) {
            requireBinding().invalidPhoneErrorText.isVisible = true
            requireBinding().invalidPhoneErrorText.text = errorMessage
        } else {
            requireBinding().invalidPhoneErrorText.isGone = true
        }
    }

    override fun onRefresh() {
        viewModel.loadUserPhoneNumber()
    }

    /**
     * The prefix may be null and is passed through unchanged; the picker is closed afterwards.
     */
    override fun onPhonePrefixSelected(countryPhonePrefix: String?) {
        viewModel.selectCountryByPrefix(countryPhonePrefix)
        activityViewModel.navigateTo(Screen.CLOSE_CHOOSE_COUNTRY_CODE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhoneRequirementFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onPause() {
        // Disposed before super so no validation runs against a paused screen.
        disposable?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // RxBinding's textChanges emits the current text on subscribe, so each resume revalidates
        // whatever is already typed.
        disposable = requireBinding().numberEditText.textChanges()
            .subscribe { viewModel.validatePhoneNumber(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActivityViewModel()
        observeViewModel()
        setupListeners()

        // Runs after the observers are registered; the result reaches showSponsorData, which sends
        // the screen-tracking event.
        viewModel.loadSponsorData(
            activityViewModel.sponsorData, activityViewModel.fantasyLeague
        )

        viewModel.loadUserPhoneNumber()
    }

    override fun onBackPressed() {
        // Back only closes the country picker; leaving with FINISH_CANCELED happens through the
        // toolbar back button.
        activityViewModel.navigateTo(Screen.CLOSE_CHOOSE_COUNTRY_CODE)
    }
}
