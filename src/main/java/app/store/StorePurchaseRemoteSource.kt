/*
 * Turns each purchase-history period into one fantasy API call, taking its date bounds from
 * DateFormatter, and also fetches a league's purchase history. The when is used as an expression,
 * so it must cover every enum value. Adding a new period type will not compile until a branch is
 * added here.
 */
package app.store

import app.api.FantasyApi
import app.dialogs.DateFormatter
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumablePurchaseHistorical
import com.zenvivex.laligafantasy.business.model.enums.ConsumablePurchasesHistoricalPeriodTypes
import data.cache.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

class StorePurchaseRemoteSource @Inject constructor(private val api: FantasyApi) :
    RemoteDataSource<ConsumablePurchasesHistoricalPeriodTypes, List<FantasyStoreConsumablePurchaseHistorical>>() {
    override fun get(key: ConsumablePurchasesHistoricalPeriodTypes) = when (key) {
        ConsumablePurchasesHistoricalPeriodTypes.LAST_MONTH -> {
            // Passes no dates, so the API method's default arguments set the range.
            api.getFantasyStoreConsumablePurchasesHistoricalByUser()
        }
        ConsumablePurchasesHistoricalPeriodTypes.LAST_6_MONTHS -> {
            // Sets only the start date, six months before today.
            api.getFantasyStoreConsumablePurchasesHistoricalByUser(
                startDate = DateFormatter.getDateSixMonthsAgo()
            )
        }
        ConsumablePurchasesHistoricalPeriodTypes.SINCE_EVER -> {
            // Sets only the end date to today and leaves the start date at its default.
            api.getFantasyStoreConsumablePurchasesHistoricalByUser(
                endDate = DateFormatter.getTodayString()
            )

        }
    }

    fun fetchLeaguePurchases(leagueId: String): Single<List<FantasyStoreConsumablePurchaseHistorical>> {
        return api.getStoreConsumablePurchaseHistoryByLeague(leagueId)
    }
}
