/*
 * Creates ContactFormViewModel instances for a ViewModelProvider, holding the three use cases it
 * passes to each new view model.
 */
package contactform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.SupportUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetAllSolnoBexUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetContactSupportReasonsUseCase
import javax.inject.Inject

class ContactFormViewModelFactory @Inject constructor(
    private val getAllSolnoBexUseCase: GetAllSolnoBexUseCase,
    private val supportUseCase: SupportUseCase,
    private val getContactSupportReasonsUseCase: GetContactSupportReasonsUseCase
) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked: every request gets a new ContactFormViewModel cast to T,
        // which is why the unchecked-cast warning is suppressed.
        return ContactFormViewModel(
            getAllSolnoBexUseCase,
            supportUseCase,
            getContactSupportReasonsUseCase
        ) as T
    }
}
