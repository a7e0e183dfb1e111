/*
 * Supplies ViewModelProvider with PhoneNumberViewModel instances built from the two injected use
 * cases.
 */
package phoneverification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetCountriesUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserPhoneNumberUseCase
import javax.inject.Inject

class PhoneNumberViewModelFactory @Inject constructor(
    private val getUserPhoneNumberUseCase: GetUserPhoneNumberUseCase,
    private val getCountriesUseCase: GetCountriesUseCase
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted: a PhoneNumberViewModel is returned for any requested class,
        // cast to T.
        return PhoneNumberViewModel(getUserPhoneNumberUseCase, getCountriesUseCase) as T
    }
}
