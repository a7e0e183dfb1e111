/*
 * Maps each configuration destination to an action on ConfigurationActivity. Two destinations swap
 * fragments in the flConfiguration container, and most others start activities: three of those are
 * started for a result, each with its own request code and a CONFIGURATION origin extra. Cookie
 * settings go to OneTrustViewsUtils, the store link uses the view model's currentValue, and the
 * exit paths either restart at the welcome screen or finish with a result code that can depend on
 * the request code this screen was opened with.
 */
package com.zenvivex.laligafantasy.app.configuration.activity

import alias.ChangeAliasFragment
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.util.AppStoreNavigator
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.lorrera.activity.DalteLorActivity
import com.zenvivex.laligafantasy.app.choose_country.activity.ChooseCountryActivity
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.belrolio.activity.ConsentsManagementActivity
import com.zenvivex.laligafantasy.app.divisions.DivisionActivity
import com.zenvivex.laligafantasy.app.enter_phone.activity.EnterPhoneActivity
import com.zenvivex.laligafantasy.app.notification_center.activity.NotificationCenterActivity
import com.zenvivex.laligafantasy.app.store.activity.StoreActivity
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivity
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.utils.onetrust.OneTrustViewsUtils
import app.configuration.ConfigurationFragment
import javax.inject.Inject

class ConfigurationNavigator @Inject constructor() : ActivityNavigator() {

    /**
     * Set by field injection after construction, so openCookiesSettings throws if it runs before
     * injection.
     */
    @Inject
    lateinit var oneTrustViewsUtils: OneTrustViewsUtils

    fun navigate(
        activity: ConfigurationActivity,
        screen: ConfigurationActivityViewModel.Destination,
        viewModel: ConfigurationActivityViewModel,
        resultCode: Int = Activity.RESULT_OK
    ) {
        when (screen) {

            ConfigurationActivityViewModel.Destination.CONFIGURATION -> showConfigurationFragment(activity)
            ConfigurationActivityViewModel.Destination.CHANGE_NAME -> showChangeNameFragment(activity)
            ConfigurationActivityViewModel.Destination.CHANGE_PHONE -> openChangePhone(activity)
            ConfigurationActivityViewModel.Destination.CHANGE_COUNTRY -> openChangeCountry(activity)
            ConfigurationActivityViewModel.Destination.CHANGE_TEAM -> openDalteLor(activity)
            ConfigurationActivityViewModel.Destination.MANAGE_SUBSCRIPTIONS -> openManageSubscriptions(activity)
            ConfigurationActivityViewModel.Destination.NOTIFICATIONS -> openNotifications(activity)
            ConfigurationActivityViewModel.Destination.PLAY_STORE -> openPlayStore(viewModel, activity)
            ConfigurationActivityViewModel.Destination.BELROLIO -> openConsentsManagement(activity)
            ConfigurationActivityViewModel.Destination.LOGOUT -> openWelcomeLogout(activity)
            // LOG_OUT and LOGOUT differ. LOG_OUT ends this screen and hands RESULT_CODE_LOGOUT
            // (10017) back to whatever started it, while LOGOUT starts the welcome screen in a
            // cleared task.
            ConfigurationActivityViewModel.Destination.LOG_OUT -> handleLogOut(activity)
            ConfigurationActivityViewModel.Destination.DIVISIONS -> openDivisions(activity)
            ConfigurationActivityViewModel.Destination.COOKIES_SETTINGS -> openCookiesSettings(activity)
            ConfigurationActivityViewModel.Destination.FINISH -> finishWithResult(activity, resultCode, viewModel)
            else -> {
            }

        }
    }

    private fun handleLogOut(activity: ConfigurationActivity) {
        // Passing null skips the request-code check, so this always sets 10017, even when the
        // screen was opened with a code that would otherwise replace the result.
        finishWithResult(activity, RESULT_CODE_LOGOUT, null)
    }

    private fun openChangePhone(activity: ConfigurationActivity) {

        val intent = Intent(activity, EnterPhoneActivity::class.java)
        // Tells the opened screen it came from configuration. openDalteLor and openChangeCountry
        // send the same extra.
        intent.putExtra("SCREEN_KEY", OriginScreen.getName(OriginScreen.CONFIGURATION))

        // The phone screen's answer comes back under CHANGE_PHONE_RQ (10001).
        activity.startScreenForResult(intent, CHANGE_PHONE_RQ)

    }

    // Some request codes that opened this screen replace the given result code
    private fun finishWithResult(
        activity: ConfigurationActivity,
        resultCode: Int,
        viewModel: ConfigurationActivityViewModel?
    ) {

        // A null view model or null navigation data yields null here and falls to else. The
        // remapped calls also pass null, so the recursion stops after one step. Opened with
        // WEB_VIEW_RQ (20002), the result becomes CHANGE_PHONE_RQ (10001). Opened with
        // CHANGE_NOTIFICATIONS_RQ (10020), it becomes 10020. Any other request code keeps
        // resultCode as given.
        when (viewModel?.activityNavigationData?.requestCode) {
            WEB_VIEW_RQ -> finishWithResult(activity, CHANGE_PHONE_RQ, null)

            CHANGE_NOTIFICATIONS_RQ -> finishWithResult(activity, CHANGE_NOTIFICATIONS_RESULT_CODE, null)
            else -> {
                activity.setResult(resultCode)
                // finishAfterTransition plays the exit shared-element transition if one is set;
                // otherwise it finishes the same way finish() does.
                activity.finishAfterTransition()
            }
        }
    }

    private fun openCookiesSettings(activity: ConfigurationActivity) {
        oneTrustViewsUtils.showOneTrustPreferenceCenter(activity)
    }

    private fun openDalteLor(activity: ConfigurationActivity) {
        val intent = Intent(activity, DalteLorActivity::class.java)
        intent.putExtra("SCREEN_KEY", OriginScreen.getName(OriginScreen.CONFIGURATION))

        activity.startScreenForResult(intent, CHANGE_TEAM_RQ)

    }

    private fun showFragment(activity: ConfigurationActivity, fragment: Fragment) {
        activity.replaceFragment(fragment, R.id.flConfiguration)
    }

    private fun showConfigurationFragment(activity: ConfigurationActivity) {
        showFragment(activity, ConfigurationFragment())
    }

    private fun showChangeNameFragment(activity: ConfigurationActivity) {
        showFragment(activity, ChangeAliasFragment())
    }

    private fun openChangeCountry(activity: ConfigurationActivity) {
        val intent = Intent(activity, ChooseCountryActivity::class.java)
        intent.putExtra("SCREEN_KEY", OriginScreen.getName(OriginScreen.CONFIGURATION))
        intent.putExtra("key_extra_can_implement_on_back_pressed", true)

        activity.startScreenForResult(intent, CHOOSE_COUNTRY_RQ)

    }

    private fun openManageSubscriptions(activity: ConfigurationActivity) {
        val intent = Intent(activity, StoreActivity::class.java)
        // The enum is stored as a Serializable extra, so StoreActivity must read it back under
        // this same key.
        intent.putExtra("key_store_screen_destination", StoreViewModel.StoreState.MANAGE_SUBSCRIPTIONS)

        activity.startScreen(intent)
    }

    private fun openPlayStore(viewModel: ConfigurationActivityViewModel, activity: ConfigurationActivity) {
        AppStoreNavigator.openStore(activity, viewModel.currentValue)
    }

    private fun openNotifications(activity: ConfigurationActivity) {
        activity.startScreen(Intent(activity, NotificationCenterActivity::class.java))
    }

    private fun openWelcomeLogout(activity: ConfigurationActivity) {

        val intent = Intent(activity, WelcomeActivity::class.java)
        // Clearing the task leaves the welcome screen as the only activity, so back from it cannot
        // reach configuration.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        activity.startScreenAndFinish(intent)

    }

    private fun openConsentsManagement(activity: ConfigurationActivity) {
        activity.startScreen(Intent(activity, ConsentsManagementActivity::class.java))
    }

    private fun openDivisions(activity: ConfigurationActivity) {
        activity.startScreen(Intent(activity, DivisionActivity::class.java))
    }

    companion object {
        /**
         * The RQ constants are request codes passed to startScreenForResult or compared in
         * finishWithResult, and the RESULT constants are what this screen reports back.
         * CHANGE_NOTIFICATIONS_RQ and CHANGE_NOTIFICATIONS_RESULT_CODE share 10020, so a screen
         * opened with that request code reports that same number as its result.
         */
        private const val CHANGE_PHONE_RQ = 10001
        private const val CHOOSE_COUNTRY_RQ = 20001
        private const val WEB_VIEW_RQ = 20002
        private const val CHANGE_TEAM_RQ = 20003
        private const val RESULT_CODE_LOGOUT = 10017
        private const val CHANGE_NOTIFICATIONS_RQ = 10020
        private const val CHANGE_NOTIFICATIONS_RESULT_CODE = 10020
    }

}
