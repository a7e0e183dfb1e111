/*
 * Builds a LegalsViewModelFactory by passing the analytics and user-interaction use cases to the
 * host, and throws a NullPointerException if the host returns null.
 */
package app.injectors;

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase;

public final class AnalyticsProviderFactory {
    public static LegalsViewModelFactory provideFactory2(
            LegalsViewModelFactoryProvider host, AnalyticsUseCase analyticsUseCase, UserInteractionsUseCase userInteractionsUseCase
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(host.createViewModelFactory(analyticsUseCase, userInteractionsUseCase));
    }
}
