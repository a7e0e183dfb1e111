/*
 * Supplies the country-selection screen's view model to a ViewModelProvider. The five use cases
 * arrive through constructor injection and are held until create is called, which passes them
 * unchanged into a new CountrySelectionViewModel.
 */
package app.choosecountry.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsUserAboutToChangeRegionUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserCountryAndRegionByCountryUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserCountryUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import javax.inject.Inject

class RegionViewModelFactory @Inject constructor(
    private val getCountriesUseCase: GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase,
    private val isUserAboutToChangeRegionUseCase: IsUserAboutToChangeRegionUseCase,
    private val updateUserCountryUseCase: UpdateUserCountryUseCase,
    private val updateUserCountryAndRegionByCountryUseCase: UpdateUserCountryAndRegionByCountryUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
):
    ViewModelProvider.Factory {
    /**
     * Each call builds a fresh CountrySelectionViewModel whatever modelClass names, so the
     * unchecked cast only holds when the provider asks for that class or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CountrySelectionViewModel(
            getCountriesUseCase,
            isUserAboutToChangeRegionUseCase,
            updateUserCountryUseCase,
            updateUserCountryAndRegionByCountryUseCase,
            isAppConfigEnabledUseCase
        ) as T
}
