/*
 * Carries out each Screens value for the phone activity: shows, refreshes or dismisses one
 * country-code dialog, or finishes the activity with RESULT_OK. The dialog is kept in a field
 * between calls, so countries set by a reload before showing stay on the instance a later show
 * reuses.
 */
package com.zenvivex.laligafantasy.app.enter_phone.activity

import android.app.Activity
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import app.countrycode.CountryPhoneCodeDialogFragment
import javax.inject.Inject

class EnterPhoneNavigator @Inject constructor() : ActivityNavigator() {

    companion object {}

    private var dialog: CountryPhoneCodeDialogFragment? = null

    private fun showCountryCodeDialog(
        activity: EnterPhoneActivity,
        viewModel: EnterPhoneActivityViewModel
    ) {
        if (dialog == null) dialog = CountryPhoneCodeDialogFragment()
        // Throws NullPointerException if the view model's selectedCountryCode was never set.
        dialog?.setListener(viewModel.selectedCountryCode!!)
        dialog?.setCountries(viewModel.countries)
        dialog?.show(activity.supportFragmentManager, "ChooseCountryPhoneCodeDialogFragment")
    }

    private fun reloadCountries(viewModel: EnterPhoneActivityViewModel) {
        if (dialog == null) dialog = CountryPhoneCodeDialogFragment()
        dialog?.setCountries(viewModel.countries)
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        // Clearing the field makes the next show or reload build a fresh dialog.
        dialog = null
    }

    private fun finishWithResult(activity: EnterPhoneActivity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finishAfterTransition()
    }

    fun navigateTo(
        activity: EnterPhoneActivity,
        viewModel: EnterPhoneActivityViewModel,
        screen: EnterPhoneActivityViewModel.Screens
    ) = when (screen) {
        EnterPhoneActivityViewModel.Screens.SHOW_CHOOSE_COUNTRY_CODE -> showCountryCodeDialog(
            activity,
            viewModel
        )
        EnterPhoneActivityViewModel.Screens.RELOAD_CHOOSE_COUNTRY_CODE -> reloadCountries(viewModel)
        EnterPhoneActivityViewModel.Screens.CLOSE_CHOOSE_COUNTRY_CODE -> dismissDialog()
        EnterPhoneActivityViewModel.Screens.FINISH -> finishWithResult(activity)
    }
}
