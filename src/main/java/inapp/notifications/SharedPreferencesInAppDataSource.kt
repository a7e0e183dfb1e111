/*
 * Stores a boolean per user and notification type in EncryptedPrefs. The preference key is built
 * by substituting the type code and the user id into KEY_LAYOUT. Both methods build the key the
 * same way, so a value written by markNotificationShown is the one later read by
 * isNotificationShown. The Context is held only weakly.
 */
package inapp.notifications

import android.content.Context
import app.preferences.EncryptedPrefs
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.lang.ref.WeakReference
import javax.inject.Inject

class SharedPreferencesInAppDataSource @Inject constructor(
    context: Context
) {

    private val contextRef = WeakReference(context)

    fun isNotificationShown(
        userId: String, inAppNotificationType: InAppNotificationTypes
    ): Single<Boolean> {
        // For example, a type code X and user id 42 turn the layout into
        // IN_APP_NOTIFICATION_TYPE_X_USER_ID_42. The underscores around each placeholder are
        // consumed by the replacement.
        val key = KEY_LAYOUT.replace(
            oldValue = "_${NOTIFICATION_TYPE_CODE_PARAM}_",
            newValue = inAppNotificationType.code
        ).replace(
            oldValue = "_${USER_ID_PARAM}_", newValue = userId
        )
        // A key with no stored value reads as true.
        return Single.just(EncryptedPrefs.getOrDefault(contextRef.get(), key, Boolean::class.java, true))
    }

    fun markNotificationShown(
        userId: String, inAppNotificationType: InAppNotificationTypes, marked: Boolean
    ): Single<OperationState> {
        val key = KEY_LAYOUT.replace(
            oldValue = "_${NOTIFICATION_TYPE_CODE_PARAM}_",
            newValue = inAppNotificationType.code
        ).replace(
            oldValue = "_${USER_ID_PARAM}_", newValue = userId
        )
        // Writes synchronously and always reports SUCCESS.
        EncryptedPrefs.put(contextRef.get(), key, marked)
        return Single.just(OperationState.SUCCESS)
    }

    companion object {
        private const val NOTIFICATION_TYPE_CODE_PARAM = "NOTIFICATIONTYPECODE"
        private const val USER_ID_PARAM = "USERID"
        private const val KEY_LAYOUT = "IN_APP_NOTIFICATION_TYPE__NOTIFICATIONTYPECODE__USER_ID__USERID_"
    }

}
