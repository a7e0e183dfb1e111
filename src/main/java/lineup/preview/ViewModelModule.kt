/*
 * Provides the preview view model factory to Dagger, building it from the use case supplied by the
 * graph.
 */
package lineup.preview

import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import dagger.Module
import dagger.Provides

@Module
class ViewModelModule {

	@Provides
	fun provideViewModelFactory(
		leagueTypesUseCase: LeagueTypesUseCase
	): LineupPreviewViewModelFactory {
		return LineupPreviewViewModelFactory(leagueTypesUseCase)
	}
}
