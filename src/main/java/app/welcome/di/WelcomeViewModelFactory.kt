/*
 * Creates the welcome screen's view model by passing nine use cases, injected once into the
 * factory, to WelcomeActivityViewModel in constructor order. Each create call builds a new view
 * model, and every one of them shares the same use case instances held by the factory.
 */
package app.welcome.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivityViewModel
import com.zenvivex.laligafantasy.business.use_cases.AppleLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.DoSocialLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.FacebookLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetDestinationScreenAfterLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserAuthInfoUseCase
import com.zenvivex.laligafantasy.business.use_cases.GoogleLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.onetrust.InitOneTrustSdkUseCase
import javax.inject.Inject

class WelcomeViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val doSocialLoginUseCase: DoSocialLoginUseCase,
    private val facebookLoginUseCase: FacebookLoginUseCase,
    private val googleLoginUseCase: GoogleLoginUseCase,
    private val appleLoginUseCase: AppleLoginUseCase,
    private val getDestinationScreenAfterLoginUseCase: GetDestinationScreenAfterLoginUseCase,
    private val getUserAuthInfoUseCase: GetUserAuthInfoUseCase,
    private val initOneTrustSdkUseCase: InitOneTrustSdkUseCase,
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so the cast to T holds only when WelcomeActivityViewModel
        // or a supertype of it was requested. The arguments must stay in the order of the view
        // model's constructor.
        return WelcomeActivityViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            doSocialLoginUseCase,
            facebookLoginUseCase,
            googleLoginUseCase,
            appleLoginUseCase,
            getDestinationScreenAfterLoginUseCase,
            getUserAuthInfoUseCase,
            initOneTrustSdkUseCase,
        ) as T
    }
}
