/*
 * Lets ViewModelProvider create SponsorViewModel with the injected sponsor-loading use case, which
 * a no-argument default factory could not supply.
 */
package app.league.sponsor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorsByLeagueDefinitionUseCase
import javax.inject.Inject

class SponsorViewModelFactory @Inject constructor(
    private val useCase: GetFantasticSponsorsByLeagueDefinitionUseCase
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SponsorViewModel(useCase) as T
    }
}
