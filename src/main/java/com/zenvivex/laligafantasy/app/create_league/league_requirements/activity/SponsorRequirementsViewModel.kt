/*
 * Holds the state of the sponsor requirements flow. The activity writes the sponsor data and
 * league flags, while the country list and phone number change only through their update methods.
 * Screen values emitted through the base class's navigateTo are carried out by the navigator.
 */
package com.zenvivex.laligafantasy.app.create_league.league_requirements.activity

import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.model.entities.Country
import com.zenvivex.laligafantasy.business.model.entities.sponsors.SponsorData
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import app.countrycode.CountryPhoneCodeDialogFragment
import javax.inject.Inject

class SponsorRequirementsViewModel @Inject constructor(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase
) : NavigationViewModel<SponsorRequirementsViewModel.Screen>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * Reading this before the activity assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var sponsorData: SponsorData
    var fantasyLeague: Boolean = false
    var privateLeague: Boolean = false

    var countries: List<Country> = emptyList()
        private set

    var countryCodeListener: CountryPhoneCodeDialogFragment.ChooseCountryListener? = null
    /**
     * Returned in the result intent, so it stays null until a number is submitted.
     */
    var phoneNumber: String? = null
        private set

    /**
     * Emitting RELOAD after storing the list lets the navigator push the new countries into the
     * dialog.
     */
    fun updateCountries(countries: List<Country>) {
        this.countries = countries
        navigateTo(Screen.RELOAD_CHOOSE_COUNTRY_CODE)
    }

    fun updatePhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }
    
    enum class Screen {
        SHOW_PHONE_REQUIREMENT,
        SHOW_CHOOSE_COUNTRY_CODE,
        RELOAD_CHOOSE_COUNTRY_CODE,
        CLOSE_CHOOSE_COUNTRY_CODE,
        FINISH_CANCELED,
        FINISH_OK,
    }
}
