/*
 * Creates a FantasticTeamViewModelFactory by hand from ten use cases covering notifications,
 * tutorials, tactical formations, advertising and lineup recovery, update and refresh. The caller
 * must supply every dependency, since the provider adds none of its own. It keeps no state, so
 * each call yields a new factory, and that factory's use cases are then shared by every view model
 * it creates.
 */
package app.fantastic.lineup2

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

class FantasticTeamFactoryProvider {
    /**
     * The parameter order matches the factory constructor exactly; since all ten parameter types
     * differ, a misordered argument would fail to compile rather than silently mix dependencies.
     */
    fun provideFactory(
        saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
        getTutorialsUseCase: GetTutorialsUseCase,
        getStandardTacticalFormationsUseCase: GetStandardTacticalFormationsUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        canRecoverLastSavedFantasticLineupUseCase: CanRecoverLastSavedFantasticLineupUseCase,
        updateFantasticLineupUseCase: UpdateFantasticLineupUseCase,
        shouldShowIncompleteLineupNotificationUseCase: ShouldShowIncompleteLineupNotificationUseCase,
        getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase,
        recoverLastWeekFantasticLineupUseCase: RecoverLastWeekFantasticLineupUseCase,
        refreshMyIncompleteRecoveredFantasticTeamDataUseCase: RefreshMyIncompleteRecoveredFantasticTeamDataUseCase
        ): FantasticTeamViewModelFactory {
        // Arguments are passed by position in constructor order, so a dependency added to the
        // factory must also be added here in the same position.
        return FantasticTeamViewModelFactory(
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
        )
    }
}
