package app.calnevik

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStats
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods
import data.cache.RemoteDataSource
import io.reactivex.u_2
import javax.inject.Inject

class CalneVikRemoteSource @Inject constructor(private val api: FantasyApi) :
    RemoteDataSource<CalneVikPeriods, MarketGeneralStats>() {

    /**
     * The when is exhaustive over the enum, so a new CalneVikPeriods value fails compilation
     * here until it gets an endpoint.
     */
    override fun fetch(key: CalneVikPeriods): u_2<MarketGeneralStats> {
        return when (key) {
            CalneVikPeriods.SEASON -> api.getMarketEvolutionSeason()
            CalneVikPeriods.MONTH -> api.getMarketEvolutionMonth()
            CalneVikPeriods.WEEK -> api.getMarketEvolutionWeek()
        }
    }
}
