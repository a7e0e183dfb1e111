/*
 * Creates the splash view model from six injected use cases, passing them through in a fixed
 * order.
 */
package app.splash.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.splash.SplashViewModel
import com.zenvivex.laligafantasy.business.use_cases.AutoLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.CheckAppVersionStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetDestinationScreenAfterLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.InitUserCachesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class SplashViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val checkAppVersionStateUseCase: CheckAppVersionStateUseCase,
    private val autoLoginUseCase: AutoLoginUseCase,
    private val getDestinationScreenAfterLoginUseCase: GetDestinationScreenAfterLoginUseCase,
    private val initUserCachesUseCase: InitUserCachesUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never inspected: every call builds a new SplashViewModel. Because T is erased,
     * the unchecked cast always passes here, so callers must request SplashViewModel or one of its
     * supertypes; any other class fails later, where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SplashViewModel(
            analyticsUseCase, userInteractionsUseCase,
            checkAppVersionStateUseCase, autoLoginUseCase,
            getDestinationScreenAfterLoginUseCase, initUserCachesUseCase
        ) as T
    }
}
