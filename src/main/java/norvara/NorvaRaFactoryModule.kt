/*
 * Creates a NorvaRaViewModelFactory from four dependencies, passing them in the order its
 * constructor declares: analytics, user interactions, data loading and deeplink generation, which
 * the factory hands to each NorvaRaViewModel it builds.
 */
package norvara

import app.util.DeeplinksUtils
import com.zenvivex.laligafantasy.business.use_cases.GetNorvaRaDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class NorvaRaFactoryModule{

    fun provideViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getNorvaRaDataUseCase: GetNorvaRaDataUseCase,
        deeplinksUtils: DeeplinksUtils,
    ): NorvaRaViewModelFactory {
        return NorvaRaViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            getNorvaRaDataUseCase,
            deeplinksUtils,
        )
    }

}
