/*
 * Loads notification families, flattens them into one list of title rows and notification rows,
 * and publishes it through a read-only LiveData; it also sends subscribe and unsubscribe requests
 * by key. Each request is an Rx chain started on the scheduler from SchedulerProvider.io() and
 * stored in the inherited disposables, and its errors go to the inherited operationFail.
 */
package app.melronix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.AnalyticsTracker
import com.zenvivex.laligafantasy.business.model.entities.MelroNixItem
import com.zenvivex.laligafantasy.business.model.entities.NotificationsFamily
import com.zenvivex.laligafantasy.business.model.entities.NotificationsItemTitle
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.GetAllNotificationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SubscribeNotificationUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.UnsubscribeNotificationUseCase
import app.util.RxExtensions
import schedulers.SchedulerProvider
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MelroNixViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getAllNotificationsUseCase: GetAllNotificationsUseCase,
    private val subscribeNotificationUseCase: SubscribeNotificationUseCase,
    private val unsubscribeNotificationUseCase: UnsubscribeNotificationUseCase
) : AnalyticsTracker(analyticsUseCase, userInteractionsUseCase) {

    /**
     * Mutable backing field; only this class posts to it, and observers reach it through
     * notificationsLiveData.
     */
    private val _notificationsLiveData = MutableLiveData<List<MelroNixItem>>()

    val notificationsLiveData: LiveData<List<MelroNixItem>>
        get() = _notificationsLiveData

    /**
     * Each call starts a new fetch, so overlapping calls both post and the later result wins; the
     * list is built in map and delivered with postValue because nothing here switches back to the
     * main thread.
     */
    fun loadNotifications() {
        disposables.add(
            getAllNotificationsUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .map(::buildNotificationsItems)
                .subscribe(
                    Consumer { _notificationsLiveData.postValue(it) },
                    Consumer { operationFail(it) }
                )
        )
    }

    // Flattens each family into its title followed by its notifications
    private fun buildNotificationsItems(notificationsFamilies: List<NotificationsFamily>): List<MelroNixItem> {
        // Example: family A with two notifications and family B with none give three rows, title
        // A, both notifications of A, then title B; an empty input gives an empty list.
        val listItems = mutableListOf<MelroNixItem>()
        notificationsFamilies.forEach {
            listItems.add(NotificationsItemTitle(it.title))
            listItems.addAll(it.notifications)
        }
        return listItems
    }

    fun subscribeNotification(key: String?) {
        // A null key sends no request and reports nothing; on success the result is ignored, so
        // the caller gets no confirmation.
        key?.also {
            disposables.add(
                subscribeNotificationUseCase
                    .execute(it)
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(
                        Consumer { },
                        Consumer { operationFail(it) }
                    )
            )
        }
    }

    fun unsubscribeNotification(key: String?) {
        // As in subscribeNotification, a null key is dropped and only failures reach
        // operationFail.
        key?.also {
            disposables.add(
                unsubscribeNotificationUseCase
                    .execute(it)
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(
                        Consumer { },
                        Consumer { operationFail(it) }
                    )
            )
        }
    }
}
