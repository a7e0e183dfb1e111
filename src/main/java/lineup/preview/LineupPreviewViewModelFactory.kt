package lineup.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import javax.inject.Inject

/**
 * Creates the preview view model from an injected use case.
 */
class LineupPreviewViewModelFactory @Inject constructor(
	private val leagueTypesUseCase: LeagueTypesUseCase
) : ViewModelProvider.NewInstanceFactory() {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// Ignores modelClass and always returns a LineupPreviewViewModel, so it is only suitable
		// for that class.
		return LineupPreviewViewModel(leagueTypesUseCase) as T
	}
}
