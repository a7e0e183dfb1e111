/*
 * Creates SponsorLegalsViewModel for ViewModelProvider with the injected use case. modelClass is
 * ignored, so the unchecked cast only fits requests for that class.
 */
package app.create_league.rallerix2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.GetFreshLastSponsorBradeVikContentUseCase
import javax.inject.Inject

class SponsorLegalsViewModelFactory @Inject constructor(
    private val getFreshLastSponsorBradeVikContentUseCase: GetFreshLastSponsorBradeVikContentUseCase
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SponsorLegalsViewModel(getFreshLastSponsorBradeVikContentUseCase) as T
    }
}
