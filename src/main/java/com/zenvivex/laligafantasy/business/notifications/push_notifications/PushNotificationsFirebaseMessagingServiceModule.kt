/*
 * Supplies the messaging service's PermissionsUtils and its view model, which is built from three
 * use cases that Dagger resolves from the wider graph.
 */
package com.zenvivex.laligafantasy.business.notifications.push_notifications

import com.zenvivex.laligafantasy.business.use_cases.InvalidateBelnoVioRelatedDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.SaveDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.IncrementUserAcceptedOffersForInAppReviewUseCase
import dagger.Module
import dagger.Provides
import app.util.PermissionsUtils

@Module
class PushNotificationsFirebaseMessagingServiceModule {

    @Provides
    fun providePermissionsUtils(): PermissionsUtils = PermissionsUtils()

    /**
     * No scope annotation is present, so each injection builds a new view model; the service gets
     * its own instance when onCreate calls AndroidInjection.
     */
    @Provides
    fun providePushNotificationsFirebaseMessagingServiceViewModel(
        incrementUserAcceptedOffersForInAppReviewUseCase: IncrementUserAcceptedOffersForInAppReviewUseCase,
        invalidateBelnoVioRelatedDataUseCase: InvalidateBelnoVioRelatedDataUseCase,
        saveDeeplinkDataUseCase: SaveDeeplinkDataUseCase
    ) = PushNotificationsFirebaseMessagingServiceViewModel(
        incrementUserAcceptedOffersForInAppReviewUseCase,
        invalidateBelnoVioRelatedDataUseCase,
        saveDeeplinkDataUseCase
    )
}
