/*
 * Drives a phone-number entry screen: it loads the user's stored phone data, then fetches the
 * country list in the cached language and marks one country as selected by prefix. Results reach
 * the view only through LiveData posts, so callers observe the getters rather than reading return
 * values. Validating typed digits depends on selectedCountryLiveData already holding a country,
 * and until then input keeps the action disabled. Every Rx subscription is added to the base
 * class's disposables and toggles progress through postShowState.
 */
package phoneverification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.Country
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.GetCountriesUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserPhoneNumberUseCase
import app.dialogs.PhoneValidator
import app.dialogs.PhoneValidator.PhoneError
import schedulers.SchedulerProvider
import app.util.LocaleUtils
import app.util.RxExtensions
import javax.inject.Inject

open class PhoneNumberViewModel @Inject constructor(
    private val getUserPhoneNumberUseCase: GetUserPhoneNumberUseCase,
    private val getCountriesUseCase: GetCountriesUseCase
) : BaseViewModel() {

    private val prefixLiveData = MutableLiveData<String>()
    private val countriesLiveData = MutableLiveData<List<Country>>()
    private val selectedCountryLiveData = MutableLiveData<Country>()
    private val operationStateLiveData = MutableLiveData<OperationState>()
    private val phoneErrorLiveData = MutableLiveData<String>()
    private val validationLiveData = MutableLiveData<PhoneError>()
    private val enablingStateLiveData = MutableLiveData<EnablingState>()

    /**
     * Last loaded list. getCountriesFail resets it to empty, and selection methods mutate the
     * isSelected flags of these shared Country objects.
     */
    private var countries = emptyList<Country>()
    /**
     * Position of the selected country in countries, or NO_POSITION (-1) when none has been
     * recorded.
     */
    private var selectedIndex = NO_POSITION

    fun loadUserPhoneNumber() {
        disposables.add(
            getUserPhoneNumberUseCase.getUserPhoneNumber()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    // Countries are requested only after the phone data arrives. first becomes the
                    // prefix used to pick a country, while second is posted to prefixLiveData only
                    // when not blank.
                    loadCountries(LocaleUtils.getCachedLanguage(), it.first)
                    val userPhonePrefix = it.second

                    if (userPhonePrefix.isNotBlank()) {
                        prefixLiveData.postValue(userPhonePrefix)
                    }
                }, {
                    // A failure of the phone request is handled like a country failure: the list
                    // is emptied and posted, then operationFail runs.
                    getCountriesFail(it)
                })
        )
    }

    /**
     * Flags every country whose prefix equals the argument and clears the flag on the rest. Each
     * match posts to selectedCountryLiveData, so with duplicate prefixes the last match wins
     * selectedIndex.
     */
    fun selectCountryByPrefix(countryPhonePrefix: String?) {
        var found = false
        countries.forEachIndexed { index, country ->
            if (country.prefix == countryPhonePrefix) {
                country.isSelected = true
                selectedIndex = index
                selectedCountryLiveData.postValue(country)
                found = true
            } else {
                country.isSelected = false
            }
        }
        if (!found) {
            // No country matches the prefix: keep the previous selection, otherwise take the first country
            val selectedIndex = if (selectedIndex >= 0 || countries.isEmpty())
                selectedIndex
            else 0

            countries[selectedIndex].apply {
                isSelected = true
                selectedCountryLiveData.postValue(this)
            }
        }
    }

    fun updatePhoneNumber(phoneNumber: String) {
        disposables.add(
            getUserPhoneNumberUseCase.updateUserPhoneNumber(phoneNumber)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    // Posts whatever OperationState the use case emits; errors go to operationFail
                    // instead.
                    operationStateLiveData.postValue(it)
                }, {
                    operationFail(it)
                })
        )
    }

    open fun validatePhoneNumber(phoneNumber: CharSequence) {
        // The value is read synchronously, so a country posted with postValue but not yet
        // delivered on the main thread is not seen.
        val prefix = selectedCountryLiveData.value?.prefix

        prefix?.let {

            // For this prefix an extra result goes to validationLiveData; the generic check below
            // still runs afterwards.
            if (prefix == "+62") {
                validationLiveData.postValue(PhoneValidator.validateIndonesianPhone(prefix, "$phoneNumber"))
            }

            // Only these two outcomes set the state here; any other PhoneError falls through to
            // the lines after the let block.
            when (PhoneValidator.validate(prefix, "$phoneNumber")) {
                PhoneError.PHONE_FORMAT_OK -> {
                    phoneErrorLiveData.postValue(null)
                    getEnablingState().postValue(EnablingState.ENABLED)
                    return
                }
                PhoneError.PHONE_HAS_NOT_VALID_START_DIGITS -> {
                    phoneErrorLiveData.postValue(PhoneValidator.getPhoneErrorMessage(prefix))
                    getEnablingState().postValue(EnablingState.DISABLED)
                    return
                }
                else -> {
                }
            }
        }
        // Reached when no country is selected or the validator returned an unhandled PhoneError:
        // the error text is cleared and the action disabled.
        phoneErrorLiveData.postValue(null)
        getEnablingState().postValue(EnablingState.DISABLED)
    }

    /**
     * Open so subclasses can supply another LiveData; validatePhoneNumber and
     * getEnablingStateObservable both go through this method.
     */
    open fun getEnablingState(): MutableLiveData<EnablingState> {
        return enablingStateLiveData
    }

    private fun getCountriesFail(throwable: Throwable) {
        countries = emptyList()
        countriesLiveData.postValue(countries)
        operationFail(throwable)
    }

    /**
     * Order matters: findSelectedCountry records an already flagged country first, so an unmatched
     * prefix falls back to that index instead of 0, and the list is posted only after the flags
     * are set.
     */
    private fun onCountriesLoaded(countries: List<Country>, userPhonePrefix: String?) {
        this.countries = countries
        findSelectedCountry()
        selectCountryByPrefix(userPhonePrefix)
        countriesLiveData.postValue(this.countries)

    }

    /**
     * Sets selectedIndex to the first flagged country's position and leaves it unchanged when none
     * is flagged.
     */
    private fun findSelectedCountry(): Country? {
        return this.countries.find { it.isSelected }.also {
            if (it != null) {
                this.selectedIndex = this.countries.indexOf(it)
            }
        }
    }

    private fun loadCountries(language: String, userPhonePrefix: String?) {
        disposables.add(
            getCountriesUseCase.execute(language)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    onCountriesLoaded(it, userPhonePrefix)
                }, {
                    getCountriesFail(it)
                })
        )
    }

    fun getCountries(): LiveData<List<Country>> {
        return countriesLiveData
    }

    fun getPhoneError(): LiveData<String> {
        return phoneErrorLiveData
    }

    fun getValidationResult(): LiveData<PhoneError> {
        return validationLiveData
    }

    fun getOperationState(): LiveData<OperationState> {
        return operationStateLiveData
    }

    fun getSelectedCountry(): LiveData<Country> {
        return selectedCountryLiveData
    }

    fun getPrefixLiveData(): LiveData<String> {
        return prefixLiveData
    }

    fun getEnablingStateObservable(): LiveData<EnablingState> = getEnablingState()

    companion object {
        private const val NO_POSITION = -1
    }
}
