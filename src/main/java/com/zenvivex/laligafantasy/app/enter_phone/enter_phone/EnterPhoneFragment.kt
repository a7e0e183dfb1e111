/*
 * Drives a phone-number entry screen in which a country prefix and a local number are combined and
 * sent to PhoneNumberViewModel. onViewCreated registers the fragment with the activity view model
 * as the country-code listener, subscribes to the view model's LiveData, wires the clicks and
 * loads the stored number. While the fragment is resumed, every text change is revalidated, and
 * that drives the hint colouring, the error label and the continue button state. A chosen country
 * comes back through onPhonePrefixSelected and then applyCountry. A SUCCESS operation state
 * finishes the flow.
 */
package com.zenvivex.laligafantasy.app.enter_phone.enter_phone

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton
import com.zenvivex.laligafantasy.app.enter_phone.activity.EnterPhoneActivityViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.Country
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import app.countrycode.CountryPhoneCodeDialogFragment
import app.binding.EnterPhoneFragmentBinding
import app.dialogs.KeyboardHelper
import app.dialogs.PhoneValidator
import app.forms.getColor
import app.forms.setDebouncedClickAction
import app.forms.setMaxLength
import app.enterphone.fragment.EnterPhoneBaseFragment
import phoneverification.PhoneNumberViewModel
import phoneverification.PhoneNumberViewModelFactory
import io.reactivex.disposables.Disposable
import com.jakewharton.rxbinding3.widget.textChanges
import javax.inject.Inject

class EnterPhoneFragment : EnterPhoneBaseFragment(), CountryPhoneCodeDialogFragment.ChooseCountryListener {
    /**
     * Set only between onCreateView and onDestroyView. requireBinding throws if it is read outside
     * that window.
     */
    private var binding: EnterPhoneFragmentBinding? = null

    @Inject
    lateinit var viewModelFactory: PhoneNumberViewModelFactory

    /**
     * A new subscription is made on each resume and disposed on pause, so validation runs only
     * while the fragment is resumed.
     */
    private var mDisposable: Disposable? = null

    /**
     * Assigned in observeViewModel, so onRefresh or any observer path used before onViewCreated
     * would fail with an uninitialized property.
     */
    private lateinit var viewModel: PhoneNumberViewModel

    private val requireBinding
        get() = binding!!

    /**
     * Resolved once, when the fragment instance is constructed, through the imported getColor
     * helper.
     */
    private val highlightColor = getColor(R.color.green)

    private fun initActivityViewModel() {
        activityViewModel.selectedCountryCode = this
    }

    private fun updateEnablingState(enablingState: EnablingState) {
        // Any other enabling state leaves the button type as it was.
        when (enablingState) {
            EnablingState.ENABLED ->
                requireBinding.phoneContinueButton.type = FantasyButton.FantasyButtonType.CONTINUE

            EnablingState.DISABLED ->
                requireBinding.phoneContinueButton.type = FantasyButton.FantasyButtonType.FULL_DISABLED

            else -> {
            }
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so viewModelFactory must already be injected before
        // onViewCreated runs.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PhoneNumberViewModel::class.java)

        viewModel.showState.observe(viewLifecycleOwner, Observer {
            updateState(it, requireBinding.root)
        })

        viewModel.error.observe(viewLifecycleOwner, Observer { showThrowableError(it) })

        // The emitted value replaces the typed number. If the fragment is resumed, the text-change
        // subscription then revalidates it.
        viewModel.getPrefixLiveData().observe(viewLifecycleOwner, Observer {
            requireBinding.phoneNumberInput.setText(it)
        })

        viewModel.getCountries().observe(viewLifecycleOwner, Observer {
            activityViewModel.updateCountries(it)
        })

        viewModel.getSelectedCountry().observe(viewLifecycleOwner, Observer {
            applyCountry(it)
        })

        viewModel.getOperationState().observe(viewLifecycleOwner, Observer {
            handleOperationState(it)
        })

        viewModel.getPhoneError().observe(viewLifecycleOwner, Observer {
            showPhoneError(it)
        })

        viewModel.getValidationResult().observe(viewLifecycleOwner, Observer {
            showPhoneFormatHint(it)
        })

        viewModel.getEnablingStateObservable().observe(viewLifecycleOwner, Observer {
            updateEnablingState(it)
        })
    }

    private fun showPhoneError(errorMessage: String?) {
        val binding = requireBinding
        // A null input text counts as empty, so the error stays hidden until the user has typed
        // something.
        if (errorMessage != null && binding.phoneNumberInput.text?.isNotEmpty() ?: false) {
            binding.invalidPhoneError.run {
                visibility = View.VISIBLE
                text = errorMessage
            }
        } else {
            binding.invalidPhoneError.visibility = View.GONE
        }
    }

    private fun showPhoneFormatHint(status: PhoneValidator.PhoneError) {
        // The string must hold at least one REQ_TAG, or info[1] throws. The separator is dropped
        // when the two parts are joined.
        val info = getString(R.string.requirements_phone_length_indonesia).split(REQ_TAG)
        val start = info[0]
        val end = info[1]

        val sb = SpannableString(start + end)
        // With parts of 3 and 5 characters, PHONE_FORMAT_OK colours all 8 characters,
        // PHONE_HAS_MINIMUM_DIGITS colours the first 3, and any other status gives a zero-length
        // span with no visible colour.
        val index = when (status) {
            PhoneValidator.PhoneError.PHONE_FORMAT_OK -> start.length + end.length
            PhoneValidator.PhoneError.PHONE_HAS_MINIMUM_DIGITS -> start.length
            else -> 0
        }

        sb.setSpan(ForegroundColorSpan(highlightColor), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireBinding.phoneLengthText.text = sb
    }

    private fun applyCountry(country: Country) {
        val binding = requireBinding

        binding.countryCodeName.text = country.name
        binding.countryCodeText.text = country.prefix

        // Indonesian numbers allow more digits and show the length requirements
        if (country.prefix == "+62") {
            binding.phoneNumberInput.setMaxLength(11)
            binding.phoneLengthText.visibility = View.VISIBLE
        } else {
            binding.phoneNumberInput.setMaxLength(9)
            binding.phoneLengthText.visibility = View.GONE
        }

        // Revalidates the current text against the new country, so the hint and the button state
        // follow the prefix change.
        viewModel.validatePhoneNumber(binding.phoneNumberInput.text.toString())
    }

    private fun setupListeners() {
        val binding = requireBinding

        binding.phoneNumberInput.requestFocus()
        KeyboardHelper.showKeyboard(this.requireContext())

        binding.countryCodeContainer.setDebouncedClickAction {
            activityViewModel.navigateTo(EnterPhoneActivityViewModel.Screens.SHOW_CHOOSE_COUNTRY_CODE)
        }

        binding.phoneContinueButton.setDebouncedClickAction {
            // Blank input sends an empty string. Otherwise the result is the trimmed prefix, a
            // space and the number, so "+34" and "612345678" give "+34 612345678". A null prefix
            // text leaves only a leading space before the number.
            val prefix = if (binding.phoneNumberInput.text.isNullOrBlank()) {
                ""
            } else {
                (binding.countryCodeText.text?.trim() ?: "").toString() + " " + binding.phoneNumberInput.text.toString()
            }

            viewModel.updatePhoneNumber(prefix)

            KeyboardHelper.hideKeyboard(it)
        }

        binding.phoneToolbar.toolbarDismiss.setDebouncedClickAction {
            KeyboardHelper.hideKeyboard(it)
            activityViewModel.navigateTo(EnterPhoneActivityViewModel.Screens.FINISH)
        }
    }

    private fun trackScreen() {
        // The analytics screen type depends only on whether the flow started from configuration.
        val screenType =
                if (activityViewModel.originScreen == OriginScreen.CONFIGURATION) ScreenType.USER_CONFIGURATION_ENTER_PHONE_NUMBER
                else ScreenType.CREATE_ACCOUNT_ENTER_PHONE_NUMBER
        activityViewModel.trackScreen(screenType)
    }

    private fun handleOperationState(operationState: OperationState) {
        // Other states are ignored here. Loading and errors arrive through the showState and error
        // observers.
        if (operationState == OperationState.SUCCESS)
            activityViewModel.navigateTo(EnterPhoneActivityViewModel.Screens.FINISH)
    }

    override fun onRefresh() = viewModel.loadUserPhoneNumber()

    fun setProgressVisible(isVisible: Boolean) {
        // INVISIBLE keeps the dismiss button's layout space, so the toolbar does not shift when it
        // is toggled.
        requireBinding.phoneToolbar.toolbarDismiss.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The prefix, which may be null, is handed to the view model before the chooser is closed. The
     * result arrives later through getSelectedCountry.
     */
    override fun onPhonePrefixSelected(countryPhonePrefix: String?) {
        viewModel.selectCountryByPrefix(countryPhonePrefix)
        activityViewModel.navigateTo(EnterPhoneActivityViewModel.Screens.CLOSE_CHOOSE_COUNTRY_CODE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EnterPhoneFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is cleared to stop holding destroyed
        // views.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        mDisposable?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // textChanges emits the current text immediately on subscription, so the field is
        // revalidated on every resume.
        mDisposable = requireBinding.phoneNumberInput.textChanges().subscribe {
            viewModel.validatePhoneNumber(it)
        }
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeViewModel must run before loadUserPhoneNumber, because it is the method that
        // assigns viewModel.
        initActivityViewModel()
        observeViewModel()
        setupListeners()
        viewModel.loadUserPhoneNumber()
    }

    /**
     * Back navigation requests closing the country chooser rather than finishing the screen.
     */
    override fun onBackPressed() =
            activityViewModel.navigateTo(EnterPhoneActivityViewModel.Screens.CLOSE_CHOOSE_COUNTRY_CODE)

    companion object {
        // Separates the two parts of the length-requirement string split in showPhoneFormatHint.
        private const val REQ_TAG = "_"
    }
}
