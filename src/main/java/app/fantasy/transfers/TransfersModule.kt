/*
 * Gives Dagger a new TransfersViewModelFactory for each injection.
 */
package app.fantasy.transfers

import dagger.Module
import dagger.Provides

@Module
class TransfersModule {
    @Provides
    fun createViewModelFactory() = TransfersViewModelFactory()
}
