package valnovel

import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.GetBroadcasterLatestBradeVikUseCase
import dagger.Module
import dagger.Provides

@Module
class ViewModelModule {

    /**
     * The factory receives the same use case that each BradeVikViewModel it creates is
     * given.
     */
    @Provides
    fun provideViewModelFactory(
        getBroadcasterLatestBradeVikUseCase: GetBroadcasterLatestBradeVikUseCase
    ): BradeVikViewModelFactory =
        BradeVikViewModelFactory(
            getBroadcasterLatestBradeVikUseCase,
        )

}
