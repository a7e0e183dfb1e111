/*
 * Supplies a new OneTrustViewsUtils and builds a WelcomeViewModelFactory by forwarding nine use
 * cases unchanged to its constructor. Whoever calls these methods provides the use cases. Each
 * call returns a fresh object, and nothing is kept between calls.
 */
package app.welcome.di

import com.zenvivex.laligafantasy.business.use_cases.AppleLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.DoSocialLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.FacebookLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetDestinationScreenAfterLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserAuthInfoUseCase
import com.zenvivex.laligafantasy.business.use_cases.GoogleLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.onetrust.InitOneTrustSdkUseCase
import com.zenvivex.laligafantasy.business.utils.onetrust.OneTrustViewsUtils

class WelcomeViewModelModule {


    /**
     * This takes no dependencies, and every call constructs a separate OneTrustViewsUtils
     * instance.
     */
    fun provideOneTrustViewsUtils(): OneTrustViewsUtils {
        return OneTrustViewsUtils()
    }

    fun provideWelcomeViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        doSocialLoginUseCase: DoSocialLoginUseCase,
        facebookLoginUseCase: FacebookLoginUseCase,
        googleLoginUseCase: GoogleLoginUseCase,
        appleLoginUseCase : AppleLoginUseCase,
        getDestinationScreenAfterLoginUseCase: GetDestinationScreenAfterLoginUseCase,
        getUserAuthInfoUseCase: GetUserAuthInfoUseCase,
        initOneTrustSdkUseCase: InitOneTrustSdkUseCase,
    ): WelcomeViewModelFactory {
        // The arguments are forwarded in the factory's constructor order. Because each of the nine
        // parameters has its own distinct type, swapping any two of them would fail to compile
        // rather than silently mix them up.
        return WelcomeViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            doSocialLoginUseCase,
            facebookLoginUseCase,
            googleLoginUseCase,
            appleLoginUseCase,
            getDestinationScreenAfterLoginUseCase,
            getUserAuthInfoUseCase,
            initOneTrustSdkUseCase
        )
    }
}
