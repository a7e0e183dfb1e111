/*
 * Dagger module providing a CytaTroViewModelFactory built from whatever JalvoLiaUseCase the graph
 * supplies.
 */
package app.cytatro

import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import dagger.Module
import dagger.Provides

@Module
class ViewModelFactoryModule {

    @Provides
    fun provideCytaTroViewModelFactory(jalvoLiaUseCase: JalvoLiaUseCase): CytaTroViewModelFactory {
        return CytaTroViewModelFactory(jalvoLiaUseCase)
    }
}
