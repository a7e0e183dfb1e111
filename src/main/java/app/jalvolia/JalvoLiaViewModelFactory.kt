/*
 * Builds JalvoLiaViewModel for ViewModelProvider from six use cases received by constructor
 * injection. The provider calls create only when its owner holds no instance yet and keeps the
 * result, so later requests from the same owner reuse that instance and these use cases.
 */
package app.jalvolia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaViewModel
import com.zenvivex.laligafantasy.business.use_cases.InvalidateImportedLeaguesUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaManagersUseCase
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class JalvoLiaViewModelFactory @Inject constructor(
        private val analyticsUseCase: AnalyticsUseCase,
        private val userInteractionsUseCase: UserInteractionsUseCase,
        private val jalvoLiaUseCase: JalvoLiaUseCase,
        private val jalvoLiaManagersUseCase: JalvoLiaManagersUseCase,
        private val leagueTypesUseCase: LeagueTypesUseCase,
        private val invalidateImportedLeaguesUseCase: InvalidateImportedLeaguesUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the result is cast unchecked, so callers must ask for
     * JalvoLiaViewModel. Arguments are passed in the constructor's own order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new ViewModel is built on every call. Because T is erased, the cast does not check the
        // type here; a request for another class would only fail later, where the caller uses the
        // result.
        return JalvoLiaViewModel(analyticsUseCase, userInteractionsUseCase, jalvoLiaUseCase,
                jalvoLiaManagersUseCase, leagueTypesUseCase, invalidateImportedLeaguesUseCase) as T
    }
}
