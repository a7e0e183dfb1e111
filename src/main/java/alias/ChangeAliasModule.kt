package alias

import com.zenvivex.laligafantasy.business.use_cases.UpdateUserAliasUseCase
import dagger.Module
import dagger.Provides

/**
 * Supplies AliasViewModelFactory to Dagger from the injected alias use case.
 */
@Module
class ChangeAliasModule {
    @Provides
    fun provideViewModelFactory(updateUserAliasUseCase: UpdateUserAliasUseCase): AliasViewModelFactory {
        return AliasViewModelFactory(updateUserAliasUseCase)
    }
}
