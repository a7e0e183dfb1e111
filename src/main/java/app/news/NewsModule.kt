/*
 * Supplies NewsViewModelFactory to the dependency graph, built from the injected GetNewsUseCase.
 */
package app.news

import com.zenvivex.laligafantasy.business.use_cases.GetNewsUseCase
import dagger.Module
import dagger.Provides

@Module
class NewsModule() {

    @Provides
    fun provideNewsViewModelFactory(
        getNewsUseCase: GetNewsUseCase
    ): NewsViewModelFactory {
        return NewsViewModelFactory(getNewsUseCase)
    }

}
