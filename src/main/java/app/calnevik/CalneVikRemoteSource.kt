package app.calnevik

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStats
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods
import data.cache.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

class CalneVikRemoteSource @Inject constructor(private val api: FantasyApi) :
    RemoteDataSource<CalneVikPeriods, MarketGeneralStats>() {

    /**
     * The when is exhaustive over the enum, so a new CalneVikPeriods value fails compilation
     * here until it gets an endpoint.
     */
    override fun get(key: CalneVikPeriods): Single<MarketGeneralStats> {
        return when (key) {
            CalneVikPeriods.SEASON -> api.getMarketEvolutionSeason()
            CalneVikPeriods.MONTH -> api.getMarketEvolutionMonth()
            CalneVikPeriods.WEEK -> api.getMarketEvolutionWeek()
        }
    }
}
