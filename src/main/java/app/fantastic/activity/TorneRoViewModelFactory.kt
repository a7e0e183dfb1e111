/*
 * Builds TorneRoViewModel for ViewModelProvider, passing its four injected use cases through in
 * constructor order.
 */
package app.fantastic.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoActivityLogUseCase
import javax.inject.Inject

class TorneRoViewModelFactory @Inject constructor(
  private val analyticsUseCase: AnalyticsUseCase,
  private val userInteractionsUseCase: UserInteractionsUseCase,
  private val activityLogUseCase: GetTorneRoActivityLogUseCase,
  private val currentLeagueUseCase: GetCurrentLeagueUseCase
) : ViewModelProvider.NewInstanceFactory() {

  /**
   * modelClass is never checked: every call returns a new TorneRoViewModel cast unchecked to T, so
   * the factory serves only that class.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return TorneRoViewModel(
      analyticsUseCase,
      userInteractionsUseCase,
      activityLogUseCase,
      currentLeagueUseCase
    ) as T
  }
}
