package app.di.injectors;

import com.zenvivex.laligafantasy.business.use_cases.LogoutUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase;

import yo.c_2;
import yo.e_2;

public final class LogoutViewModelFactory
        implements c_2<LegalsViewModelFactory> {
    /**
     * Passes the three use cases unchanged to the module instance, which builds the factory; the
     * result goes through e_2.e before return.
     */
    public static LegalsViewModelFactory provideLogoutViewModel(final LegalsFactoryModule instance, final AnalyticsUseCase analyticsUseCase, final UserInteractionsUseCase userInteractionsUseCase, final LogoutUseCase logoutUseCase) {
        return e_2.e(instance.newLegalsViewModelFactory(analyticsUseCase, userInteractionsUseCase, logoutUseCase));
    }
}
