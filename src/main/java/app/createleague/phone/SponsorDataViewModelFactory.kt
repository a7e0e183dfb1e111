/*
 * Builds SponsorDataViewModel from four injected use cases, passed in its constructor order; the
 * first two go on to PhoneNumberViewModel.
 */
package app.createleague.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetCountriesUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetFantasySponsorDataForScreenUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserPhoneNumberUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorDataForScreenUseCase
import javax.inject.Inject

class SponsorDataViewModelFactory @Inject constructor(
    private val userPhoneNumberUseCase: GetUserPhoneNumberUseCase,
    private val countriesUseCase: GetCountriesUseCase,
    private val fantasySponsorDataUseCase: GetFantasySponsorDataForScreenUseCase,
    private val fantasticSponsorDataUseCase: GetFantasticSponsorDataForScreenUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and each call returns a new SponsorDataViewModel. The cast is
     * unchecked, so asking for another type fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SponsorDataViewModel(
            userPhoneNumberUseCase,
            countriesUseCase,
            fantasySponsorDataUseCase,
            fantasticSponsorDataUseCase
        ) as T
    }
}
