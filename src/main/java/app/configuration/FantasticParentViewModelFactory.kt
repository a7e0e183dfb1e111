/*
 * Builds FantasticParentViewModel for a ViewModelProvider, passing on the six injected use cases.
 * This lets the view model be created with constructor dependencies.
 */
package app.configuration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCountriesUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateUserAvatarUseCase
import com.zenvivex.laligafantasy.business.use_cases.onetrust.InitOneTrustSdkUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ShouldShowInAppStoreUseCase
import javax.inject.Inject

class FantasticParentViewModelFactory @Inject constructor(
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val UpdateUserAvatarUseCase: UpdateUserAvatarUseCase,
    private val favouriteTeamUseCase: GetClubsUseCase,
    private val shouldShowInAppStoreUseCase: ShouldShowInAppStoreUseCase,
    private val initOneTrustSdkUseCase: InitOneTrustSdkUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, and a new FantasticParentViewModel is returned through an unchecked
     * cast for whatever class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FantasticParentViewModel(
            getCountriesUseCase,
            getUserUseCase,
            UpdateUserAvatarUseCase,
            favouriteTeamUseCase,
            shouldShowInAppStoreUseCase,
            initOneTrustSdkUseCase
        ) as T
}
