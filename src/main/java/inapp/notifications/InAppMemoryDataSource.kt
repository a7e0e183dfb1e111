/*
 * Keeps an in-memory record of which notification type and league pairs have been shown during
 * this session. The record is a list of pairs held by the MemoryDataSource base class. Queries and
 * additions read the current list with getValue and replace it whole with put.
 */
package inapp.notifications

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppMemoryDataSource @Inject constructor() : MemoryDataSource<List<Pair<InAppNotificationTypes, String?>>>() {

    /**
     * Starts the record as an empty list, so getValue has a list to read before anything is added.
     */
    init {
        clear()
    }

    override fun clear() {
        put(arrayListOf())
    }

    /**
     * Uses pair equality, so a null leagueId matches only entries stored with a null leagueId. The
     * lookup runs when this method is called, not when the Single is subscribed.
     */
    fun containsNotificationType(inAppType: InAppNotificationTypes, leagueId: String?) =
        Single.just(getValue().contains(Pair(inAppType, leagueId)))

    /**
     * Copies the current list, appends the pair and puts the copy back. A pair that is already
     * present is appended again. The put runs when this method is called, even if the returned
     * Single is never subscribed.
     */
    fun addNotificationType(inAppType: InAppNotificationTypes, leagueId: String?) =
        Single.just(OperationState.SUCCESS).also {
            put(getValue().toMutableList().also { list ->
                list.add(Pair(inAppType, leagueId))
            })
        }

}
