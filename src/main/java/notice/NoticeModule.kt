/*
 * Supplies NoticeViewModelFactory to Dagger with no dependencies.
 */
package notice

import dagger.Module
import dagger.Provides

@Module
class NoticeModule {
    @Provides
    fun provideViewModelFactory(): NoticeViewModelFactory {
        return NoticeViewModelFactory()
    }
}
