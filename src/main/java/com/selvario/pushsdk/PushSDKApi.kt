/*
 * Declares the SDK's public entry points: setup from a PushConfig and optional PushTheme, identity
 * values, tags and personalisation variables, incoming push data, in-app messages and geofence
 * permission. Asynchronous calls report back through PushSDKResponse callbacks or a completion
 * lambda, and push events are observed through LiveData.
 */
package com.selvario.pushsdk

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import com.selvario.pushsdk.business.data.PushEvent

interface PushSDKApi {

    fun init(application: Application, config: PushConfig)

    /**
     * Omitting theme uses PushTheme(), whose defaults are the SDK notification icon and black.
     */
    fun init(application: Application, config: PushConfig, theme: PushTheme = PushTheme())

    fun setFCMToken(token: String)

    fun getFCMToken(): String?

    fun setCustomerId(customerId: String)

    @Throws(InterruptedException::class)
    fun getCustomerId(): String?

    fun getDeviceId(): String?

    fun subscribeTag(tag: String, response: PushSDKResponse<String>)

    fun unsubscribeTag(tag: String, response: PushSDKResponse<String>)


    fun updatePersonalisationVariable(
        key: String,
        value: String,
        response: PushSDKResponse<String>,
    )

    fun updatePersonalisationVariables(schema: Map<String, String>, response: PushSDKResponse<String>)

    @Throws(InterruptedException::class)
    fun getAllPersonalisations(): Map<String, String?>

    fun isSelvarioMessage(data: Map<String, String>): Boolean

    fun handlePushMessage(data: Map<String, String>)

    fun handleNotification(root: String, replacements: String? = null)


    fun getPushEvent(): LiveData<PushEvent>


    fun showInAppNotification(customIdentifier: String, response: PushSDKResponse<String>)


    fun requestGeofencePermission(activity: Activity)

    /**
     * The default empty lambda lets callers ignore the result.
     */
    fun deleteTag(tag: String, apiCompletionHandler: (reason: String?) -> Unit = {})

    fun createTag(tag: String, apiCompletionHandler: (reason: String?) -> Unit = {})
}
