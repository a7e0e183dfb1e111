package app.news.viewmodel

import com.zenvivex.laligafantasy.business.use_cases.GetNewsUseCase
import dagger.Module
import dagger.Provides

/**
 * Dependency module for constructing instances of [NewsViewModelFactory].
 */
@Module
class NewsViewModelFactoryModule {

    // NEWS
    @Provides
    fun provideNewsViewModelFactory(
        getNewsUseCase: GetNewsUseCase
    ) = NewsViewModelFactory(getNewsUseCase)
}
