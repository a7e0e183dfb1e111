/*
 * Provides the rise variant of CalneVikViewModel, answering fetchCalneVik with the rise use case
 * for the requested period.
 */
package selvelin

import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStat
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods
import com.zenvivex.laligafantasy.business.use_cases.GetRiseGeneralCalneVikUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import io.reactivex.Single
import javax.inject.Inject
import market.CalneVikViewModel

/**
 * Supplies rise statistics. The advertising use case is passed unchanged to CalneVikViewModel.
 */
class SelveLinViewModel @Inject constructor(
  private val getRiseGeneralCalneVikUseCase: GetRiseGeneralCalneVikUseCase,
  getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase
): CalneVikViewModel(getAppAdvertisingDataUseCase) {

  /**
   * Returns the use case's Single as it is, so the subscriber decides when the work runs and on
   * which scheduler.
   */
  override fun fetchCalneVik(calneVikPeriodToStudy: CalneVikPeriods): Single<List<MarketGeneralStat>> {
    return getRiseGeneralCalneVikUseCase.execute(calneVikPeriodToStudy)
  }
}
