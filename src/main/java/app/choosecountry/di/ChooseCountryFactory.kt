/*
 * Builds a RegionViewModelFactory from five use cases and a CountryListAdapter from a Context,
 * with each method independent of the other.
 */
package app.choosecountry.di

import android.content.Context
import com.zenvivex.laligafantasy.app.choose_country.choose_country.CountryListAdapter
import com.zenvivex.laligafantasy.business.use_cases.GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsUserAboutToChangeRegionUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserCountryAndRegionByCountryUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserCountryUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase

/**
 * Holds no state, so every call constructs a fresh object and one instance can be shared or
 * recreated freely.
 */
class ChooseCountryFactory {
    /**
     * Passes the use cases by position in the order received, so changing the order of parameters
     * here or in RegionViewModelFactory must be done in both places.
     */
    fun createViewModel(
        getCountriesUseCase: GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase,
        isUserAboutToChangeRegionUseCase: IsUserAboutToChangeRegionUseCase,
        updateUserCountryUseCase: UpdateUserCountryUseCase,
        updateUserCountryAndRegionByCountryUseCase: UpdateUserCountryAndRegionByCountryUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase
    ) = RegionViewModelFactory(
        getCountriesUseCase,
        isUserAboutToChangeRegionUseCase,
        updateUserCountryUseCase,
        updateUserCountryAndRegionByCountryUseCase,
        isAppConfigEnabledUseCase
    )

    /**
     * The caller chooses which Context the adapter gets; nothing is cached between calls.
     */
    fun createAdapter(context: Context) =
        CountryListAdapter(context)
}
