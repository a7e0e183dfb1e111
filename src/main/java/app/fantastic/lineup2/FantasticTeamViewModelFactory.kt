/*
 * Gives the ViewModel framework a FantasticMyTeamViewModel wired with ten lineup-related use
 * cases. A javax.inject container can build the factory through its annotated constructor, or
 * FantasticTeamFactoryProvider can build it by hand. The factory stores the use cases, so every
 * view model it produces receives the same instances.
 */
package app.fantastic.lineup2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetStandardTacticalFormationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.CanRecoverLastSavedFantasticLineupUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.RecoverLastWeekFantasticLineupUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.RefreshMyIncompleteRecoveredFantasticTeamDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.UpdateFantasticLineupUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowIncompleteLineupNotificationUseCase
import javax.inject.Inject

/**
 * Extends NewInstanceFactory only to override create; a ViewModelProvider calls create only when
 * its store holds no model for the requested key, and otherwise returns the stored model without
 * calling it again.
 */
class FantasticTeamViewModelFactory  @Inject constructor(
    private val saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
    private val getTutorialsUseCase: GetTutorialsUseCase,
    private val getStandardTacticalFormationsUseCase: GetStandardTacticalFormationsUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val canRecoverLastSavedFantasticLineupUseCase: CanRecoverLastSavedFantasticLineupUseCase,
    private val updateFantasticLineupUseCase: UpdateFantasticLineupUseCase,
    private val shouldShowIncompleteLineupNotificationUseCase: ShouldShowIncompleteLineupNotificationUseCase,
    private val getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase,
    private val recoverLastWeekFantasticLineupUseCase: RecoverLastWeekFantasticLineupUseCase,
    private val refreshMyIncompleteRecoveredFantasticTeamDataUseCase: RefreshMyIncompleteRecoveredFantasticTeamDataUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, so whatever type is asked for, a FantasticMyTeamViewModel is returned
     * through an unchecked cast; a mismatched request fails only where the caller uses the result
     * as T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // FantasticMyTeamViewModel is not imported, so it resolves from this package; its
        // arguments follow the constructor fields in their declared order.
        return FantasticMyTeamViewModel(
            saveInAppNotificationShownUseCase,
            getTutorialsUseCase,
            getStandardTacticalFormationsUseCase,
            getAppAdvertisingDataUseCase,
            canRecoverLastSavedFantasticLineupUseCase,
            updateFantasticLineupUseCase,
            shouldShowIncompleteLineupNotificationUseCase,
            getMyFantasticLineupDataUseCase,
            recoverLastWeekFantasticLineupUseCase,
            refreshMyIncompleteRecoveredFantasticTeamDataUseCase
        ) as T
    }
}
