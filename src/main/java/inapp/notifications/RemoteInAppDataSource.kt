/*
 * Wraps the remote notification-subscription endpoints of FantasyApi. fetch and
 * loadNotificationsSuspend return the same kind of family list, one as an Rx Single and one from a
 * suspend call. The two submit methods post a NotificationRequest and pass each raw response
 * through FantasyResponseMapper.extractFantasyVoidResponse, whose result becomes the emitted
 * value.
 */
package inapp.notifications

import app.api.FantasyApi
import app.repository.RemoteDataSource
import api.model.FantasyResponseMapper
import com.zenvivex.laligafantasy.business.model.entities.NotificationsFamily
import com.zenvivex.laligafantasy.data_source.remote.requests.NotificationRequest
import io.reactivex.Single
import javax.inject.Inject

class RemoteInAppDataSource @Inject constructor(private val api: FantasyApi) :
    RemoteDataSource<List<NotificationsFamily>>() {

    override fun fetch(): Single<List<NotificationsFamily>> {
        return api.getNotificationSubscriptions()
    }

    suspend fun loadNotificationsSuspend(): List<NotificationsFamily> {
        return api.fetchNotificationSubscriptions()
    }

    /**
     * Posts to the subscribe endpoint.
     */
    fun submitNotificationRequest(request: NotificationRequest) =
        api.subscribeNotifications(request).flatMap { FantasyResponseMapper.extractFantasyVoidResponse(it) }

    /**
     * Posts to the unsubscribe endpoint.
     */
    fun submitNotificationUpdate(request: NotificationRequest) =
        api.unsubscribeNotifications(request).flatMap { FantasyResponseMapper.extractFantasyVoidResponse(it) }
}
