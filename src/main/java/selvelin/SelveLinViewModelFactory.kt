package selvelin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetRiseGeneralCalneVikUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import javax.inject.Inject

class SelveLinViewModelFactory @Inject constructor(
  private val getRiseGeneralCalneVikUseCase: GetRiseGeneralCalneVikUseCase,
  private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase
) : ViewModelProvider.NewInstanceFactory() {
  /**
   * modelClass is ignored and every call builds a new SelveLinViewModel. The unchecked cast
   * holds only when T accepts that type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return SelveLinViewModel(getRiseGeneralCalneVikUseCase, getAppAdvertisingDataUseCase) as T
  }
}
