/*
 * Creates the contact form's ContactFormViewModel from the injected analytics and
 * user-interactions use cases.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.contact_form.activity.ContactFormViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

/**
 * Supplies the contact form activity's ContactFormViewModel with its use cases.
 */
class ContactFormViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: each call returns a new ContactFormViewModel, and the unchecked
        // cast to T never compares it with the requested class.
        return ContactFormViewModel(analyticsUseCase, userInteractionsUseCase) as T
    }
}
