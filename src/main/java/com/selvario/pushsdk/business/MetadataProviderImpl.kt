/*
 * Builds a fresh Metadata on every get call. It combines values stored in PushDataStore (app and
 * SDK versions, customer id, FCM token) with live readings from the locale, permission, device and
 * location providers. Nothing is cached, so each call re-reads every source, and it suspends while
 * the location is fetched.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.ConnectionType
import com.selvario.pushsdk.common.LocaleProvider
import com.selvario.pushsdk.common.PermissionManager
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Metadata

class MetadataProviderImpl(
    private val permissionManager: PermissionManager,
    private val locationProvider: LocationProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val connectionType: ConnectionType,
    private val localeProvider: LocaleProvider,
    private val pushDataStore: PushDataStore
) : MetadataProvider {

    override suspend fun get(): Metadata = Metadata(
        appVersion = pushDataStore.appVersion,
        sdkVersion = pushDataStore.sdkVersion,
        deviceLanguage = localeProvider.deviceLanguage(),
        connectionType = connectionType,
        location = locationProvider.get(),
        keyboardLanguage = localeProvider.getKeyboardLanguage(),
        permissions = Metadata.Permissions(
            location = permissionManager.isLocationEnabled(),
            notification = permissionManager.areNotificationsEnabled(),
        ),
        timezone = localeProvider.timezone(),
        deviceOS = "Android",
        customerId = pushDataStore.customerId(),
        fcmToken = pushDataStore.getFcmToken(),
        deviceInfo = deviceInfoProvider.get()
    )
}
