/*
 * Dagger module supplying the splash screen's dependencies: a view-model factory built from six
 * use cases, and a version-check chain in which FantasyApi feeds CheckVersionRemoteSource, which
 * in turn feeds VersionRepository. None of the providers carries a scope annotation, so Dagger
 * calls them again for each injection and hands out new instances every time.
 */
package app.splash.di

import app.api.FantasyApi
import app.util.PermissionsUtils
import app.version.CheckVersionRemoteSource
import app.version.VersionRepository
import com.zenvivex.laligafantasy.business.use_cases.AutoLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.CheckAppVersionStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetDestinationScreenAfterLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.InitUserCachesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import dagger.Module
import dagger.Provides

@Module
public class SplashModule {
    @Provides
    public fun provideSplashViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        checkAppVersionStateUseCase: CheckAppVersionStateUseCase,
        autoLoginUseCase: AutoLoginUseCase,
        getDestinationScreenAfterLoginUseCase: GetDestinationScreenAfterLoginUseCase,
        initUserCachesUseCase: InitUserCachesUseCase
    ): SplashViewModelFactory {
        // The arguments follow the factory constructor's parameter order, which the factory then
        // passes on unchanged to SplashViewModel.
        return SplashViewModelFactory(
            analyticsUseCase, userInteractionsUseCase,
            checkAppVersionStateUseCase, autoLoginUseCase,
            getDestinationScreenAfterLoginUseCase, initUserCachesUseCase
        )
    }

    @Provides
    public fun provideCheckAppVersionRemoteDataSource(
        fantasyApi: FantasyApi
    ): CheckVersionRemoteSource {
        return CheckVersionRemoteSource(fantasyApi)
    }


    /**
     * Receives the CheckVersionRemoteSource from the provider above, so each new repository gets
     * its own new source.
     */
    @Provides
    public fun provideCheckAppVersionRepository(
        checkVersionRemoteDataSource: CheckVersionRemoteSource
    ): VersionRepository {
        return VersionRepository(checkVersionRemoteDataSource)
    }

    /**
     * Dagger binds by return type, not method name, so this is the provider for PermissionsUtils
     * requested from this module.
     */
    @Provides
    public fun provideSplashRouter(): PermissionsUtils {
        return PermissionsUtils()
    }
}
