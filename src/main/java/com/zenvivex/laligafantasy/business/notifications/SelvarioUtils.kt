package com.zenvivex.laligafantasy.business.notifications

import android.util.Log
import com.google.gson.Gson
import com.selvario.pushsdk.PushSDK
import com.selvario.pushsdk.PushSDKResponse
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.notifications.GetSubscriptionSelvarioStateTagUseCase
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Push SDK wrapper: the user as the SDK's customer, topic tags, in-app notices, and reading the
 * payload of a received push.
 */
object SelvarioUtils {

    private const val TAG = "SelvarioUtils"
    private const val WELCOME_IN_APP = "welcome"
    private val http by lazy { OkHttpClient() }

    private fun logged(action: String) = object : PushSDKResponse<String> {
        override fun onSuccess(result: String) {
            Log.d(TAG, "$action: $result")
        }

        override fun onError(throwable: Throwable) {
            Log.w(TAG, "$action failed", throwable)
        }
    }

    /** The DSP id of the user becomes the SDK's customer id. */
    fun sendUserToSelvario(user: User) {
        user.userDsp?.id?.let { PushSDK.setCustomerId(it) }
    }

    /** Clears the customer id, so pushes for the user no longer reach this device. */
    fun logoutCurrentSessionFromSelvario(): Single<OperationState> =
        Single.fromCallable {
            PushSDK.setCustomerId("")
            OperationState.SUCCESS
        }.onErrorReturnItem(OperationState.FAILED)

    fun setSelvarioTagSubscription(tag: String) = PushSDK.subscribeTag(tag, logged("subscribe $tag"))

    fun setSelvarioTagUnsubscription(tag: String) = PushSDK.unsubscribeTag(tag, logged("unsubscribe $tag"))

    /** Unsubscribes the week start and end tags. */
    fun unsubscribeFromTag() {
        setSelvarioTagUnsubscription(GetSubscriptionSelvarioStateTagUseCase.WEEK_START)
        setSelvarioTagUnsubscription(GetSubscriptionSelvarioStateTagUseCase.WEEK_END)
    }

    fun showInAppNotification() = PushSDK.showInAppNotification(WELCOME_IN_APP, logged("in-app $WELCOME_IN_APP"))

    /** A push's "root" is the address of its payload; this reads the payload. */
    @Throws(IOException::class)
    fun extractRootData(root: String): String =
        http.newCall(Request.Builder().url(root).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("payload ${response.code}")
            response.body!!.string()
        }

    fun isNotificationTypeInApp(type: String) = type.equals("INAPP", ignoreCase = true)

    /** The JSON object under key in a push's data, as a map; empty when absent. */
    fun convertJsonToMap(data: Map<String, String>, key: String): Map<String, Any?> =
        data[key]?.let { Gson().fromJson<Map<String, Any?>>(it, Map::class.java) } ?: emptyMap()
}
