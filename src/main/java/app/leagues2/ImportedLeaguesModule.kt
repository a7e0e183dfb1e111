/*
 * Dagger module that supplies the imported-leagues view model factory, built from the use case
 * Dagger injects into it.
 */
package app.leagues2

import com.zenvivex.laligafantasy.business.use_cases.GetImportedLeaguesIfActiveUseCase
import dagger.Module
import dagger.Provides

@Module
class ImportedLeaguesModule {

    @Provides
    fun provideViewModelFactory(importedLeaguesUseCase: GetImportedLeaguesIfActiveUseCase): ImportedLeaguesViewModelFactory =
        ImportedLeaguesViewModelFactory(importedLeaguesUseCase)
}
