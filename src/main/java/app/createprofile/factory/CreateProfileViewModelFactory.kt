/*
 * Supplies the ViewModel framework with a CreateProfileViewModel built from three injected use
 * cases, which the factory holds and passes to every model it creates.
 */
package app.createprofile.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.create_profile.activity.CreateProfileViewModel
import com.zenvivex.laligafantasy.business.use_cases.LogoutUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class CreateProfileViewModelFactory  @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val logoutUseCase: LogoutUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read, so any request yields a CreateProfileViewModel; because the cast
     * to T is unchecked, a request for another type fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreateProfileViewModel(analyticsUseCase, userInteractionsUseCase, logoutUseCase) as T
    }
}
