package com.zenvivex.laligafantasy.app.contact_form.activity

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

/**
 * ViewModel for [ContactFormActivity].
 */
class ContactFormViewModel @Inject constructor(analyticsUseCase: AnalyticsUseCase,
                                               userInteractionsUseCase: UserInteractionsUseCase) :
                                               NavigationViewModel<ContactFormViewModel.ContactFormScreen>(analyticsUseCase,
                                                                                      userInteractionsUseCase) {

    /**
     * States that the activity can be in.
     */
    enum class ContactFormScreen {CONTACT_FORM, REQUEST_SUCCESS, SELECT_IMAGE_FILES, FINISH}

    private val _selectedImageUris = MutableLiveData<List<Uri>>()

    /**
     * LiveData to observe the selected image URIs.
     */
    val selectedImageUris: LiveData<List<Uri>>
        get() = _selectedImageUris

    /**
     * Set to true when the image picker opens and back to false when the success screen is shown.
     */
    var selectingImages = false

    /**
     * Navigate to the contact form or finish the activity depending on the current screen shown.
     */
    fun navigateBack() = when (screenLiveData.value) {
        // Only the success screen steps back to the form. Any other screen, or no screen yet,
        // finishes the activity.
        ContactFormScreen.REQUEST_SUCCESS -> navigateTo(ContactFormScreen.CONTACT_FORM)
        else            -> navigateTo(ContactFormScreen.FINISH)
    }

    /**
     * Update the selected image uris after the user has selected images in the system file
     * explorer.
     *
     * @param intent The intent containing the result from the system explorer.
     */
    fun handleSelectedFiles(intent: Intent) {
        // A single pick arrives in data and a multiple pick in clipData. Data is checked first, so
        // it wins if both are set. For example, picking three images gives clipData.itemCount 3
        // and a list of three URIs.
        val imageUris = when {
            intent.data     != null -> listOf(intent.data!!)
            intent.clipData != null -> (0 until intent.clipData!!.itemCount).map {
                intent.clipData!!.getItemAt(it).uri
            }
            else -> emptyList()
        }

        // This replaces the whole selection rather than appending to it. An intent with neither
        // data nor clipData posts an empty list.
        _selectedImageUris.postValue(imageUris)
    }
}
