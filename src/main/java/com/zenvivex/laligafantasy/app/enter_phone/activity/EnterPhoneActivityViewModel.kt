/*
 * Holds the state shared by the phone screen and its country-code dialog, and turns requests into
 * Screens values sent through the inherited navigateTo, which the navigator acts on.
 */
package com.zenvivex.laligafantasy.app.enter_phone.activity

import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.model.entities.Country
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import app.countrycode.CountryPhoneCodeDialogFragment
import javax.inject.Inject

class EnterPhoneActivityViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase
) : NavigationViewModel<EnterPhoneActivityViewModel.Screens>(
    analyticsUseCase,
    userInteractionsUseCase
) {
    /**
     * Must be set before SHOW_CHOOSE_COUNTRY_CODE is emitted, since the navigator dereferences it
     * with !!.
     */
    var selectedCountryCode: CountryPhoneCodeDialogFragment.ChooseCountryListener? = null
    var countries: List<Country> = listOf()
        private set
    var originScreen: OriginScreen? = null

    enum class Screens {
        SHOW_CHOOSE_COUNTRY_CODE,
        RELOAD_CHOOSE_COUNTRY_CODE,
        CLOSE_CHOOSE_COUNTRY_CODE,
        FINISH
    }

    /**
     * Stores the list before emitting RELOAD, so the navigator reads the new list.
     */
    fun updateCountries(countries: List<Country>) {
        this.countries = countries
        navigateTo(Screens.RELOAD_CHOOSE_COUNTRY_CODE)
    }

    fun requestFinish() {
        navigateTo(Screens.FINISH)
    }
}
