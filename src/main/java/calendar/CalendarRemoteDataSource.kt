/*
 * Loads calendar item lists from the fantasy API by Int key; get delegates straight to
 * fetchCalendarItems, which returns the API Single unchanged.
 */
package calendar

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.CalendarItem
import data.cache.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

class CalendarRemoteDataSource
@Inject
constructor(private val api:FantasyApi) :
    RemoteDataSource<Int, List<CalendarItem>>() {

    override fun get(key: Int): Single<List<CalendarItem>> = fetchCalendarItems(key)

    fun fetchCalendarItems(key:Int): Single<List<CalendarItem>> {
        return api.getCalendar(key)
    }
}
