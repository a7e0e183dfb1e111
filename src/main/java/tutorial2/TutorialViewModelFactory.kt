/*
 * Lets ViewModelProvider build a TutorialViewModel from the analytics, user-interaction and
 * in-app-store use cases that Dagger injects.
 */
package tutorial2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.tutorial.TutorialViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ShouldShowInAppStoreUseCase
import javax.inject.Inject

class TutorialViewModelFactory @Inject constructor(private val analyticsUseCase: AnalyticsUseCase,
                                                   private val userInteractionsUseCase: UserInteractionsUseCase,
                                                   private val shouldShowInAppStoreUseCase: ShouldShowInAppStoreUseCase) : ViewModelProvider.NewInstanceFactory() {

  /**
   * The requested class is not checked: each call constructs a fresh TutorialViewModel and casts
   * it to T, which works only when T is that type or a supertype of it.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return TutorialViewModel(analyticsUseCase, userInteractionsUseCase, shouldShowInAppStoreUseCase) as T
  }
}
