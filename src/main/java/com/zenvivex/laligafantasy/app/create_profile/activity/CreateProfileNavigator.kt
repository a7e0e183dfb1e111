/*
 * Turns each CreateProfileViewModel.Step into an activity launch from CreateProfileActivity. The
 * country step starts ChooseCountryActivity through startScreenAndFinish, and the club step stacks
 * DalteLorActivity on top. The phone step starts EnterPhoneActivity for a result. Every other step
 * opens WelcomeActivity and finishes the current activity. The phone and club launches both set
 * key_extra_can_implement_on_back_pressed to false.
 */
package com.zenvivex.laligafantasy.app.create_profile.activity

import android.content.Intent
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.lorrera.activity.DalteLorActivity
import com.zenvivex.laligafantasy.app.choose_country.activity.ChooseCountryActivity
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.enter_phone.activity.EnterPhoneActivity
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivity
import javax.inject.Inject

class CreateProfileNavigator @Inject constructor(

) : ActivityNavigator() {
    private fun navigateToChooseCountry(activity: CreateProfileActivity){
        val enterPhoneIntent = Intent(activity, ChooseCountryActivity::class.java)
        // Unlike the club and phone steps, this one launches through startScreenAndFinish rather
        // than startScreen or startScreenForResult.
        activity.startScreenAndFinish(enterPhoneIntent)
    }
    private fun navigateToDalteLor(activity: CreateProfileActivity) {
        val intent = Intent(activity, DalteLorActivity::class.java).apply {
            putExtra("key_extra_can_implement_on_back_pressed", false)
        }
        activity.startScreen(intent)
    }

    private fun navigateToEnterPhone(activity: CreateProfileActivity) {
        val intent = Intent(activity, EnterPhoneActivity::class.java).apply {
            // The phone screen is opened with its dismiss button shown.
            putExtra("key_extra_intent_enter_phone_show_dismiss_button", true)
            putExtra("key_extra_can_implement_on_back_pressed", false)

        }
        // 10001 must match the request code checked in CreateProfileActivity.onActivityResult. An
        // OK result there leads on to CHOOSE_FAVOURITE_CLUB.
        activity.startScreenForResult(intent, 10001)
    }

    private fun navigateToWelcome(activity: CreateProfileActivity) {
        val intent = Intent(activity, WelcomeActivity::class.java)

        activity.startActivity(intent)
        activity.finish()
        // overridePendingTransition is called straight after finish so the slide_from_left and
        // slide_to_right animations apply to this exit.
        activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    fun navigate(activity: CreateProfileActivity, step: CreateProfileViewModel.Step) {
        when (step) {
            CreateProfileViewModel.Step.CHOOSE_COUNTRY -> {
                navigateToChooseCountry(activity)
            }
            CreateProfileViewModel.Step.CHOOSE_FAVOURITE_CLUB -> {
                navigateToDalteLor(activity)
            }
            CreateProfileViewModel.Step.ENTER_PHONE_NUMBER -> {
                navigateToEnterPhone(activity)
            }
            else -> {
                // The else branch covers WELCOME and FINISH, so both end on WelcomeActivity. Any
                // Step value added later would also fall here with no compile error.
                navigateToWelcome(activity)
            }
        }
    }
}
