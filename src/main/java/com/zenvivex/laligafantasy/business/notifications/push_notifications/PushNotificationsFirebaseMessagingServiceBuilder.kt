/*
 * Registers a Dagger Android injector so that AndroidInjection can build the messaging service
 * with the bindings from its module.
 */
package com.zenvivex.laligafantasy.business.notifications.push_notifications

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PushNotificationsFirebaseMessagingServiceBuilder {
    @ContributesAndroidInjector(modules = [PushNotificationsFirebaseMessagingServiceModule::class])
    abstract fun providePushNotificationsFirebaseMessagingService(): PushNotificationsFirebaseMessagingService
}
