/*
 * Turns each SponsorRequirementsViewModel.Screen into a UI action: it shows the phone fragment,
 * shows, refreshes or dismisses a country code dialog, or finishes the activity with a result. It
 * keeps a single dialog instance between calls. Showing or refreshing creates that instance if
 * needed, and dismissing drops it so the next show builds a new one. OK and cancelled results
 * carry the same two extras.
 */
package com.zenvivex.laligafantasy.app.create_league.league_requirements.activity

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import app.countrycode.CountryPhoneCodeDialogFragment
import app.createleague.phone.PhoneRequirementFragment
import javax.inject.Inject

class SponsorRequirementsNavigator @Inject constructor() : ActivityNavigator() {

    /**
     * The only state kept between navigate calls, and null whenever no dialog has been created or
     * it was just dismissed.
     */
    private var countryCodeDialog: CountryPhoneCodeDialogFragment? = null

    private fun showPhoneRequirement(activity: SponsorRequirementsActivity) {
        activity.replaceFragment(PhoneRequirementFragment(), R.id.flLeagueRequirementsFragmentContainer)
    }

    private fun showCountryCodeDialog(activity: SponsorRequirementsActivity, viewModel: SponsorRequirementsViewModel) {
        if (this.countryCodeDialog == null) this.countryCodeDialog = CountryPhoneCodeDialogFragment()
        this.countryCodeDialog?.run {
            // countryCodeListener must be set on the view model before SHOW_CHOOSE_COUNTRY_CODE is
            // emitted, or the non-null assertion throws.
            setListener(viewModel.countryCodeListener!!)
            setCountries(viewModel.countries)
        }
        this.countryCodeDialog?.show(activity.supportFragmentManager, "ChooseCountryPhoneCodeDialogFragment")
    }

    private fun dismissDialog() {
        this.countryCodeDialog?.dismiss()
        this.countryCodeDialog = null
    }

    private fun updateCountries(viewModel: SponsorRequirementsViewModel) {
        // A reload with no dialog creates one without showing it and loads the current list into
        // it.
        if (this.countryCodeDialog == null) this.countryCodeDialog = CountryPhoneCodeDialogFragment()
        this.countryCodeDialog?.setCountries(viewModel.countries)
    }

    private fun finishWithResult(activity: SponsorRequirementsActivity, resultCode: Int, viewModel: SponsorRequirementsViewModel) {
        val intent = Intent()
        intent.putExtra("is_fantasy_league", viewModel.fantasyLeague)
        // The phone number is null if updatePhoneNumber was never called.
        intent.putExtra("key_extra_user_phone_number", viewModel.phoneNumber)
        activity.setResult(resultCode, intent)
        activity.finishScreen()
    }

    fun navigate(activity: SponsorRequirementsActivity, viewModel: SponsorRequirementsViewModel, screen: SponsorRequirementsViewModel.Screen) {
        when (screen) {
            SponsorRequirementsViewModel.Screen.SHOW_PHONE_REQUIREMENT -> showPhoneRequirement(activity)
            SponsorRequirementsViewModel.Screen.SHOW_CHOOSE_COUNTRY_CODE -> showCountryCodeDialog(activity, viewModel)
            SponsorRequirementsViewModel.Screen.RELOAD_CHOOSE_COUNTRY_CODE -> updateCountries(viewModel)
            SponsorRequirementsViewModel.Screen.CLOSE_CHOOSE_COUNTRY_CODE -> dismissDialog()
            SponsorRequirementsViewModel.Screen.FINISH_CANCELED -> finishWithResult(activity, RESULT_CANCELED, viewModel)
            SponsorRequirementsViewModel.Screen.FINISH_OK -> finishWithResult(activity, RESULT_OK, viewModel)
        }
    }
}
