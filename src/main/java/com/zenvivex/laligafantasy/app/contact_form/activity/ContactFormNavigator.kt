package com.zenvivex.laligafantasy.app.contact_form.activity

import android.content.Intent
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.contact_form.activity.ContactFormViewModel.ContactFormScreen
import contactform.ContactFormFragment
import app.binding.ContactFormBinding
import app.contactform.ContactFormFragment as RequestSuccessFragment
import javax.inject.Inject

/**
 * Handles navigation logic in the contact form app activity.
 */
class ContactFormNavigator @Inject constructor() : ActivityNavigator() {

    companion object

    /**
     * Navigate to a certain screen of the activity.
     *
     * @param activity The activity to navigate in.
     * @param screen The screen to navigate to.
     * @param viewModel The ViewModel for the activity, containing data observed from the UI layer.
     * @param viewBinding The binding instance to the views in the activity view hierarchy.
     */
    fun navigate(activity: ContactFormActivity,
                 screen: ContactFormViewModel.ContactFormScreen,
                 viewModel: ContactFormViewModel,
                 viewBinding: ContactFormBinding) = when (screen) {
        // The when covers every ContactFormScreen value, so adding a screen requires a new branch
        // here.
        ContactFormScreen.CONTACT_FORM       -> showContactForm (activity, viewBinding)
        ContactFormScreen.REQUEST_SUCCESS    -> showRequestSuccess(activity, viewModel, viewBinding)
        ContactFormScreen.SELECT_IMAGE_FILES -> showImagePicker (activity, viewModel)
        ContactFormScreen.FINISH             -> activity.finishScreen()
    }

    /**
     * Show the contact form which the user fills in and submits.
     *
     * @param activity The activity to navigate to the form in.
     * @param viewBinding The binding instance to the views in the activity view hierarchy.
     */
    private fun showContactForm(activity: ContactFormActivity, viewBinding: ContactFormBinding) {
        // The form and the success fragment are both placed in contactFormLayout, so showing one
        // replaces the other.
        activity.replaceFragment(ContactFormFragment(), viewBinding.contactFormLayout.id)
    }

    /**
     * Open the system file explorer to select the images to include with the request.
     *
     * @param activity The activity that started the intent to show the file explorer.
     * @param viewModel The ViewModel for the activity, containing data observed from the UI layer.
     */
    private fun showImagePicker(activity: ContactFormActivity, viewModel: ContactFormViewModel) {
        // ACTION_GET_CONTENT filtered to image types. With EXTRA_ALLOW_MULTIPLE, the picker may
        // return several URIs in clipData instead of data.
        val pickerIntent = Intent().apply {
            type    = "image/*"
            action  = Intent.ACTION_GET_CONTENT
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        // The flag is set before the picker starts, so it is already true while the picker is
        // showing.
        viewModel.selectingImages = true
        // This request code must equal the one checked in ContactFormActivity.onActivityResult, or
        // the picked images are ignored.
        activity.startActivityForResult(pickerIntent, 10001)
    }

    /**
     * Show the fragment that indicates that the request was successful.
     *
     * @param activity The activity to navigate to the fragment in.
     * @param viewModel The ViewModel for the activity, containing data observed from the UI layer.
     * @param viewBinding The binding instance to the views in the activity view hierarchy.
     */
    private fun showRequestSuccess(activity: ContactFormActivity,
                                   viewModel: ContactFormViewModel,
                                   viewBinding: ContactFormBinding) {
        // Reaching the success screen ends any image selection in progress.
        viewModel.selectingImages = false
        activity.replaceFragment(RequestSuccessFragment(), viewBinding.contactFormLayout.id)
    }
}
