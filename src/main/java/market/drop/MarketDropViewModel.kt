package market.drop

import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStat
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods
import com.zenvivex.laligafantasy.business.use_cases.GetDropGeneralCalneVikUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import io.reactivex.Single
import javax.inject.Inject
import market.CalneVikViewModel

class MarketDropViewModel @Inject constructor(
    private val dropStatsUseCase: GetDropGeneralCalneVikUseCase,
    getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase
) : CalneVikViewModel(getAppAdvertisingDataUseCase) {

    /**
     * Only the data source differs here: drop stats for the requested period; advertising goes
     * through the base CalneVikViewModel.
     */
    override fun fetchCalneVik(calneVikPeriodToStudy: CalneVikPeriods): Single<List<MarketGeneralStat>> {
        return dropStatsUseCase.execute(calneVikPeriodToStudy)
    }
}
