package app.di.injectors;

import com.zenvivex.laligafantasy.business.use_cases.LogoutUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase;

import dagger.internal.Preconditions;

public final class LogoutViewModelFactory {
    /**
     * Passes the three use cases unchanged to the module instance, which builds the factory; the
     * result goes through Preconditions.checkNotNullFromProvides before return.
     */
    public static LegalsViewModelFactory provideLogoutViewModel(final LegalsFactoryModule instance, final AnalyticsUseCase analyticsUseCase, final UserInteractionsUseCase userInteractionsUseCase, final LogoutUseCase logoutUseCase) {
        return Preconditions.checkNotNullFromProvides(instance.newLegalsViewModelFactory(analyticsUseCase, userInteractionsUseCase, logoutUseCase));
    }
}
