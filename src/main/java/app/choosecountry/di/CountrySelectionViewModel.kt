/*
 * Backs a country picker: it loads countries through a use case, keeps the full list alongside a
 * text filter, and publishes the filtered list, a confirm-enabled state, a scroll target and the
 * results of region checks and user updates through LiveData. The selection is stored twice, as
 * isSelected flags on the Country objects and as selectedIndex into the full list. Every Rx call
 * runs on the io scheduler, toggles progress through postShowState, sends errors to operationFail
 * and is added to disposables. Selection, scroll and update calls read countries, so they find
 * nothing until loadCountries has succeeded.
 */
package app.choosecountry.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.Country
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsUserAboutToChangeRegionUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserCountryAndRegionByCountryUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserCountryUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import app.util.RxExtensions
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CountrySelectionViewModel @Inject constructor(
    private val getCountriesWithRegionAssociatedOnesInTheTopUseCase: GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase,
    private val isUserAboutToChangeRegionUseCase: IsUserAboutToChangeRegionUseCase,
    private val updateUserCountryUseCase: UpdateUserCountryUseCase,
    private val updateUserCountryAndRegionByCountryUseCase: UpdateUserCountryAndRegionByCountryUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase
) : BaseViewModel() {

    /**
     * Null or blank means no filter is applied.
     */
    private var filterText: CharSequence? = null

    private val countriesLiveData = MutableLiveData<List<Country>>()
    private val enablingLiveData = MutableLiveData<EnablingState>()
    private val operationStateLiveData = MutableLiveData<OperationState>()
    private val regionChangeLiveData = MutableLiveData<Pair<Boolean, Int?>>()
    private val scrollPositionLiveData = MutableLiveData<Int>()
    private val flagLockedLiveData = MutableLiveData<Boolean>()
    /**
     * Unfiltered source list; filtering only publishes subsets and never replaces it.
     */
    private var countries: List<Country> = emptyList()
    /**
     * A value of -1 means nothing is selected. It indexes countries, not the filtered list posted
     * to observers.
     */
    private var selectedIndex: Int = -1

    private fun filterCountries() {
        val needle = filterText
        val filtered = when {
            // A blank filter republishes the whole list.
            needle.isNullOrBlank() -> countries
            else -> {
                // Matching is a case-insensitive substring test, so "spa" matches "Spain". While a
                // filter is set, countries with a null name are dropped.
                val query = needle.toString().lowercase()
                countries.filter { country ->
                    country.name?.lowercase()?.contains(query) == true
                }
            }
        }
        countriesLiveData.postValue(filtered)
        // The enabling state depends only on selectedIndex, so a selected country hidden by the
        // filter still leaves confirmation enabled.
        updateEnablingState()
    }

    private fun getCountriesFail(throwable: Throwable) {
        // Observers receive an empty list rather than the previous one.
        countries = emptyList()
        countriesLiveData.postValue(countries)
        operationFail(throwable)
    }

    private fun getCountriesSuccess(countries: List<Country>) {
        this.countries = countries
        // Reads any preselected flag coming from the use case, so selectedIndex is set before
        // setFilter("") posts the full list and recomputes enabling.
        findSelectedCountry()
        setFilter("")
    }

    fun getEnablingState(): LiveData<EnablingState> {
        return enablingLiveData
    }

    private fun selectCountry(selectedCountry: Country) {
        // Matching is by countryCode. If codes repeat, every match is flagged and selectedIndex
        // ends at the last one.
        this.countries.forEachIndexed { index, country ->
            if (country.countryCode == selectedCountry.countryCode) {
                country.isSelected = true
                this.selectedIndex = index
            } else {
                country.isSelected = false
            }
        }
    }

    private fun updateEnablingState() {
        when {
            // Posts only on a change. For example, with selectedIndex 3 and a current value of
            // DISABLED it posts ENABLED, and a repeat call posts nothing.
            selectedIndex >= 0 && enablingLiveData.value != EnablingState.ENABLED -> {
                enablingLiveData.postValue(EnablingState.ENABLED)
            }

            selectedIndex < 0 && enablingLiveData.value != EnablingState.DISABLED -> {
                enablingLiveData.postValue(EnablingState.DISABLED)
            }
        }
    }

    fun getCountriesLiveData(): LiveData<List<Country>> = countriesLiveData

    fun getRegionChangeLiveData(): LiveData<Pair<Boolean, Int?>> = regionChangeLiveData

    fun getScrollPositionLiveData(): LiveData<Int> = scrollPositionLiveData

    /**
     * Returns the first flagged country. indexOf finds the first element equal to it.
     */
    fun findSelectedCountry(): Country? {
        val selected = countries.firstOrNull { it.isSelected }
        if (selected != null) {
            selectedIndex = countries.indexOf(selected)
        }
        return selected
    }

    fun getFlagLockedLiveData(): LiveData<Boolean> = flagLockedLiveData

    fun getOperationStateLiveData(): LiveData<OperationState> = operationStateLiveData

    /**
     * The use case's pair is forwarded unchanged to regionChangeLiveData.
     */
    fun requestRegionChange() {
        val country = findSelectedCountry()
        val countryCode = country?.countryCode
        if (countryCode != null) {
            val disposable = isUserAboutToChangeRegionUseCase
                .execute(countryCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    { success -> regionChangeLiveData.postValue(success) },
                    { error -> operationFail(error) }
                )
            disposables.add(disposable)
        } else {
            // With no selected code the use case is not called, and an error is reported instead.
            operationFail(
                FantasyElementNotFoundException(
                    CountrySelectionViewModel::class.java.simpleName
                            + " - isUserAboutToChangeRegion() - countryCode Not Found."
                )
            )
        }
    }

    /**
     * Results go to getCountriesSuccess, which fills countries and publishes them; failures go to
     * getCountriesFail.
     */
    fun loadCountries(language: String) {
        val disposable = getCountriesWithRegionAssociatedOnesInTheTopUseCase
            .execute(language)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(this::postShowState))
            .subscribe(
                ::getCountriesSuccess,
                ::getCountriesFail
            )
        disposables.add(disposable)
    }

    fun notifyScrollAfterDelay() {
        // The Single only acts as a timer. It emits Unit, waits DEBOUNCE_MILLIS, then posts the
        // current selectedIndex, or nothing if nothing is selected. The delay operator runs on
        // RxJava's computation scheduler by default, so postValue is what makes the update valid
        // off the main thread. Errors are ignored.
        val disposable = Single.fromCallable {
            Unit
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .delay(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .subscribe({
                if (selectedIndex >= 0) {
                    scrollPositionLiveData.postValue(selectedIndex)
                }
            }, { })
        disposables.add(disposable)
    }

    fun setFilter(filter: CharSequence) {
        // Stores the filter and republishes at once. It is also the path that publishes freshly
        // loaded countries.
        this.filterText = filter
        filterCountries()
    }

    /**
     * Republishing after selecting lets observers see the new isSelected flags and the updated
     * enabling state.
     */
    fun selectCountryAndFilter(selectedCountry: Country) {
        selectCountry(selectedCountry)
        filterCountries()
    }

    /**
     * The FLAG_LOCKED_SCREEN_FLOW config value is forwarded as is to flagLockedLiveData.
     */
    fun observeFlagLocked() {
        val disposable =
            isAppConfigEnabledUseCase
                .execute(AppConfigTypes.FLAG_LOCKED_SCREEN_FLOW)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    flagLockedLiveData::postValue,
                    ::operationFail
                )
        disposables.add(disposable)
    }

    /**
     * The OperationState emitted by the use case is posted unchanged.
     */
    fun updateUserCountry() {
        val country = findSelectedCountry()
        val countryCode = country?.countryCode
        if (countryCode != null) {
            val disposable = updateUserCountryUseCase
                .execute(countryCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    { operationStateLiveData.postValue(it) },
                    { error -> operationFail(error) }
                )
            disposables.add(disposable)
        } else {
            operationFail(
                FantasyElementNotFoundException(
                    CountrySelectionViewModel::class.java.simpleName
                            + " - updateUserCountry() - countryCode Not Found."
                )
            )
        }
    }

    fun updateUserCountryAndRegion() {
        val country = findSelectedCountry()
        val countryCode = country?.countryCode
        if (countryCode != null) {
            // Both updates must finish; the combined result is always SUCCESS
            val disposable = Single.zip(
                updateUserCountryUseCase.execute(countryCode),
                updateUserCountryAndRegionByCountryUseCase.execute(countryCode),
                { _: OperationState, _: OperationState ->
                    OperationState.SUCCESS
                }
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(
                    { operationStateLiveData.postValue(it) },
                    { error -> operationFail(error) }
                )
            disposables.add(disposable)
        } else {
            operationFail(
                FantasyElementNotFoundException(
                    CountrySelectionViewModel::class.java.simpleName
                            + " - updateUserCountryAndRegionByCountry() - countryCode Not Found."
                )
            )
        }
    }

    companion object {
        /**
         * Each call to notifyScrollAfterDelay schedules its own independent post after this many
         * milliseconds; earlier calls are not cancelled.
         */
        private const val DEBOUNCE_MILLIS = 400L
    }
}
