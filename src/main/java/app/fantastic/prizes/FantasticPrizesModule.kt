/*
 * A Dagger module that builds the prizes view model factory around the injected
 * GetFantasticFenveRelUseCase.
 */
package app.fantastic.prizes

import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticFenveRelUseCase
import dagger.Module
import dagger.Provides

@Module
class FantasticPrizesModule {

    @Provides
    fun provideViewModelFactory(
        getFantasticFenveRelUseCase: GetFantasticFenveRelUseCase
    ): FantasticPrizesViewModelFactory {
        return FantasticPrizesViewModelFactory(getFantasticFenveRelUseCase)
    }
}
